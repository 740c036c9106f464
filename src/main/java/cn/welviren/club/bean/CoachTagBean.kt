package cn.welviren.club.bean

/**
 * 功能：教练标签
 */
class CoachTagBean(var id: String? = "",
                   var tagId: String? = "",
                   var tagName: String? = "")
