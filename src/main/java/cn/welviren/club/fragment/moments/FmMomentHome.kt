/*
 * Hosts the moments screen: a two-page ViewPager of FmMomentHomeIndex fragments, created with
 * modes 1 and 5, under a TabLayout whose custom tab views open a popup that switches each page's
 * mode. The tabs are built once, on the first data() call, guarded by flagLoaded, while initView
 * wires the message and publish buttons, both gated by checkUserState. Tapping an unselected tab
 * selects it, and tapping the selected one shows GzPopupDialogMomentHome. The row picked there is
 * remembered in tab0CurPosition or tab1CurPosition and forwarded to the page through setMode, and
 * reloadToTop uses the kept page references to refresh both pages.
 */
package cn.welviren.club.fragment.moments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.welviren.club.R
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.fragment.moments.main.FmMomentHomeIndex
import cn.welviren.club.ui.moments.publish.MomentPublishKtActivity
import cn.welviren.club.ui.msg.MsgBoxActivity
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzPopupDialogMomentHome
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.conf.GzMomentEventBanConf
import cn.welviren.club.widget.GzNorDialog

import kotlinx.android.synthetic.main.layout_fm_moment_home.*

class FmMomentHome : BaseKtLazyFragment(), ViewPager.OnPageChangeListener {

    // The factory attaches an empty arguments Bundle to each new instance.
    companion object {
        @JvmStatic
        fun instance() = FmMomentHome().apply { arguments = Bundle() }
    }

    private val TAG = this.javaClass.simpleName
    // This page list backs the pager adapter and is filled only by initTabs, in order, so position
    // 0 is fmIndex and position 1 is fmRange.
    private val fms = ArrayList<Fragment>()
    // This flag is set after initTabs runs, so repeated data() calls do not add the pages and tab
    // views a second time.
    private var flagLoaded = false

