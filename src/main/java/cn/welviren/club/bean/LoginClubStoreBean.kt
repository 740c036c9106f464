/*
 * Response extending BaseRespose that carries a nullable list of store entries.
 */
package cn.welviren.club.bean

/**
 * 登录-选择某品牌会所 -- 门店
 */
class LoginClubStoreBean : BaseRespose() {
    var storesList: ArrayList<LoginClubStoreListBean>? = null

}
