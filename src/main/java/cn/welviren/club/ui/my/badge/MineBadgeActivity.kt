/*
 * Shows the signed-in user's badge screen. init styles a white title bar, sets the avatar,
 * flattens the tab bar, attaches the presenter to this activity and then asks for the tab list
 * using the stored user id. The presenter's reply comes back through onLoaded, which parses the
 * JSON into MineBadgeHeadInfoBean. It then writes the earned-badge count into the header and
 * builds one FmMineBadge page per returned tab, linking the TabLayout to the ViewPager. A failed
 * request only shows a load-failure toast through onFailed.
 */
package cn.welviren.club.ui.my.badge

import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.welviren.club.R
import cn.welviren.club.adapter.usual.GzFragmentPageAdapter
import cn.welviren.club.bean.badge.MineBadgeHeadInfoBean
import cn.welviren.club.fragment.self.badge.FmMineBadge
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lzy.okgo.model.Response
import java.lang.reflect.Field
import java.util.ArrayList

class MineBadgeActivity : BaseActivityKotWrapper(), IMineBadgeView {

    private val TAG = javaClass.simpleName

    private val presenter = MineBadgePresenter()

    override fun init() {

        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        GzSlidr.init(this)

        findViewById<ImageView>(R.id.layout_title_btn_back).setImageResource(R.mipmap.icon_title_back_white)
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "我的勋章"
        findViewById<TextView>(R.id.layout_title_tv_title).setTextColor(Color.WHITE)
        // The right title button opens the badge wall for the stored user id and nickname.
        findViewById<TextView>(R.id.layout_title_btn_right).text = "勋章墙"
        findViewById<TextView>(R.id.layout_title_btn_right).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener {
            startActivity(
                MarathonBadgeWallActivity.obtain(this,
                    GzSpUtil.instance().userId(),
                    GzSpUtil.instance().nickName()
                )
            )
        }

        presenter.attach(this)

        //设置头像
        findViewById<GzAvatarView>(R.id.amb_title_avatar)
            .setImage(GzSpUtil.instance().userHeader())

        initBadgeList()

        // The result arrives later in onLoaded or onFailed, so the tabs and count stay empty until
        // then.
        presenter.tabs(GzSpUtil.instance().userId())
    }

    /**
     * 去掉tab栏阴影并设置tab分割线
     */
    private fun initBadgeList() {

        // View elevation exists only from API 21 (Lollipop), so older devices keep their default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<TabLayout>(R.id.amb_badge_tab_layout).elevation = 0f
            findViewById<AppBarLayout>(R.id.amb_cont_root).elevation = 0f
        }

        setUpTabSplitLine(findViewById(R.id.amb_badge_tab_layout))
    }

    /**
     * 使tab之间至少一个像素的分割线
     */
    private fun setUpTabSplitLine(tabLayout: TabLayout) {
        // Reflection reads TabLayout's private slidingTabIndicator field, the LinearLayout holding
        // the tab views, to draw a divider between tabs. If that field is absent, the exception is
        // swallowed and the tabs show without dividers.
        try {
            var slidingTabIndicator: Field =
                tabLayout.javaClass.getDeclaredField("slidingTabIndicator")
            slidingTabIndicator.isAccessible = true
            var ll_tab: LinearLayout = slidingTabIndicator.get(tabLayout) as LinearLayout
            ll_tab.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            ll_tab.dividerDrawable = ContextCompat.getDrawable(tabLayout.context, R.drawable.linear_divider_height20_width1_solid_363849)
        } catch (e: Exception) {
        }
    }


    /**
     * 设置title
     */
    private fun styleTitleData(str: String = "0") {
        // For example, str "3" displays "已获得勋章3枚"; the default is "0".
        findViewById<GzTextView>(R.id.amb_title_tv_badge_count).text = "已获得勋章${str}枚"
    }


    override fun layoutResId(): Int = R.layout.activity_mine_badge

    override fun onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(response: Response<String>?) {
        // The response body string is parsed directly into the header-info bean.
        var bean = Gson().fromJson(
            response?.body(),
            MineBadgeHeadInfoBean::class.java
        )
        // Only status 0 continues; any other status shows the server's msg and leaves the tabs
        // unbuilt.
        if (bean.status != 0) {
            GzToastTool.instance(this).show(bean.msg)
            return
        }

        // The count falls back to "0" when memberMedal or its medalnum is null.
        styleTitleData(if (bean.memberMedal == null) "0" else bean.memberMedal!!.medalnum ?: "0")
        bean?.data?.let {
            val titles = ArrayList<CharSequence>()
            val frags = ArrayList<Fragment>()
            // Titles and fragments are filled in the same loop, so index i of each refers to the
            // same tab. A missing typeName becomes an empty title and a missing typeId an empty
            // id.
            it.forEach { tabs ->
                titles.add(tabs.typeName ?: "")
                frags.add(FmMineBadge.instance(tabs.typeId ?: ""))
            }
            titles.forEach {
                findViewById<TabLayout>(R.id.amb_badge_tab_layout)
                    .addTab(findViewById<TabLayout>(R.id.amb_badge_tab_layout).newTab().setText(it))
            }

            // With more than 4 tabs the bar scrolls, so 5 tabs give MODE_SCROLLABLE. With 4 or
            // fewer the tabs share the width.
            if (titles.size > 4) findViewById<TabLayout>(R.id.amb_badge_tab_layout).tabMode =
                TabLayout.MODE_SCROLLABLE
            else findViewById<TabLayout>(R.id.amb_badge_tab_layout).tabMode =
                TabLayout.MODE_FIXED

            // Keeps every page alive: 3 tabs give a limit of 2. With 0 tabs the value is -1, which
            // ViewPager replaces with its default of 1.
            findViewById<ViewPager>(R.id.amb_badge_tab_pager).offscreenPageLimit = titles.size - 1
            // The adapter gets the titles and fragments in matching order, which
            // setupWithViewPager uses to label the tabs.
            findViewById<ViewPager>(R.id.amb_badge_tab_pager).adapter =
                GzFragmentPageAdapter(supportFragmentManager, titles, frags)
            findViewById<TabLayout>(R.id.amb_badge_tab_layout)
                .setupWithViewPager(findViewById<ViewPager>(R.id.amb_badge_tab_pager))
        }

    }


}
