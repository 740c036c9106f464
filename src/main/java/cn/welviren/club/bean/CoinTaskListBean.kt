package cn.welviren.club.bean

/**
 * 功能：动力金首页奖励列表 domain
 */

data class CoinTaskListBean(
        var name: String? = "", // 任务名称
        var quantity: Int = 0, //任务次数
        var upperLimit: Int = 0, //最大获得次数
        var taskstatus: Int = 0, // 任务是否完成
        var scoreNum: Int = 0, // 获得0动力币/次
        var amount: Int = 0, // 总动力币数量
        var empty_flag: Int = 0, //是否为空
        var memo: String? = "" //备注，长说明
)
