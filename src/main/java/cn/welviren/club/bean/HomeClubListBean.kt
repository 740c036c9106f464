/*
 * Data class for one club list entry with store, address, brand, picture and status text; only
 * userId is non-nullable.
 */
package cn.welviren.club.bean

data class HomeClubListBean(var userId: String = "",
                            var storeId: String? = "",
                            var storeName: String? = "",
                            var address: String? = "",
                            var deptName: String? = "",
                            var brandName: String? = "",
                            var picUrl: String? = "",
                            var status: String? = "",
                            var flag_empty: Int = 0)
