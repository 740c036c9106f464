/*
 * Data holder for one club entry; every field has a default, so no-argument construction works.
 */
package cn.welviren.club.bean

data class MultiClubListBean(
        var name: String? = "",
        var price: Double = 0.0,
        var addr: String? = "",
        var distance: Double = 0.0,

        var flag_empty: Int = 0
)
