/*
 * Holds a club's vigor balance, added amount, share and a list of dated vigor entries as a
 * response type; copy(other) overwrites all five fields in place.
 */
package cn.welviren.club.bean.club

import cn.welviren.club.bean.BaseRespose

/**
 * 俱乐部活力
 *
 */
data class ClubVigorInfoBean(
    var vitalityNum: String? = "0",     //活力余额
    var accountNum: String? = "0",     //增加活力数量
    var percent: Double? = 0.0,           //占比
    var type: Int = 1,
    var vitalitylist: ArrayList<VigorBean>? = ArrayList()
) : BaseRespose() {

    fun copy(other: ClubVigorInfoBean) {
        this.vitalityNum = other.vitalityNum
        this.accountNum = other.accountNum
        this.percent = other.percent
        this.type = other.type
        // A null list from other becomes a new empty list; otherwise the same list object is
        // shared, not duplicated.
        this.vitalitylist = if (other.vitalitylist == null) arrayListOf() else other.vitalitylist
    }


    inner class VigorBean(
        var vitalityNum: String? = "",        //活力值
        var regdate: String? = ""       //到账时间
    )
}
