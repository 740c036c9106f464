/*
 * Holds a team's name, id, creation date, capacity and master-card member, and builds display
 * strings from them.
 */
package cn.welviren.club.bean.club_detail

import cn.welviren.club.utils.GzCharTool

/**
 * 团队信息
 *
 */
class TeamInfoBean(
        var teamName: String = "--",    //团队名称
        var id: String? = "",            //团队ID
        var regdate: String? = "",      //创建时间
        var teamSize: Int = 0,        //团队最大容量
        var masterMobile: String? = "",   //主卡会员手机号
        var masterName: String? = ""     //主卡会员姓名
) {
    /** 卡片说明: 类型 2 显示主卡成员, 其余显示所属团队 */
    fun getCardContent(cardType: Int): String {
        // Only cardType 2 shows the master name and mobile joined by 一, e.g. A and 139 give
        // 团体主卡成员:A一139; a null field prints as "null".
        return if (cardType == 2) {
            "团体主卡成员:" + masterName + "一" + masterMobile
        } else "所属团队"
    }

    /** 创建日期 */
    fun getCreateTime(): String {
        return if (regdate!!.isNotEmpty()) {
            GzCharTool.formatNormalDateWithPattern(
                    "yyyy/MM/dd", regdate
            )
        } else "--"
    }

    /** 团队最大容量 */
    fun getMaxTeamNum(): String {
        // Concatenating with an empty string turns the Int into text, e.g. 5 gives "5".
        return "" + teamSize
    }
}
