package cn.welviren.club.bean.checkout

/**
 * 优惠券适用门店
 */
data class ApplicableStoresBean(
        val name: String = "",
        val id: String = ""
)
