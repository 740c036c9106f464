package cn.welviren.club.bean

/**
 * 现金券列表数据
 */
data class MyRedpacketCashListBean(
        var name: String = "",
        var regdate: String = "",
        var price: Double = 0.0,
        var emptyFlag: Int = 0
)