    internal var fmIndex: FmMomentHomeIndex? = null
    internal var fmRange: FmMomentHomeIndex? = null
    private var norDialog: GzNorDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_moment_home, container, false)
    }

    // It reads synthetic view references, so it must run after the view is inflated; data() calls
    // it at most once.
    private fun initTabs() {
        fmIndex = FmMomentHomeIndex.instance(1)
        fmRange = FmMomentHomeIndex.instance(5)
        fms.add(fmIndex!!)
        fms.add(fmRange!!)

        val titles = arrayListOf("推荐", "本店")
        layout_fm_moments_tab_layout.addTab(layout_fm_moments_tab_layout.newTab())
        layout_fm_moments_tab_layout.addTab(layout_fm_moments_tab_layout.newTab())
        layout_fm_moments_tab_layout.addTab(layout_fm_moments_tab_layout.newTab())
        layout_fm_moments_tab_layout.setSelectedTabIndicatorHeight(ViewUtils.dp2px(resources, 2f))
        layout_fm_moments_tab_layout.setTabIndicatorFullWidth(false)
        layout_fm_moments_tab_layout.setSelectedTabIndicatorColor(resColor(R.color.color_moment_user_index_theme_dark_txt))
        layout_fm_moments_tab_layout.setTabTextColors(resColor(R.color.color_grey_502), resColor(R.color.color_moment_user_index_theme_dark_txt))
        // A limit of 2 keeps both pages alive while switching, so each page keeps its loaded list
        // and its current mode.
        layout_fm_moments_view_pager.setOffscreenPageLimit(2)
        layout_fm_moments_view_pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fms.size
            }

            override fun getItem(i: Int): Fragment {
                return fms[i]
            }
        }
        // setupWithViewPager rebuilds the tabs from the adapter, one per entry of fms, so the loop
        // below sees the two page tabs and takes their titles from titles by the same index.
        layout_fm_moments_tab_layout.setupWithViewPager(layout_fm_moments_view_pager)
        layout_fm_moments_view_pager.addOnPageChangeListener(this)

        //pop items
        val home = GzPopupDialogMomentHome.with(context)
        // Each tab gets a custom view holding the title text and an expand arrow, and the click
        // handling for that tab is attached to this view.
        for (i in 0 until layout_fm_moments_tab_layout.tabCount) {
            val tab = layout_fm_moments_tab_layout.getTabAt(i)
            if (tab != null) {
                val view = View.inflate(context, R.layout.layout_moment_home_title_tab, null)
                val tv = view.findViewById<TextView>(R.id.layout_moment_home_title_tab_tv)
                tv.text = titles[i]
                tv.setTextSize(16f)
                tv.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_moment_home_title_tab))
                tv.setCompoundDrawablePadding(ViewUtils.dp2px(resources, 3f))
                val dra = resources.getDrawable(R.mipmap.icon_moment_home_title_tab_expend)
                dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
                tv.setCompoundDrawables(null, null, dra, null)
                //点击扩展
                view.setOnClickListener {
                    Log.e(TAG, "tab.position: ${tab.position}  cur.position: ${layout_fm_moments_view_pager.currentItem}")

                    // The second tab requires a userState other than -1. Otherwise checkUserState
                    // starts login and the selected page stays unchanged.
                    if (GzSpUtil.instance().userState() == -1 && i == 1) {
                        checkUserState()
                        return@setOnClickListener
                    }

                    //如果是未选中状态，就选中
                    if (tab.position != layout_fm_moments_view_pager.currentItem) {
                        layout_fm_moments_view_pager.currentItem = tab.position
                        return@setOnClickListener
                    }

                    //已选中状态，再次点击，就做popup处理
                    when (i) {
                        // The collapse arrow is shown while the popup is open, and both
                        // onItemClick and the dismiss listener put the expand arrow back.
                        0 -> {
                            //设置扩展
                            val draShow = resources.getDrawable(R.mipmap.icon_moment_home_title_tab_collapse)
                            draShow.setBounds(0, 0, draShow.minimumWidth, draShow.minimumHeight)
                            tv.setCompoundDrawables(null, null, draShow, null)
                            //popup
                            home.current(tab0CurPosition)
                                    .data(arrayOf("推荐", "精选", "关注"))
                                    .listen(object : GzPopupDialogMomentHome.OnItemClickListener {
                                        // Stores the chosen row so the popup reopens on it and
                                        // shows the row's text as the tab title. Requests tagged
                                        // with the index fragment's class name are cancelled
                                        // first, and then 精选 maps to mode 3, 关注 to 2, and any
                                        // other text, including 推荐, to 1.
                                        override fun onItemClick(position: Int, text: String?) {
                                            val dra = resources.getDrawable(R.mipmap.icon_moment_home_title_tab_expend)
                                            dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
                                            tv.setCompoundDrawables(null, null, dra, null)
                                            tab0CurPosition = position
                                            tv.text = text ?: ""

                                            //cancel request
                                            GzOkgo.instance().cancelWithTag(fmIndex?.javaClass?.simpleName ?: "FmMomentHomeIndex")
                                            //update mode
                                            fmIndex?.setMode(when (text) {
                                                "全国" -> 1
                                                "精选" -> 3
                                                "关注" -> 2
                                                else -> 1
                                            })
                                        }
                                    })
                                    .show(tv, 0)
                        }

                        // The popup for the second page offers 本店 and 俱乐部, starting on the row
                        // stored in tab1CurPosition.
                        1 -> {
                            //设置扩展
                            val draShow = resources.getDrawable(R.mipmap.icon_moment_home_title_tab_collapse)
                            draShow.setBounds(0, 0, draShow.minimumWidth, draShow.minimumHeight)
                            tv.setCompoundDrawables(null, null, draShow, null)
                            //popup
                            home.current(tab1CurPosition)
                                    .data(arrayOf("本店", "俱乐部"))
                                    .listen(object : GzPopupDialogMomentHome.OnItemClickListener {
                                        // 本店 maps to mode 5, the same mode fmRange was created
                                        // with, and 俱乐部 or any other text maps to 4. Unlike the
                                        // first tab, no request is cancelled before the mode
                                        // changes.
                                        override fun onItemClick(position: Int, text: String?) {
                                            val dra = resources.getDrawable(R.mipmap.icon_moment_home_title_tab_expend)
                                            dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
                                            tv.setCompoundDrawables(null, null, dra, null)
                                            tab1CurPosition = position
                                            tv.text = text ?: ""
                                            //update mode
                                            fmRange?.setMode(when (text) {
                                                "本店" -> 5
                                                "俱乐部" -> 4
                                                else -> 4
                                            })
                                        }
                                    })
                                    .show(tv, 0)
                        }
                    }
                }
                //add to tab
                tab.setCustomView(view)
            }
        }

        //将 title 下箭头重置
        home.setOnDismissListener {
            // Restores the expand arrow on the current tab when the popup closes. This runs for
            // every titled page that has a popup.
            val curTab = layout_fm_moments_tab_layout.getTabAt(layout_fm_moments_view_pager.currentItem)
            // The tab is looked up at the pager's current item because the popup opens only from
            // the tab that is already selected.
            val curView = curTab?.customView
            val curTv = if (curTab != null && curView != null) curView.findViewById<TextView>(R.id.layout_moment_home_title_tab_tv) else null
            if (curTv != null) {
                val dra = ContextCompat.getDrawable(context, R.mipmap.icon_moment_home_title_tab_expend)!!
                dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
                curTv.setCompoundDrawables(null, null, dra, null)
            }
        }
    }

    //检查用户登录状态
    fun checkUserState(): Boolean {
        // When userState is -1, it starts the login flow through loginAccount and returns false.
        // Any other value returns true, so callers go on.
        if (GzSpUtil.instance().userState() == -1) {
            OneKeyOxSdkAdapter
                    .getOneKeyOxSdkAdapter(context)
                    .loginAccount(context)
            return false
        }
        return true
    }

    // The status bar colour and the message badge refresh on every call. Only the tab setup is
    // one-time.
    override fun data() {
        StatusBarUtil.setColorAndDarkFontInFragment(context, layout_fm_moments_title_root, resColor(R.color.color_white), true)
        momentsMsgShowFlag()

        if (!flagLoaded) {
            initTabs()
            flagLoaded = true
        }
    }

    override fun onInvisible() {

    }

    override fun initView() {
        norDialog = GzNorDialog.attach(context)

        //title
        layout_fm_moments_title_btn_msg.setLabelNum(null)
        layout_fm_moments_title_btn_msg.setLabelMode(1)
        layout_fm_moments_title_btn_msg.setBitmap4Icon(R.mipmap.icon_moment_title_msg_module)
        // Opening the message box requires checkUserState to pass first.
        layout_fm_moments_title_btn_msg.setOnClickListener {
            if (!checkUserState()) return@setOnClickListener
            startActivity(Intent(context, MsgBoxActivity::class.java))
        }

        //publish
        layout_fm_moments_btn_publish.setOnClickListener {
            // Publishing needs a passing user check and, when a ban configuration exists,
            // isPublishEnable returning true. A null configuration does not block publishing.
            if (!checkUserState()) return@setOnClickListener
            //发布禁言
            val banConf = GzMomentEventBanConf.instance
            if (banConf != null && !banConf.isPublishEnable(context)) return@setOnClickListener
            startActivity(MomentPublishKtActivity.obtain(context))
        }
    }

    fun momentsMsgShowFlag() {
        // The ?. call does nothing while the view reference is null. Otherwise the label's
        // visibility follows msgMomentFlag.
        layout_fm_moments_title_btn_msg?.setLabelViewVisiable(GzSpUtil.instance().msgMomentFlag())
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

    }

    //滑动切换
    override fun onPageSelected(i: Int) {
        // The publish button is shown for pages 0 and 1 and hidden for any other index.
        if (i == 0 || i == 1) {
            layout_fm_moments_btn_publish.show()
        } else {
            layout_fm_moments_btn_publish.hide()
        }
    }

    override fun onPageScrollStateChanged(i: Int) {}


    //释放刷新
    fun reloadToTop() {
        // Calls reload(true) on both pages. A page that initTabs has not yet created is still null
        // and is skipped.
        fmIndex?.reload(true)
        fmRange?.reload(true)
    }

    // Delegates to reloadToTop with no extra steps.
    fun setReload() {
        reloadToTop()
    }


    // These hold the last popup row picked on each tab, which is passed to current() so the popup
    // reopens on it. Both start at row 0.
    internal var tab0CurPosition = 0
    internal var tab1CurPosition = 0
}
