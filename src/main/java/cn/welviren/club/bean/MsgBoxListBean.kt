package cn.welviren.club.bean

/**
 * 消息框 list 数据
 */
class MsgBoxListBean(
        var msgType: Int = 0,
        var count: Int = 0,
        var type: Int = 0,
        var createdate: String? = "",
        var title: String? = "",
        var content: String? = ""
)
