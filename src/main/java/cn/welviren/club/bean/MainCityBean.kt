package cn.welviren.club.bean

/**
 * common bean not base
 *
 * */
data class MainCityBean(var city: String? = "",
                        var cityId: String? = "",
                        var flag_empty: Int = 0)
