/*
 * Carries a user's basic profile as mutable nullable properties extending BaseRespose; defaults
 * are empty strings or zero, except userStateType, which starts at -1.
 */
package cn.welviren.club.bean

/**
 * 获取用户基本信息
 * */
class LoginUserInfoBean : BaseRespose() {

    var name: String? = ""
    var sex: String? = ""
    var birthday: Int? = 0
    var departmentName: String? = ""
    var userId: String? = ""
    var userStatus: String? = ""
    var userStateType:Int? = -1//用户星级
    var nickName: String? = ""
    var storeId: String? = ""
    var pic: String? = ""
    var type: Int? = 0
    var branchId: String? = ""
}
