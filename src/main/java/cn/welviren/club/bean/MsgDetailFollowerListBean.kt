/*
 * Holds one follower row of a message detail list. Every field is mutable and defaulted, so a row
 * can be built empty.
 */
package cn.welviren.club.bean

/**
 * As a data class, equality and copy cover all nine properties, flagEmpty included.
 */
data class MsgDetailFollowerListBean(
        var memberPic: String? = "",
        var date: String? = "",              // "2018-08-15"
        var sex: String? = "",               // "女"
        var isRead: Int = 0,                 // 1
        var remarkName: String? = "",        // ""
        var type: String? = "",
        var memberNickName: String? = "",
        var memberId: String? = "",
        var flagEmpty: Int = 0

)
