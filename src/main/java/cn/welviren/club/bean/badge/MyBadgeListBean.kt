package cn.welviren.club.bean.badge

/**
 * 勋章: 勋章墙/我的勋章列表的一项, 也是勋章详情(正面)接口的 data
 * status "1" 已获得; type 1 马拉松完赛勋章; scale 获得进度(百分比)
 */
data class MyBadgeListBean(
        var medalId: String? = "",
        var medalname: String? = "",
        var medalpic: String? = "",
        var medaltitle: String? = "",
        var medaldescribe: String? = "",
        var medalfrontpic: String? = "",
        var medalbackpic: String? = "",
        var status: String? = "",
        var datetime: String? = "",
        var scale: Double? = 0.0,
        var type: Int? = 0,
        var memberId: String? = "",
        var marathonId: String? = "",
        var marathonName: String? = "",
        var marathonurl: String? = "",
        var sportrecordId: String? = "",
        var memberMedalCount: Int = 0,
        var medalnum: String? = "",
        var regdate: String? = ""
) : java.io.Serializable
