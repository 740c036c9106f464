/*
 * Holds an expiry date, a list of dated entries with states, and a list of integers.
 */
package cn.welviren.club.bean

data class NationalCommonConfirmBasicBean(
    var expiryDate: String? = "", //到期日期
    var selected: ArrayList<SelectedListBean>? = null,
    var days: ArrayList<Int>? = null

) : BaseRespose() {

    /**
     * As an inner class, each instance can only be created through an enclosing
     * NationalCommonConfirmBasicBean.
     */
    inner class SelectedListBean(
            var date: String? = "", //日期
            var state: Int = 0 //0-可选，1待确认，2待领取，3已使用
    )
}
