/*
 * Holds two nullable integers, operatorType and networkType, both starting at -1.
 */
package cn.welviren.club.bean

class OneKeyStatusBean {
    var operatorType: Int? = -1
    var networkType: Int? = -1
}
