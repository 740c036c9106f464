/*
 * Provides BaseUserDataDetailActivity with three FmUserDataDetailTuanke pages, a title and
 * share-type code 4. The first page reports bar selections back here, and they are saved in the
 * inherited barChartSelectedDate.
 */
package cn.welviren.club.ui.data.data_detail

import androidx.fragment.app.Fragment

import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.data.IBarchartSelectedListener
import cn.welviren.club.fragment.data.data_detail.FmUserDataDetailTuanke
import cn.welviren.club.ui.data.BaseUserDataDetailActivity

import java.util.ArrayList

class UserDataDetailTuankeActivity : BaseUserDataDetailActivity(), IBarchartSelectedListener {

    override fun listFragment(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        // Only this first page, created with index 0, is given the activity as listener; pages 1
        // and 2 are plain.
        list.add(FmUserDataDetailTuanke
                .instance(0)
                .apply {
                    setOnBarchartSelectedListener(this@UserDataDetailTuankeActivity)
                })
        list.add(FmUserDataDetailTuanke.instance(1))
        list.add(FmUserDataDetailTuanke.instance(2))
        return list
    }

    override fun onBarchartSelected(b: ShareDataDailyBean) {
        // Replaces whatever was stored before with the newly selected bar.
        barChartSelectedDate = b
    }

    override fun dailyShareType(): Int {
        return 4
    }

    override fun title(): String {
        return "团操课"
    }

}
