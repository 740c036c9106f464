package cn.welviren.club.bean.badge

//我的徽章 (列表项与徽章详情)
class MyBadgeListBean(
        var medalId: String? = "",
        var medalname: String? = "",      //名字
        var medalpic: String? = "",       //图片
        var medaltitle: String? = "",     //未获得时的说明
        var medaldescribe: String? = "",  //描述
        var medalfrontpic: String? = "",
        var medalbackpic: String? = "",
        var medalnum: String? = "",       //第几位获得
        var status: String? = "",         //"1" 已获得
        var scale: Double = 0.0,          //进度
        var datetime: String? = "",
        var regdate: String? = "",
        var type: Int = 0,                //1 马拉松完赛
        var memberMedalCount: Int = 0,
        var memberId: String? = "",
        var sportrecordId: String? = "",
        var marathonId: String? = "",
        var marathonName: String? = "",
        var marathonurl: String? = ""
)
