/*
 * Shows one band product's detail. init sets up the title bar, pull-to-refresh and banner, reads
 * the product id from the intent, attaches the presenter and starts the first load through
 * onRefresh. The presenter answers with onFailed or onLoaded, and both return early when
 * isDestory() is true. On status 0, onLoaded fills the views through initDetail and enables the
 * buy button, which passes the bean to GzProductBandSelectActivity.
 */
package cn.welviren.club.ui.product.band

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.band.ProductBandDetailBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.popup.GzProductBandSelectActivity
import cn.welviren.club.utils.BannerImgLoader
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.refresh.PullRefreshLayout

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_product_band_detail.*

import java.util.Locale

/**
 * 手环详情页面
 */
class ProductBandDetailActivity : BaseActivityKotWrapper(),
        PullRefreshLayout.OnRefreshListener,
        ProductBandDetailView {


    /**
     * 手环id
     */
    private var productId: String? = null

    private val TAG = this.javaClass.simpleName

    /**
     * Created with the activity but used only after attach(this) in init, so init must attach it
     * before its first onRefresh call.
     */
    private val presenter = ProductBandDetailPresenter()


    /**
     * Runs for both the first load from init and each pull-down; a missing id is sent as an empty
     * string.
     */
    override fun onRefresh() {
        presenter.details(productId ?: "")
    }

    override fun onLoading() {
    }

    override fun onFailed() {
        if (isDestory()) return

        // The first load from init is not a pull, so refreshComplete is only called when a refresh
        // is actually showing.
        if (apb_refresh_layout.isRefreshing)
            apb_refresh_layout.refreshComplete()

        GzToastTool.instance(this)
                .show(R.string.loading_data_failed)
    }

    override fun onLoaded(response: Response<String>?) {
        if (isDestory()) return

        if (apb_refresh_layout.isRefreshing)
            apb_refresh_layout.refreshComplete()

        GzLog.e(TAG, "onLoaded: 手环详情\n${response?.body()}")

        // The TypeToken subclass keeps the generic arguments so Gson can build
        // BaseDataRespose<ProductBandDetailBean>; a null body gives a null result and lands in the
        // else branch.
        val typeDeclare = ProductBandDetailRespType()

        val respose = com.google.gson.Gson().fromJson<BaseDataRespose<ProductBandDetailBean>>(response?.body(), typeDeclare.type)
        // Only status 0 counts as success; any other status shows the server msg, or the fallback
        // text when the response or msg is null.
        if (respose != null && respose.status == 0) {
            val bean = respose.data
            initDetail(bean)
            apb_bottom_btn_buy_now.isEnabled = true

            // Set again on every successful load, so a click sends the bean from the latest
            // response.
            apb_bottom_btn_buy_now.setOnClickListener {
                startActivity(
                        Intent(this, GzProductBandSelectActivity::class.java)
                                .putExtra("sunpig_product_band_select_property", bean)
                )
            }

        } else {
            GzToastTool.instance(this)
                    .show(respose?.msg ?: "数据异常")
        }
    }

    override fun layoutResId(): Int = R.layout.activity_product_band_detail

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_btn_back.setOnClickListener { finish() }
        apb_refresh_layout.disableLoadMore()
        apb_refresh_layout.setOnRefreshListener(this)
        apb_refresh_layout.setPullDownMaxDistance(ViewUtils.dp2px(resources, 60f))
        // Kept disabled until onLoaded sees status 0, so the select screen is not opened before a
        // bean exists.
        apb_bottom_btn_buy_now.isEnabled = false
        apb_product_banner.setImageLoader(BannerImgLoader())
        apb_product_banner.setBannerStyle(0)
        apb_product_banner.setDelayTime(3000)

        presenter.attach(this)
        productId = intent.getStringExtra("sunpig_product_band_id")

        layout_title_tv_title.text = intent.getStringExtra("sunpig_product_band_name") ?: "手环详情"
        onRefresh()
    }

    override fun destroy() {
        super.destroy()
        // Halts the auto-play begun by start() in initDetail.
        apb_product_banner?.stopAutoPlay()
    }


    private fun initDetail(bean: ProductBandDetailBean?) {
        // Equal low and high prices show one value, otherwise a range joined by '-', followed by
        // the market price and, after a newline, the product name.
        val pricistring = "¥${if (bean?.lowPrice == bean?.highPrice)
            GzCharTool.formatNum4SportRecord(bean?.lowPrice ?: 0.0, 2)
        else
            "%s-%s"
                    .format(Locale.CHINESE,
                            GzCharTool.formatNum4SportRecord(bean?.lowPrice ?: 0.0, 2),
                            GzCharTool.formatNum4SportRecord(bean?.highPrice ?: 0.0, 2)
                    )}" +
                " 市场价¥${GzCharTool.formatNum4SportRecord(bean?.OfficialPrice ?: 0.0, 2)}\n" +
                "${bean?.productName}"
        val sppric = SpannableString(pricistring)
        // Spans are placed by the literal 市场价 and the newline: the ¥ at index 0 is slightly
        // smaller, the price from index 1 up to 市场价 is 1.5x, and the whole price part is
        // theme-coloured and bold.
        sppric.setSpan(RelativeSizeSpan(0.933f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sppric.setSpan(RelativeSizeSpan(1.5f), 1, pricistring.indexOf("市场价"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sppric.setSpan(ForegroundColorSpan(resColor(R.color.color_main_theme)), 0, pricistring.indexOf("市场价"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sppric.setSpan(StyleSpan(Typeface.BOLD), 0, pricistring.indexOf("市场价"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The market price from 市场价 up to the newline is 0.8x and grey; the product name after the
        // newline keeps the default style.
        sppric.setSpan(RelativeSizeSpan(0.8f), pricistring.indexOf("市场价"), pricistring.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sppric.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_500)), pricistring.indexOf("市场价"), pricistring.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        apb_product_tv_value?.text = sppric

        val info = bean?.subtitle ?: ""
        // A null or empty subtitle hides the view instead of leaving a blank line.
        apb_product_tv_fix_service?.visibility = if (TextUtils.isEmpty(info)) View.GONE else View.VISIBLE
        apb_product_tv_fix_service?.text = info

        apb_product_tv_detail?.text = bean?.productInfo
        val bannerList = bean?.picList ?: arrayListOf()
        apb_product_banner?.setImages(bannerList)
        apb_product_banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Turns the 0-based page into a 1-based count, e.g. the first of three pictures
                // shows 1/3.
                apb_product_tv_indicator.text = String.format(Locale.CHINESE, "%d/%d", position + 1, bannerList.size)
            }

        })
        apb_product_banner?.start()
    }

}
