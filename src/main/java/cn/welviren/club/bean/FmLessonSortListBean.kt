package cn.welviren.club.bean

/**
 * All fields have defaults, so it builds without arguments. serviceLeval is a string defaulting to
 * "0.0".
 */
class FmLessonSortListBean(

    var state: Int = 0,      //状态 0 回调的数据有效
    var type: Int = 0,   //0 正常  1取消

    var courseId: String? = "",  //  课程Id
    var image: String? = "", //  图片
    var curriculumName: String? = "", //  课程名称
    var coachName: String? = "", //  教练名称
    var startTime: String? = "", //  开始时间
    var endTime: String? = "", //  结束时间
    var storeName: String? = "", //  俱乐部名称
    var classRoom: String? = "", //  教室地点
    var times: Int = 0, //  第几节
    var cancel: Int = 0, //  判断是否可以取消约课
    var serviceLeval: String? = "0.0" //  评星

)
