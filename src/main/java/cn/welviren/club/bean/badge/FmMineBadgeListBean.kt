package cn.welviren.club.bean.badge

//我的徽章
class FmMineBadgeListBean (
        var typeName :String = "",
        var typeId :String = "" ,
        var obtainCount :Int = 0 ,
        var emptyFlag :Int = 0 ,
        var list :List<MyBadgeListBean>? = null
) {
}
