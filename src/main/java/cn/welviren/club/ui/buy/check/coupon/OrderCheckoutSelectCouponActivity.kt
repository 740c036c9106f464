/*
 * Shows usable and unusable coupons in two tabs and returns the user's choice to the caller.
 * obtain builds the launching Intent. init sets up the title bar and then calls tabAndPage, which
 * reads the extras, creates both FmCheckoutSelectCoupon pages and links the tabs to the pager. The
 * usable page's submit button finishes the activity with RESULT_OK and the coupon under
 * "selectedCoupon", which is null when nothing is chosen.
 */
package cn.welviren.club.ui.buy.check.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.adapter.usual.GzFragmentPageAdapter
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils

import androidx.fragment.app.Fragment

import kotlinx.android.synthetic.main.activity_order_checkout_select_coupon.*

class OrderCheckoutSelectCouponActivity : BaseActivityKotWrapper() {


    // Order matters: index 0 is the usable page, the one that gets the submit listener.
    private val fms = ArrayList<Fragment>()

    private fun tabAndPage() {
        val avaliableCouponNum = intent.getIntExtra("avaliableCouponNum", 0)
        val unavaliableCouponNum = intent.getIntExtra("unavaliableCouponNum", 0)
        val orderType = intent.getIntExtra("orderType", OrderCheckoutProductType.MEMBERSHIP_CARD.type)
        // productId must be present; obtain always puts it.
        val productId = intent.getStringExtra("productId")!!
        val selectedGrantId = intent.getStringExtra("selectedGrantId")

        val titles = ArrayList<CharSequence>()
        // Tab labels show the counts passed in by the caller, not the sizes of the loaded lists.
        titles.add("可使用($avaliableCouponNum)")
        titles.add("不可使用($unavaliableCouponNum)")
        fms.add(
            FmCheckoutSelectCoupon.instance(
                orderType = orderType, productId = productId, selectedCouponId = selectedGrantId
            )
        )
        // The unusable page gets no selected id, so the instance default applies.
        fms.add(
            FmCheckoutSelectCoupon.instance(
                false, orderType = orderType, productId = productId
            )
        )

        aocsc_tab_layout.setTabTextColors(Color.parseColor("#A5A5A5"), Color.parseColor("#2D2D2D"))
        aocsc_tab_layout.isTabIndicatorFullWidth = false
        aocsc_tab_layout.setSelectedTabIndicatorColor(Color.parseColor("#FDD72B"))
        aocsc_tab_layout.setSelectedTabIndicatorHeight(ViewUtils.dp2px(resources, 2F))
        aocsc_view_pager.adapter = GzFragmentPageAdapter(supportFragmentManager, titles, fms)
        // With two pages this is 1, which keeps both fragments alive while switching tabs.
        aocsc_view_pager.offscreenPageLimit = fms.size - 1
        aocsc_tab_layout.setupWithViewPager(aocsc_view_pager)


        // The listener is set inside init, ahead of the pages' network results, so onLoaded can
        // attach it to the submit button.
        val fm = fms[0]
        if (fm is FmCheckoutSelectCoupon) {
            fm.setSelectCouponSubmitListener(View.OnClickListener {
                val coupon = fm.selectedCoupon
                this.setResult(Activity.RESULT_OK, Intent().putExtra("selectedCoupon", coupon))
                finish()
            })
        }
    }

    companion object {
        fun obtain(
            context: Context,
            avaliableCouponNum: Int,
            unavaliableCouponNum: Int,
            orderType: Int,
            productId: String,
            selectedGrantId: String
        ): Intent {
            val intent = Intent(context, OrderCheckoutSelectCouponActivity::class.java)
            intent.putExtra("avaliableCouponNum", avaliableCouponNum)
            intent.putExtra("unavaliableCouponNum", unavaliableCouponNum)
            intent.putExtra("orderType", orderType)
            intent.putExtra("productId", productId)
            intent.putExtra("selectedGrantId", selectedGrantId)
            return intent
        }
    }

    override fun layoutResId(): Int = R.layout.activity_order_checkout_select_coupon

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        //统一标题
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "选择红包券"
        // elevation exists only from API 21, hence the version check; setting it to 0 removes the
        // title bar shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<FrameLayout>(R.id.layout_title_root).elevation = 0f
        }

        // Tabs and pages are built last, after the title bar is set up.
        tabAndPage()
    }
}
