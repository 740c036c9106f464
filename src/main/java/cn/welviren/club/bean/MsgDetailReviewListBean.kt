package cn.welviren.club.bean

import cn.welviren.club.bean.moment.TopicItemBean

/**
 * Describe: 消息详情；显示评论（回复）列表；
 *
 * 消息接口数据
 */
data class MsgDetailReviewListBean(
        var sendPic: String? = "",
        var sendId: String? = "",
        var sendName: String? = "",
        var sendSex: String? = "",
        var type: String? = "",
        var messageId: String? = "",
        var regDate: String? = "",
        var createdate: String? = "",
        var msgInfoContent: String? = "",
        var msgInfoNickname: String? = "",
        var msgInfoPic: String? = "",
        var remarkName2: String? = "",
        var remarkName: String? = "",
        var commentContent: String? = "",
        var commentId: String? = "",
        var userId: String? = "",
        var content: String? = "",
        var isRead: Int = 0,
        var msgInfoId: String? = "",
        var msgDeleted: String? = "",
        var commentDeleted: String? = "",
        var title: String? = "",
        var topicList: List<TopicItemBean>? = null, //话题信息

        var flagEmpty: Int = 0
)
