package cn.welviren.club.bean.club

/**
 * 俱乐部邀约运动-确认邀约
 *
 */
data class InviteExerciseConfrimBean(
    var address: String? = "",
    var storeName: String? = "",
    var deptPhone: String? = "",
    var time: String? = "",
    var membershipcardName: String? = ""
)
