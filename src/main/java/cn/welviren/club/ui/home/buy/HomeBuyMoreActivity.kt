/*
 * Hosts the native purchase screen and chooses its content from the fm_buy_list_tag extra read in
 * init. Tags 0, 1 and 3 place one list fragment into fm_container and set a matching title. Tag 4
 * instead builds a ViewPager of three fragments linked to the tab layout, opening on the tab given
 * by the model extra. Store, club, store name and coach ids come from intent extras and are handed
 * to the fragment factories. The activity adds itself to ActsUtils in init and removes itself in
 * destroy.
 */
package cn.welviren.club.ui.home.buy

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.FmPagerAdapter
import cn.welviren.club.fragment.buy.v.FmCoachList
import cn.welviren.club.fragment.buy.v.FmCourseList
import cn.welviren.club.fragment.buy.v.FmMembershipList
import cn.welviren.club.fragment.buy.v.FmShowerList
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.EnhanceTabLayout

import com.google.android.material.tabs.TabLayout

/**
 * Android 端 H5购买
 */
class HomeBuyMoreActivity : BaseActivityKotWrapper() {
    private val TAG = HomeBuyMoreActivity::class.java.simpleName
    /**
     * These are nullable because getStringExtra returns null when an extra is missing, which
     * replaces these empty defaults in init.
     */
    private var clubId: String? = ""
    private var storeId: String? = ""
    private var storeName: String? = ""
    /**
     * Selects the layout in init: 0, 1 and 3 show a single list, and 4 shows tabs.
     */
    private var pageTag: Int? = 0
    private var coachId: String? = ""
    /**
     * These three are set only by initTabs, so they stay null unless the tab layout is used.
     */
    private var fmMemberShip: FmMembershipList? = null
    private var fmShower: FmShowerList? = null
    private var fmPriCoach: FmCoachList? = null
    /**
     * The starting tab index for the tab layout, read from the extra keyed model. ViewPager clamps
     * any value outside 0 to 2 to the nearest page.
     */
    private var mode: Int? = 0

    override fun layoutResId(): Int {
        return R.layout.activity_h5_to_native_buy
    }

    private fun initPageTitle(s: String) {
        val tvTitle = findViewById<TextView>(R.id.layout_title_tv_title)
        tvTitle.text = s
    }

    private fun initTabs() {
        val tlBuy = findViewById<EnhanceTabLayout>(R.id.layout_fm_buy_tab_layout)
        tlBuy.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.select()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // The list order fixes the tab order, with membership at 0, coach at 1 and shower at 2.
        // The titles in GzConfig.mH5BuyTitle are matched to these by position.
        fmMemberShip = FmMembershipList.instance(storeId ?: "", clubId ?: "")
        fmPriCoach = FmCoachList.instance(storeId, clubId, storeName)
        fmShower = FmShowerList.instance(storeId, clubId)

        //fm list
        val fmList = mutableListOf<Fragment>(fmMemberShip!!, fmPriCoach!!, fmShower!!)
        //pager adapter
        val pagerAdapter = FmPagerAdapter(supportFragmentManager, fmList, GzConfig.mH5BuyTitle.toMutableList())
        val vPager = findViewById<ViewPager>(R.id.layout_fm_buy_view_pager)
        vPager.adapter = pagerAdapter
        // This listener moves the tab indicator when the user swipes between pages.
        vPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<EnhanceTabLayout>(R.id.layout_fm_buy_tab_layout).tabLayout))
        GzLog.e(TAG, "-----$mode")
        //setup viewPager with TabLayout
        findViewById<EnhanceTabLayout>(R.id.layout_fm_buy_tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.layout_fm_buy_view_pager))
        findViewById<EnhanceTabLayout>(R.id.layout_fm_buy_tab_layout).setmTabList(GzConfig.mH5BuyTitle)
        // mode is non-null here because init fills it from getIntExtra, which falls back to 0. It
        // must be set after the adapter is attached, or there are no pages to select.
        findViewById<ViewPager>(R.id.layout_fm_buy_view_pager).currentItem = mode!!
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
        // recreate them or reload their lists.
        findViewById<ViewPager>(R.id.layout_fm_buy_view_pager).offscreenPageLimit = 3
    }

    /**
     * Using replace swaps out any fragment already in fm_container. The commit is asynchronous, so
     * the fragment attaches after init returns.
     */
    private fun initSingleFm(fm: Fragment) {
        val fmTransaction = supportFragmentManager.beginTransaction()
        fmTransaction.replace(R.id.fm_container, fm)
                .commit()
    }

    /**
     * Removes the activity from the ActsUtils list that init added it to.
     */
    override fun destroy() {
        super.destroy()
        ActsUtils.instance().removeAct4List(this)
    }

    /**
     * The activity registers itself first and reads the extras before building anything, because
     * both the title and the fragments depend on pageTag, mode and the ids.
     */
    override fun init() {
        ActsUtils.instance().attachAct2List(this)
        // Missing string extras arrive as null. The membership and course factories receive empty
        // strings instead, while the coach and shower factories get the raw nullable values.
        clubId = intent.getStringExtra("sunpig_sp_user_brand_id")
        storeId = intent.getStringExtra("sunpig_sp_user_store_id")
        pageTag = intent.getIntExtra("fm_buy_list_tag", 0)
        storeName = intent.getStringExtra("sunpig_sp_user_store_name")
        coachId = intent.getStringExtra("coachId")
        // The key here is model, which is not the same as the field name mode.
        mode = intent.getIntExtra("model", 0)

        GzLog.e(TAG, "clubId:$clubId,\nstoreId:$storeId\ncoachId:$coachId")

        // Dark status bar text only stays readable because the title bar is painted white on the
        // next line.
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this,true)
        findViewById<View>(R.id.layout_title).setBackgroundColor(Color.parseColor("#FFFFFF"))
        findViewById<ImageView>(R.id.layout_title_btn_back).setImageResource(R.mipmap.icon_title_back)

        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        // Tags 0 to 3 show the single-fragment container. Tag 4, and any other value, hide it.
        findViewById<FrameLayout>(R.id.fm_container).visibility = when (pageTag) {
            0, 1, 2, 3 -> View.VISIBLE
            else -> View.GONE
        }
        // A tag with no branch below sets neither a title nor any content.
        when (pageTag) {
            0 -> {
                initSingleFm(FmMembershipList.instance(storeId ?: "", clubId ?: ""))
                initPageTitle(resources.getString(R.string.home_more_buy_membership_title))
            }
            1 -> {
                initSingleFm(FmCoachList.instance(storeId, clubId, storeName))
                initPageTitle(resources.getString(R.string.home_more_buy_coach_title))
            }
            3 -> {
                // Only the course list receives coachId, and a missing coachId becomes an empty
                // string.
                initSingleFm(FmCourseList.instance(storeId ?: "", clubId ?: "", coachId ?: ""))
                initPageTitle(resources.getString(R.string.home_more_buy_course_title))
            }
            4 -> {
                initPageTitle(resources.getString(R.string.home_more_buy_title))
                // The tabs are built after the title so the whole screen is set up before init
                // returns.
                initTabs()
            }
        }
    }

}
