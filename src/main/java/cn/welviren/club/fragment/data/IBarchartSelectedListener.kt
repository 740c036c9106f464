/*
 * Callback fired with the daily share bean of a selected bar.
 */
package cn.welviren.club.fragment.data

import cn.welviren.club.bean.data.ShareDataDailyBean

interface IBarchartSelectedListener {
    fun onBarchartSelected(ge: ShareDataDailyBean)
}
