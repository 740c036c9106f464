package cn.welviren.club.bean.overlord_card

/**
 *
 * Describe :    选择运动 分类 运动类型
 */
data class InviteExerciseInfo2Bean(
        /*名称*/
        var storeName: String = "",
        var  validity  : String   = "",
        /*运动类型参加id*/
        var id: String = "",
        /*分类名称*/
        var categoryName: String = ""
)
