package cn.welviren.club.bean.checkout

/**
 * Member card smart checkout salers
 */
data class OrderCheckoutMCSalersItem(
        val name: String = "",
        val id: String = ""
)
