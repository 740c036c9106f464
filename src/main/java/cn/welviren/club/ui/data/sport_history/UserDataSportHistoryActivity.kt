/*
 * Builds the exercise history screen from three FmUserExerciseHistory pages on
 * BaseUserDataDetailActivity, with share-type code 1 and a title. The first page reports the
 * selected bar to this activity, which stores it in the inherited barChartSelectedDate.
 */
package cn.welviren.club.ui.data.sport_history

import androidx.fragment.app.Fragment

import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.fragment.data.IBarchartSelectedListener
import cn.welviren.club.fragment.data.exercise_history.FmUserExerciseHistory
import cn.welviren.club.ui.data.BaseUserDataDetailActivity

import java.util.ArrayList

class UserDataSportHistoryActivity : BaseUserDataDetailActivity(), IBarchartSelectedListener {

    override fun listFragment(): ArrayList<Fragment> {
        // The fully qualified name and the imported ArrayList refer to the same class.
        val list = java.util.ArrayList<Fragment>()
        // Only the page at index 0 is given this activity as its listener, so selections made on
        // pages 1 and 2 are not passed in through this wiring.
        list.add(FmUserExerciseHistory
                .instance(0)
                .apply {
                    setOnBarchartSelectedListener(this@UserDataSportHistoryActivity)
                })
        list.add(FmUserExerciseHistory.instance(1))
        list.add(FmUserExerciseHistory.instance(2))
        return list
    }

    override fun onBarchartSelected(b: ShareDataDailyBean) {
        barChartSelectedDate = b
    }

    override fun dailyShareType(): Int {
        return 1
    }

    override fun title(): String {
        return "运动历史"
    }
}
