/*
 * Shows the red-packet coupon screen as a pager of tabs, one per title string, with each page an
 * FmRedpacket built from its tab's position. init styles the status bar and the white title bar,
 * then initTab fills titles and fragments in the same order, so index i in both lists refers to
 * the same tab. Both lists go to FmHomePagerAdapter, and the tab layout is bound to the view
 * pager. The activity also listens to its own tabs and switches text size between 17 for the
 * selected tab and 15 for the rest.
 */
package cn.welviren.club.ui.my.redpacket

import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.welviren.club.R
import cn.welviren.club.adapter.FmHomePagerAdapter
import cn.welviren.club.fragment.self.redpacket.FmRedpacket
import cn.welviren.club.ui.BaseActivityWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.StatusBarUtil

import im.unicolas.trollbadgeview.tablayout.TabLayout

import kotlinx.android.synthetic.main.activity_order_use_coupon.*

//我的红包券
class MyRedpacketActivity : BaseActivityWrapper(), TabLayout.OnTabSelectedListener {

    override fun layoutResId(): Int = R.layout.activity_order_use_coupon

    // Kept in step with titles: the fragment at index i backs the tab titled titles[i].
    var fragments = ArrayList<Fragment>()
    var titles = ArrayList<CharSequence>()

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        findViewById<FrameLayout>(R.id.layout_title_root).background = ColorDrawable(resColor(R.color.color_white))
        findViewById<TextView>(R.id.layout_title_tv_title).text = "红包券"
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }

        initTab()
    }

    private fun initTab() {
        // Each tab's indicator is drawn 55 wide, not the width of its label.
        aouc_coupon_tab_layout.indicatorWidth = 55
        aouc_coupon_tab_layout.setTabTextColors(resColor(R.color.color_grey_500), resColor(R.color.color_main_theme_dark))

        titles.add(resString(R.string.self_coupon_nouse))
        titles.add(resString(R.string.self_coupon_used))
        titles.add(resString(R.string.self_coupon_expire))

        // Only the index is used, so the three titles give FmRedpacket.instance(0), (1) and (2),
        // in title order.
        for ((idx, title) in titles.withIndex()) {
            fragments.add(FmRedpacket.instance(idx))
        }

        // With three titles the limit is 2, so every page stays alive and none is rebuilt when the
        // user switches tabs.
        aouc_coupon_view_pager.offscreenPageLimit = titles.size - 1
        aouc_coupon_view_pager.adapter = FmHomePagerAdapter(supportFragmentManager, fragments, titles)
        aouc_coupon_tab_layout.setupWithViewPager(aouc_coupon_view_pager)
        // This is added after setupWithViewPager, so only later tab changes resize text.
        aouc_coupon_tab_layout.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.run {
            textView?.run {
                textSize = 17.0f
            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.run {
            textView?.run {
                textSize = 15.0f
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
