package cn.welviren.club.bean

/**
 * 功能：我的动力金币 domain
 */

data class CoinHistoryListBean(
        var name: String? = "", //名字
        var regdate: String? = "", //入账时间
        var scorenum: Int = 0, //动力金数量
        var empty_flag: Int = 0 //标识空值
)
