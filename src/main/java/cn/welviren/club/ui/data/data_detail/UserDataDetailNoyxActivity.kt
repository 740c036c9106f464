/*
 * Supplies BaseUserDataDetailActivity with three FmUserDataDetailNoyx pages, a title and
 * share-type code 3. Bar selections reported by the first page are kept in the inherited
 * barChartSelectedDate.
 */
package cn.welviren.club.ui.data.data_detail

import androidx.fragment.app.Fragment

import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.data.IBarchartSelectedListener
import cn.welviren.club.fragment.data.data_detail.FmUserDataDetailNoyx
import cn.welviren.club.ui.data.BaseUserDataDetailActivity

import java.util.ArrayList

class UserDataDetailNoyxActivity : BaseUserDataDetailActivity(), IBarchartSelectedListener {

    override fun listFragment(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        // Index 0 is the only page registered to call onBarchartSelected, because the other two
        // get no listener.
        list.add(FmUserDataDetailNoyx
                .instance(0)
                .apply {
                    setOnBarchartSelectedListener(this@UserDataDetailNoyxActivity)
                })
        list.add(FmUserDataDetailNoyx.instance(1))
        list.add(FmUserDataDetailNoyx.instance(2))
        return list
    }

    override fun onBarchartSelected(b: ShareDataDailyBean) {
        // Overwrites any earlier selection, so only the latest bar the first page reports is kept.
        barChartSelectedDate = b
    }

    override fun dailyShareType(): Int {
        return 3
    }

    override fun title(): String {
        return "无氧运动"
    }

}
