package cn.welviren.club.bean

//私教可预约的最小最大时间
class ReserveCoachSelectedTimeBean(
    var minimum: String? = "",//最小可预约时间
    var maximum: String? = ""//最大可预约时间
)
