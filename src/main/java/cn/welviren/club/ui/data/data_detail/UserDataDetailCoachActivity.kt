/*
 * Builds a three-page coach data screen on BaseUserDataDetailActivity by supplying its pages, its
 * title and share-type code 5. The bar that the first page reports as selected is stored in the
 * inherited barChartSelectedDate.
 */
package cn.welviren.club.ui.data.data_detail

import androidx.fragment.app.Fragment

import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.data.IBarchartSelectedListener
import cn.welviren.club.fragment.data.data_detail.FmUserDataDetailCoach
import cn.welviren.club.ui.data.BaseUserDataDetailActivity

import java.util.ArrayList

class UserDataDetailCoachActivity : BaseUserDataDetailActivity(), IBarchartSelectedListener {

    override fun listFragment(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        // Only the page built with index 0 gets this activity as its bar-selection listener; pages
        // 1 and 2 are added without one.
        list.add(FmUserDataDetailCoach
                .instance(0)
                .apply {
                    setOnBarchartSelectedListener(this@UserDataDetailCoachActivity)
                })
        list.add(FmUserDataDetailCoach.instance(1))
        list.add(FmUserDataDetailCoach.instance(2))
        return list
    }

    override fun onBarchartSelected(b: ShareDataDailyBean) {
        barChartSelectedDate = b
    }

    override fun dailyShareType(): Int {
        // Each sibling detail screen returns its own code here: 1 to 4 elsewhere, and 5 for this
        // one.
        return 5
    }

    override fun title(): String {
        return "私教课"
    }

}
