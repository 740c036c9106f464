/*
 * Holds an optional list of picture URL strings, null until assigned.
 */
package cn.welviren.club.bean.data

data class DataShareBestUrl(
        var picUrl: ArrayList<String>? = null
)
