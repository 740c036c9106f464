/*
 * Shows one measurement in three tabs (all, base and best data), each backed by a fragment in a
 * pager that the user cannot swipe, and shares the current tab as an image. init builds the tabs
 * first, then the fragments from the "measure_data" extra, then the share dialog. onTabSelected
 * moves the pager, and onPageSelected restyles the tabs, so each keeps the other in step. The
 * share button asks the current fragment for its image through a ShareDataCallBack captured in
 * onAttachFragment. The fragments answer through IShareDailyCallback, which sets isPictureLoaded
 * or isViewReported and passes the view to the dialog, and those flags decide whether the dialog
 * opens.
 */
package cn.welviren.club.ui.data.body

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.welviren.club.R
import cn.welviren.club.adapter.FmPagerAdapter
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.fragment.data.FmUserDataShareAll
import cn.welviren.club.fragment.data.FmUserDataShareBase
import cn.welviren.club.fragment.data.FmUserDataShareBest
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.daily_share.IShareDailyCallback
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzShareType
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzDataShareDialog
import im.unicolas.trollbadgeview.tablayout.TabLayout
import kotlinx.android.synthetic.main.activity_user_body_measure_share.*

/**
 * 描述:
 * 体侧结果分享
 *
 */
class UserBodyMeasureShareActivity : BaseActivityKotWrapper(), TabLayout.OnTabSelectedListener, IShareDailyCallback {

    interface ShareDataCallBack {
        fun getImage(position: Int)
    }

    private val TAG = javaClass.simpleName

    //全部，基础，最优
    private var fmAll: FmUserDataShareAll? = null
    private var fmBase: FmUserDataShareBase? = null
    private var fmBest: FmUserDataShareBest? = null

    // Position of the last selected tab, also used as the pager page; it falls back to 0 when the
    // tab is null.
    private var mode = 0

    private var shareDialog: GzDataShareDialog? = null

    //当准备好图片时才可以触发弹框，否则会报错
    private var isPictureLoaded = false

    // Set when the tab's fragment hands over a laid-out view for the current tap
    private var isViewReported = false

    //3个fragment的接口
    private var allShareCallback: ShareDataCallBack? = null
    private var baseShareCallback: ShareDataCallBack? = null
    private var bestShareCallback: ShareDataCallBack? = null

