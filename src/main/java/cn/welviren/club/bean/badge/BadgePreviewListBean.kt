package cn.welviren.club.bean.badge

//徽章预览
class BadgePreviewListBean(
        var medalpic :String = "" ,     //图片
        var medalname :String = "" ,    //名字
        var scale :Double = 0.0 ,
        var medaldescribe :String = "" , //描述
        var status :Int = 0 ,
        var typeId :String = "" ,
        var datetime :String = "",
        var medalId:String = "",
        var typeName : String = "" //类型名
) {

}
