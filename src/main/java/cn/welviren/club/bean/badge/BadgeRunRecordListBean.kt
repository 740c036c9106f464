package cn.welviren.club.bean.badge

//跑步记录
data class BadgeRunRecordListBean(
        var rank :String = "" ,
        var memberId :String = "" ,
        var marathonId :String = "" ,
        var sportrecordId :String = "" ,
        var duration :String = "" ,     //时间
        var regdate :String = ""        //日期
) {

}
