/*
 * Holds one store row for a store list: construction always appends "km" to distances, getLocation
 * adds it only when absent, and getSelected reads null as false.
 */
package cn.welviren.club.bean

data class LoginClubStoreListBean(
        var distances: String = "0.00",
        var brandId: String? = "",
        var storeName: String? = "",
        var addr: String? = "",
        var storeId: String? = "",
        var storePic: String? = "",
        var flag_empty: Int = 0,
        var isSelected: Boolean? = false
) {

    init {
        distances = "$distances${"km"}"
    }

    fun getLocation() = if (distances.endsWith("km")) distances else "$distances${"km"}"

    fun getSelected() = isSelected ?: false
}
