/*
 * A base screen that shows a user's data in three tabs (日, 周, 月) on a ViewPager. Subclasses supply
 * the title, the fragments and the share type. init styles the title bar, sets up the share button
 * and the tabs, then opens the tab index passed in the Intent. The share button starts
 * SunpigDailyShareActivity with the share type and `barChartSelectedDate`. Subclasses can set that
 * field, and onPageSelected shows the button only on the first tab.
 */
package cn.welviren.club.ui.data

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.welviren.club.R
import cn.welviren.club.adapter.FmHomePagerAdapter
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.daily_share.SunpigDailyShareActivity
import cn.welviren.club.utils.GzJAnalysisHelper
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils

import kotlinx.android.synthetic.main.activity_base_user_data_detail.*

abstract class BaseUserDataDetailActivity : BaseActivityKotWrapper(), ViewPager.OnPageChangeListener {

    // Stays null until a subclass sets it, and then the share intent sends an empty
    // ShareDataDailyBean instead.
    protected var barChartSelectedDate: ShareDataDailyBean? = null
    private val listTitle = ArrayList<CharSequence>()
    abstract fun title(): String
    abstract fun listFragment(): ArrayList<Fragment>
    //数据分享类型,2-有氧数据，3-无氧数据
    abstract fun dailyShareType(): Int
    override fun layoutResId() = R.layout.activity_base_user_data_detail

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_tv_title.text = title()
        layout_title_tv_title.setTextColor(resColor(R.color.color_white))

        // View.elevation exists only from API 21, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= 21) layout_title_root.elevation = ViewUtils.dp2px(resources, 4f).toFloat()

        val bell = resources.getDrawable(R.mipmap.icon_user_data_share_white)
        // setCompoundDrawables draws a drawable only within bounds that are already set, so the
        // bounds are set here to its intrinsic minimum size.
        bell.setBounds(0, 0, bell.minimumWidth, bell.minimumHeight)
        layout_title_btn_right.setCompoundDrawables(null, null, bell, null)
        // Here the button depends only on userState, but after a page change onPageSelected also
        // requires the first tab.
        layout_title_btn_right.visibility = if (GzSpUtil.instance().userState() == -1) View.GONE else View.VISIBLE
        layout_title_btn_right.setOnClickListener {
            when (dailyShareType()) {
                2 -> GzJAnalysisHelper.eventCount(this, "数据_有氧运动_分享")
                3 -> GzJAnalysisHelper.eventCount(this, "数据_无氧运动_分享")
            }
            startActivity(Intent(this, SunpigDailyShareActivity::class.java)
                    .putExtra("daily_share_data_type", dailyShareType())
                    .putParcelExtra("daily_share_data",
                            if (barChartSelectedDate == null) ShareDataDailyBean() else barChartSelectedDate!!)
            )
        }
        initTab()

        val tabIndex = intent.getIntExtra("data_detail_tab_index", 0)
        // The default of 0 opens the 日 tab.
        abudd_pager_view.setCurrentItem(tabIndex)
    }

    override fun onPageSelected(position: Int) {
        layout_title_btn_right.visibility = if (position == 0 && GzSpUtil.instance().userState() != -1) View.VISIBLE else View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    // Lets subclasses or their fragments turn swiping back on, because initTab turns it off.
    fun setPagerViewScrollable(scrollable: Boolean) {
        abudd_pager_view.setScrollEnable(scrollable)
    }

    private fun initTab() {
        abudd_tab_layout.setSelectedTabIndicatorHeight(1)
        abudd_tab_layout.setIndicatorWidth(ViewUtils.dp2px(resources, 25f))
        abudd_tab_layout.setSelectedTabIndicatorColor(resColor(R.color.color_grey_501))
        abudd_tab_layout.setBackgroundColor(Color.parseColor("#404250"))
        abudd_tab_layout.setTabTextColors(Color.parseColor("#74778C"), resColor(R.color.color_white))

        listTitle.add("日")
        listTitle.add("周")
        listTitle.add("月")

        listTitle.forEach {
            abudd_tab_layout.addTab(abudd_tab_layout.newTab().apply { setText(it) })
        }
        // With three titles the limit is 2, so all three fragments stay alive when the user
        // changes tabs.
        abudd_pager_view.offscreenPageLimit = listTitle.size - 1
        abudd_pager_view.adapter = FmHomePagerAdapter(supportFragmentManager, listFragment(), listTitle)
        // Swiping is off, so pages change through the tabs.
        abudd_pager_view.setScrollEnable(false)
        abudd_pager_view.addOnPageChangeListener(this)
        // This runs last, after the adapter and the page listener are in place.
        abudd_tab_layout.setupWithViewPager(abudd_pager_view)
    }

}
