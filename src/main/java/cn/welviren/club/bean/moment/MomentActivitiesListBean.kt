package cn.welviren.club.bean.moment

//  "coverPic": "string",
//  "endDate": "string",
//  "flag_empty": 0,
//  "join": 0,
//  "memberSignCount": 0,
//  "name": "string",
//  "pageUrl": "string",
//  "shareImage": "string",
//  "shareSubtitle": "string",
//  "shareTitle": "string",
//  "startDate": "string",
//  "status": 0
data class MomentActivitiesListBean(
    var coverPic: String? = "",
    var name: String? = "",
    var startDate: String? = "",
    var endDate: String? = "",
    var pageUrl: String? = "",
    var status: Int = 0,
    var join: Int = 0,
    var shareTitle: String? = "",
    var shareSubtitle: String? = "",
    var shareImage: String? = "",
    var memberSignCount: Int = 0,
    var flag_empty: Int = 0,
)
