/*
 * Renders a shareable daily card. initView reads the type and bean from the arguments, sizes the
 * cover, attaches the presenter and requests share info for the card's date. onLoaded parses the
 * JSON reply and loads the background picture with Glide. For type 0 it shows either the
 * basic-member layout or the member layout with a styled day count. The card's root view and the
 * loaded bitmap go to the registered IShareDailyCallback, and they are sent again whenever the
 * fragment is shown after a load. Register the callback before the reply arrives, or the first
 * handoff reaches no one.
 */
package cn.welviren.club.ui.home.daily_share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.SunpigDailyShareBean
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.layout_fm_share_daily.*

class FmShareDaily : BaseKtLazyFragment(), IDailyShareView {
    private val TAG: String = javaClass.simpleName
    // Stays null until setOnShareDailyCallback is called; while null, every handoff is skipped by
    // the safe calls.
    private var shareCallback: IShareDailyCallback? = null
    // Holds the bitmap from the loaded background so onHiddenChanged can resend it later.
    private var blurBitmap: Bitmap? = null
    // Type 0 selects the member-state layout in onLoaded; any other value leaves the layout as
    // inflated.
    private var shareType: Int = 0
    private var shareData: ShareDataDailyBean? = null
    // Becomes true only when a reply with status 0 and non-null data arrives; it gates the resend
    // in onHiddenChanged.
    private var loaded: Boolean = false
    private var inflater: LayoutInflater? = null

    private val presenter: DailySharePresenter = DailySharePresenter()

    companion object {
        // Stores the type and bean in the arguments bundle so they survive fragment recreation;
        // initView reads them back under the same keys.
        fun instance(type: Int, bean: ShareDataDailyBean?): FmShareDaily {
            val fm = FmShareDaily()
            val bundle = Bundle()
            bundle.putInt("share_daily_type", type)
            bundle.putParcelable("share_daily_sdata", bean)
            fm.arguments = bundle
            return fm
        }
    }


    fun startData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // If no arguments are set, the type falls back to 0.
        shareType = arguments?.getInt("share_daily_type", 0) ?: 0
        shareData = arguments?.getParcelable("share_daily_sdata")

        inflater = LayoutInflater.from(context)
        // Must run after the view exists, because it reads the cover view's layout params.
        setCoverSize()
        presenter.attach(this)

        //分享日期以分享信息的日期为准，若分享信息中无日期，则使用当前时间
        if (TextUtils.isEmpty(shareData?.sdate))
            // When shareData itself is null, this safe call sets nothing.
            shareData?.sdate = GzCharTool.formatDate4CurSecond()

        // Shows the city-and-store text derived from the stored store name, wrapped in dashes.
        asds_layout_tv_club_store.text = "-${GzCharTool.getCityAndStore(GzSpUtil.instance().storeName())}-"

        asds_daily_club.text = GzSpUtil.instance().clubName()

        // A bean is required here: with null shareData, the !! throws before any request is sent.
        presenter.shareInfo(shareData?.sdate!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_share_daily, container, false)
    }

    fun recycle() {
    }

    override fun data() {
    }

    override fun onInvisible() {
    }

    override fun onFailed() {
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    override fun onLoaded(response: Response<String>?) {
        // The anonymous TypeToken keeps the generic argument, so Gson builds a
        // SunpigDailyShareBean inside the response wrapper.
        val type = object : TypeToken<BaseDataRespose<SunpigDailyShareBean>>() {}.type
        val respose = Gson().fromJson<BaseDataRespose<SunpigDailyShareBean>>(response?.body(), type)
        // Any nonzero status shows the server's message and stops; nothing is marked as loaded.
        if (respose.status != 0) {
            GzToastTool.instance(context).show(respose.msg)
            return
        }
        // If the status is 0 but data is null, loaded stays false and nothing is drawn or handed
        // over.
        if (respose.data != null) {
            loaded = true
            //加载服务器返回的背景图
            Glide.with(this)
                .load(respose.data!!.calendarPic)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only bitmap-backed drawables produce a bitmap; other drawable types skip
                        // the bitmap handoff.
                        if (resource is BitmapDrawable) {
                            blurBitmap =
                                (resource as BitmapDrawable).bitmap
                            if (blurBitmap != null) shareCallback?.onShareDailyBlurBitmap(blurBitmap!!)
                        }
                        // Returning false lets Glide go on and put the image into the target view.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; blurBitmap keeps
                        // whatever value it had before.
                        return false
                    }

                })
                .into(asds_iv_content_cover)

            //分享类型为0时，按会员状态显示头像与内容
            if (shareType == 0) {
                val layoutParams = asds_content_title_layout.layoutParams as ViewGroup.MarginLayoutParams
                // A missing dayNum is shown as "0".
                val dayMum = respose.data?.dayNum ?: "0"
                //普通会员
                if (GzSpUtil.instance().userState() != 1) {//普通会员
                    asds_layout_user_profile.visibility = View.GONE
                    asds_layout_iv_content_incorrect.visibility = View.VISIBLE
                    asds_layout_tv_content_correct.visibility = View.GONE
                    layoutParams.topMargin = 0
                } else {//智能会员
                    asds_layout_tv_content_correct.visibility = View.VISIBLE
                    asds_layout_user_profile.visibility = View.VISIBLE
                    asds_layout_iv_content_incorrect.visibility = View.GONE

                    asds_iv_user_profile_avatar.setImage(GzSpUtil.instance().userHeader())

                    //修改内容描述，显示相应天数
                    val spans =
                        SpannableString("今天是我智能健身的\n第$dayMum       ")
                    spans.setSpan(
                        AbsoluteSizeSpan(ViewUtils.sp2px(resources, 30f)),
                        spans.indexOf(dayMum),
                        spans.indexOf(dayMum) + dayMum.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spans.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        spans.indexOf(dayMum) + dayMum.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The image span covers the trailing spaces, from just after the number to the
                    // end of the text; the spaces act as placeholders for the icon.
                    spans.setSpan(
                        GzImgVerticalCenterSpan(context, R.mipmap.icon_daily_share_daynum_unit, ViewUtils.dp2px(resources, 4f)),
                        spans.indexOf(dayMum) + dayMum.length,
                        spans.length - 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    asds_layout_tv_content_correct.text = spans
                    //修改标题布局距离
                    layoutParams.topMargin = ViewUtils.dp2px(resources, 10f)
                }
                // Reassigning the params applies the margin change made in either branch.
                asds_content_title_layout.layoutParams = layoutParams
            }
            // The view is handed over for every share type once data has loaded.
            shareCallback?.onShareDailyView(asds_layout_content_root)
        }
    }

    fun setOnShareDailyCallback(callback: IShareDailyCallback) {
        this.shareCallback = callback
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Resends the view and bitmap only after a successful load, and only when the fragment
        // becomes visible again.
        if (loaded && !hidden) {
            shareCallback?.onShareDailyView(asds_layout_content_root)
            if (blurBitmap != null) shareCallback?.onShareDailyBlurBitmap(blurBitmap!!)
        }
    }

    /**
     * 动态设置卡片封面大小
     */
    private fun setCoverSize() {
        val lp = asds_iv_content_cover.layoutParams
        // The height is the screen width minus 32dp. For example, 1080px at density 3 gives 1080 −
        // 96 = 984px.
        lp.height = (resources.displayMetrics.widthPixels - ViewUtils.dp2px(resources, 32f))
        asds_iv_content_cover.layoutParams = lp
    }
}
