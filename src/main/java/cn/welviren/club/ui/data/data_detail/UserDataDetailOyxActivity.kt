/*
 * Fills BaseUserDataDetailActivity with three FmUserDataDetailOyx pages, a title and share-type
 * code 2. The activity listens to the first page so that the bar tapped there lands in the
 * inherited barChartSelectedDate.
 */
package cn.welviren.club.ui.data.data_detail

import androidx.fragment.app.Fragment

import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.data.IBarchartSelectedListener
import cn.welviren.club.fragment.data.data_detail.FmUserDataDetailOyx
import cn.welviren.club.ui.data.BaseUserDataDetailActivity

import java.util.ArrayList

class UserDataDetailOyxActivity : BaseUserDataDetailActivity(), IBarchartSelectedListener {

    override fun listFragment(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        // The apply block registers the listener on the page at index 0 only, before the list is
        // returned.
        list.add(FmUserDataDetailOyx
                .instance(0)
                .apply {
                    setOnBarchartSelectedListener(this@UserDataDetailOyxActivity)
                })
        list.add(FmUserDataDetailOyx.instance(1))
        list.add(FmUserDataDetailOyx.instance(2))
        return list
    }

    override fun onBarchartSelected(b: ShareDataDailyBean) {
        // Each call replaces the previous value, so the latest selection wins.
        barChartSelectedDate = b
    }

    override fun dailyShareType(): Int {
        return 2
    }

    override fun title(): String {
        return "有氧运动"
    }

}
