package cn.welviren.club.bean

import cn.welviren.club.bean.moment.TopicItemBean

/**
 * 点赞消息列表数据
 */
data class MsgDetailReceivedLikesListBean(
        var sendPic: String? = "",
        var sendId: String? = "",
        var sendName: String? = "",
        var sendSex: String? = "",
        var type: String? = "",
        var messageId: String? = "",
        var messagetype: String? = "",
        var isRead: Int = 0,
        var regDate: String? = "",
        var createdate: String? = "",
        var msgInfoContent: String? = "",
        var msgInfoPic: String? = "",
        var msgInfoId: String? = "",
        var remarkName: String? = "",
        var commentContent: String? = "",
        var msgInfoNickname: String? = "",
        var userId: String? = "",
        var content: String? = "",
        var msgDeleted: String? = "",
        var commentDeleted: String? = "",
        var topicList: List<TopicItemBean>? = null,


        var flagEmpty: Int = 0       //标志是空view
)