    private fun fmInit(bean: UserBodyMeasureDetailDataBean?) {
        fmAll = FmUserDataShareAll.instance(bean)
        fmBase = FmUserDataShareBase.instance(bean)
        fmBest = FmUserDataShareBest.instance(bean)

        fmAll?.setOnShareDailyCallback(this)
        fmBase?.setOnShareDailyCallback(this)
        fmBest?.setOnShareDailyCallback(this)

        val fms: MutableList<Fragment> = ArrayList()
        fms.add(fmAll!!)
        fms.add(fmBase!!)
        fms.add(fmBest!!)

        //aubms_view_pager
        aubms_view_pager.setScrollable(false)
        // With a limit of 3, every page is kept alive, so each fragment stays attached and can
        // still answer getImage after the user switches tabs.
        aubms_view_pager.offscreenPageLimit = fms.size
        aubms_view_pager.adapter = FmPagerAdapter(supportFragmentManager, fms)
        aubms_view_pager.currentItem = 0

        aubms_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Restyles every tab so that only the one at the selected page looks active.
            override fun onPageSelected(position: Int) {
                for (i in 0 until aubms_tab_layout.tabCount) {
                    if (i == position) {
                        onTabSelected(aubms_tab_layout.getTabAt(position))
                    } else {
                        onTabUnselected(aubms_tab_layout.getTabAt(i))
                    }
                }
            }
        })


        layout_title_btn_right.setOnClickListener {
            // Cleared before asking, so the check below only sees a report made during this
            // getImage call.
            isViewReported = false
            // Any position outside 0..2, or a callback that was never captured, asks nothing, and
            // the tap ends in the toast.
            when (aubms_tab_layout.selectedTabPosition) {
                0 -> allShareCallback?.getImage(0)
                1 -> baseShareCallback?.getImage(1)
                2 -> bestShareCallback?.getImage(2)
            }

            // The best-data tab waits for a loaded picture. The other tabs open the dialog only
            // when their fragment has just handed over its laid-out view.
            if (aubms_tab_layout.selectedTabPosition == 2) {
                // Unlike isViewReported, this flag is not reset per tap; it keeps whatever the
                // last onShareDailyBlurBitmap reported.
                if (isPictureLoaded) {
                    shareDialog?.types(GzShareType.SAVE_LOCAL, GzShareType.MOMENTS, GzShareType.WECHAT, GzShareType.WECHAT_MOMENT)
                    shareDialog?.play()
                } else {
                    GzToastTool.instance(this).show(R.string.sunpig_tip_daily_share_pic_invalid)
                }
            } else if (isViewReported) {
                shareDialog?.types(GzShareType.SAVE_LOCAL, GzShareType.MOMENTS, GzShareType.WECHAT, GzShareType.WECHAT_MOMENT)
                shareDialog?.play()
            } else {
                GzToastTool.instance(this).show(R.string.sunpig_tip_daily_share_pic_invalid)
            }

        }


    }

    //init tabs
    private fun initTabs() {
        //tabs
        aubms_tab_layout.addTab(aubms_tab_layout.newTab().setText("全部数据"))
        aubms_tab_layout.addTab(aubms_tab_layout.newTab().setText("基础数据"))
        aubms_tab_layout.addTab(aubms_tab_layout.newTab().setText("最优数据"))

        aubms_tab_layout.setTabTextColors(Color.parseColor("#87899B"), Color.WHITE)
        for (i in 0 until aubms_tab_layout.tabCount) {
            // Removes the default tab background so that only the drawable set in onTabSelected
            // shows.
            aubms_tab_layout.getTabAt(i)?.view?.background = null
        }
        aubms_tab_layout.addOnTabSelectedListener(this)
        // The listener is added after the tabs, so the automatic selection of the first tab never
        // reached it; styling tab 0 here does that by hand.
        onTabSelected(aubms_tab_layout.getTabAt(0))
    }

    override fun init() {
        // With no intent or no extra, this is null and each fragment is built with null.
        val measureData = if (null != intent) intent!!.getParcelExtra<UserBodyMeasureDetailDataBean>("measure_data") else null

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        layout_title_root.setBackgroundColor(Color.parseColor("#404250"))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener { finish() }

        layout_title_tv_title.setTextColor(resColor(R.color.color_white))
        layout_title_tv_title.text = resources.getString(R.string.data_body_share_title)

        ViewUtils.setDrawables(this, layout_title_btn_right, 2, R.mipmap.icon_user_data_share_white)

        initTabs()
        fmInit(measureData)

        // attach may give null, and every later use of shareDialog is null-safe; platform clicks
        // are ignored here.
        shareDialog = GzDataShareDialog.attach(this)
                ?.dailyShare()
                ?.platformClickListener { type -> }
    }


    override fun layoutResId(): Int = R.layout.activity_user_body_measure_share

    // Matching works because fmInit assigns fmAll, fmBase and fmBest before the adapter attaches
    // them. A failed cast is swallowed, which leaves that callback null.
    override fun onAttachFragment(fragment: Fragment) {
        try {
            when {
                fragment == fmAll -> {
                    allShareCallback = fragment as ShareDataCallBack
                }
                fragment == fmBase -> {
                    baseShareCallback = fragment as ShareDataCallBack
                }
                fragment == fmBest -> {
                    bestShareCallback = fragment as ShareDataCallBack
                }
            }
        } catch (e: Exception) {
        }
        super.onAttachFragment(fragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is released after the activity's own teardown.
        shareDialog?.recycleResource()
    }

    override fun onShareDailyBlurBitmap(bitmap: Bitmap?) {
        // A null bitmap clears the flag, so the best tab then shows the toast instead of the
        // dialog.
        isPictureLoaded = bitmap != null
    }

    override fun onShareDailyView(view: View?) {
        GzLog.e(TAG, "onShareDailyView  $view  width: ${view?.width}  height: ${view?.height}")
        // A view that has not been laid out yet, for example one 0 px wide, is rejected, so
        // isViewReported stays false and the tap ends in the toast.
        if (view == null || view.width <= 0 || view.height <= 0) return
        isViewReported = true
        shareDialog?.shareImgWithView(view)
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Unselected look: grey 13sp text with no background, the reverse of onTabSelected.
        tab?.view?.textView?.setTextColor(Color.parseColor("#87899B"))
        tab?.view?.textView?.setTextSize(13f)
        tab?.view?.textView?.background = null
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.textView?.setTextColor(Color.WHITE)
        tab?.view?.textView?.setTextSize(14f)
        tab?.view?.textView?.setBackgroundResource(R.drawable.shape_corner15_solid_383a48)
        tab?.view?.textView?.setPadding(
                ViewUtils.dp2px(resources, 15f),
                ViewUtils.dp2px(resources, 5f),
                ViewUtils.dp2px(resources, 15f),
                ViewUtils.dp2px(resources, 5f)
        )
        // Pending requests tagged with requestTag are cancelled each time a tab is selected.
        GzOkgo.instance().cancelWithTag(requestTag)
        mode = tab?.position ?:0

        // Setting the same page again does not fire onPageSelected, so the call from
        // onPageSelected does not loop.
        aubms_view_pager.currentItem = mode

    }

}
