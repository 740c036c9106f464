/*
 * Login response extending BaseRespose with a nullable brand list and registration flag.
 */
package cn.welviren.club.bean

class LoginClubBean : BaseRespose() {
    var brandsList: ArrayList<LoginClubListBean>? = null
    var isRegister: String? = ""
}
