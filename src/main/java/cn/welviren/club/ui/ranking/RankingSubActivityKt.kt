/*
 * A ranking screen shows three pages, each an FmRankingSubKcalKt instance, in a ViewPager kept in
 * step with a TabLayout, plus a popup on the title that switches between this month and last
 * month. init sets up swipe-back, the status bar and the back button, then initTab builds the
 * fragments, tabs, pager and popup. Tab taps move the pager through onTabSelected, and page swipes
 * restyle the tabs through onPageSelected. The chosen month lives in monthType and is pushed to
 * all three fragments when a popup item is picked.
 */
package cn.welviren.club.ui.ranking

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.welviren.club.R
import cn.welviren.club.adapter.FmPagerAdapter
import cn.welviren.club.fragment.ranking.FmRankingSubKcalKt
import cn.welviren.club.ui.BaseActivityWrapper
import cn.welviren.club.utils.GzPopupDialogMomentHome
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils

import im.unicolas.trollbadgeview.tablayout.TabLayout

import kotlinx.android.synthetic.main.activity_ranking_sub_v2.*

/*
*
* 排名二级页面
* */
class RankingSubActivityKt : BaseActivityWrapper(), View.OnClickListener, TabLayout.OnTabSelectedListener {

    private var tabSelectedIndex: Int? = 0
    private val TAG = "RankingSubActivity"
    private var fmKal: FmRankingSubKcalKt? = null
    private var fmKi: FmRankingSubKcalKt? = null
    private var fmWeight: FmRankingSubKcalKt? = null
    // 1 means this month and 2 means last month; it is derived as popup position + 1 and fed back
    // to the popup as monthType - 1.
    var monthType: Int? = 1


    private var fragments: MutableList<Fragment>? = null


    override fun init() {
        GzSlidr.init(this)

        StatusBarUtil.setTransparentForImageViewInFragmentAndDarkFont(this, ars_root, true)

        ars_title_btn_back.setOnClickListener(this)
        ars_ranking_title.text = "本月排名"
        initTab()
    }

    override fun layoutResId(): Int = R.layout.activity_ranking_sub_v2

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ars_title_btn_back -> this.finish()
        }
    }

    private fun initTab() {
        fragments = ArrayList()
        val tabTitles = arrayListOf(
                resString(R.string.club_ranking_tab_1_kcal),
                resString(R.string.club_ranking_tab_2_weight),
                resString(R.string.club_ranking_tab_3_distance))
        fragments?.apply {
            // The list order is kcal, weight, distance, matching the tab titles, but the instance
            // argument does not follow page position: the second page gets 2 and the third gets 1.
            fmKal = FmRankingSubKcalKt.instance(0)
            fmWeight = FmRankingSubKcalKt.instance(2)
            fmKi = FmRankingSubKcalKt.instance(1)
            add(fmKal!!)
            add(fmWeight!!)
            add(fmKi!!)
        }
        // Adds exactly three tabs in the same order as the fragment list, so tab index and page
        // index line up.
        for (index: Int in 0..2) {
            ars_ranking_tab_layout.addTab(ars_ranking_tab_layout.newTab().apply { setText(tabTitles[index]) })
        }

        ars_ranking_tab_layout?.addOnTabSelectedListener(this)
        // Styles tab 0 as selected at start; the pager's currentItem is set again below once the
        // adapter is attached.
        this.onTabSelected(ars_ranking_tab_layout.getTabAt(0))

        ars_ranking_view_pager.apply {
            setScrollable(true)
            // With three pages, a limit of 2 keeps every page retained, so no fragment is torn
            // down when swiping.
            offscreenPageLimit = 2
            adapter = FmPagerAdapter(supportFragmentManager, fragments)
            currentItem = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // On a swipe, highlights the tab at position and greys out all the others.
                override fun onPageSelected(position: Int) {
                    for (i in 0 until ars_ranking_tab_layout.tabCount) {
                        if (i == position) {
                            onTabSelected(ars_ranking_tab_layout.getTabAt(position))
                        } else {
                            onTabUnselected(ars_ranking_tab_layout.getTabAt(i))
                        }
                    }
                }
            })
        }

        // One popup is created and reused; the checkable title opens it when checked and dismisses
        // it when unchecked.
        val popup = GzPopupDialogMomentHome.with(this@RankingSubActivityKt)
        ars_ranking_title.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Highlights the current choice, e.g. monthType 2 gives index 1, "上月".
                popup.current(monthType!! - 1)
                        .data(arrayOf("本月", "上月"))
                        .listen(object : GzPopupDialogMomentHome.OnItemClickListener {
                            override fun onItemClick(position: Int, name: String?) {
                                // For example, picking position 1 gives monthType 2, so the title
                                // becomes "上月排名" and every fragment gets mode 2.
                                monthType = position + 1

                                ars_ranking_title.text = if (monthType == null || monthType!! != 1) "上月排名" else "本月排名"

                                // Every page's fragment gets the new month mode.
                                fmKal?.setRankingMonthMode(monthType as Int)
                                fmWeight?.setRankingMonthMode(monthType as Int)
                                fmKi?.setRankingMonthMode(monthType as Int)
                            }
                        })
                        .show(ars_ranking_title, Gravity.NO_GRAVITY)
            } else {
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }
        }
        // However the popup closes, the title is unchecked so the next tap checks it again and
        // reopens the popup.
        popup.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                ars_ranking_title.isChecked = false
            }
        })

    }


    // Tapping the active tab reapplies its style and pager position.
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    // An unselected tab gets grey text and no background.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.textView?.apply {
            background = null
            setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.textView?.apply {
            setTextColor(Color.parseColor("#FFFFFF"))
            setBackgroundResource(R.drawable.shape_corner15_solid_f8bb00)
            // Pads the text 15dp horizontally and 5dp vertically inside the rounded background.
            setPadding(ViewUtils.dp2px(this@RankingSubActivityKt.resources, 15.0f), ViewUtils.dp2px(this@RankingSubActivityKt.resources, 5.0f), ViewUtils.dp2px(this@RankingSubActivityKt.resources, 15.0f), ViewUtils.dp2px(this@RankingSubActivityKt.resources, 5.0f))
        }
        // A null tab falls back to page 0.
        ars_ranking_view_pager.currentItem = tab?.position ?: 0
        tabSelectedIndex = tab?.position ?: 0
    }
}
