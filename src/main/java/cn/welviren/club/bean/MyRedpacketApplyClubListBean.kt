package cn.welviren.club.bean

/**
 * 应用的门店列表数据
 *
 */
data class MyRedpacketApplyClubListBean(
        var storeName: String = "",
        var locateX: String = "",
        var locateY: String = "",
        var address: String = "",
        var distances: Double = 0.0,
        var emptyFlag: Int = 0
) {
}
