/*
 * Holds a team's member list and capacity numbers, and picks the footer text shown under the list.
 */
package cn.welviren.club.bean

import cn.welviren.club.bean.club_detail.GroupMemberBean

//团队成员
class TeamListBean(
    var surplusTeamSize: Int = 0,//团队剩余个数,大于0显示可邀请文本
    var maxTeamSize: Int = 0,//该团队最大可添加用户个数
    var moreThanSize: Boolean,//该团队是否超出用户数上限
    var list: ArrayList<GroupMemberBean>
) : BaseRespose() {

    /**
     * Free seats take priority over moreThanSize: a surplus of 2 shows the invite line even when
     * the team is over its limit, and if neither case applies the text is empty.
     */
    fun getBottomValue(): String = when {
        surplusTeamSize > 0 -> "还可以邀请${surplusTeamSize}位小伙伴加入"
        moreThanSize -> "您所在团体当前还绑定其他团体卡，此团体卡目前使用人数上限为${maxTeamSize}人。如有疑问请联系俱乐部~"
        else -> ""
    }
}
