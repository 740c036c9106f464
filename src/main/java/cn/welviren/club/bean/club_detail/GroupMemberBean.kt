/*
 * Holds one group member's name and join date and formats the date for display.
 */
package cn.welviren.club.bean.club_detail

import cn.welviren.club.utils.GzCharTool

class GroupMemberBean(
        var flag_empty: Int = 0,
        var name: String? = "",     //姓名
        var regdate: String? = ""    //入团时间
) {
    /** 入团时间 */
    fun getJoinTime(): String {
        // regdate must be non-null; an empty value shows "--" instead of a yyyy-MM-dd date.
        return if (regdate!!.isNotEmpty()) {
            GzCharTool.formatNormalDateWithPattern(
                    "yyyy-MM-dd", regdate
            )
        } else "--"
    }
}
