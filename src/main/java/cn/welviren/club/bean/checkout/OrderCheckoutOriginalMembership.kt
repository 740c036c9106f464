/*
 * Holds one membership card offer for checkout as a plain class, not a data class, so equality
 * compares references and there is no generated copy or toString.
 */
package cn.welviren.club.bean.checkout

/**
 * Every parameter has a default, so a call with no arguments yields empty strings, zeros and null
 * stores; times is a String while validity, storeNum, autoStart and vacation are Ints.
 */
class OrderCheckoutOriginalMembership(
    val id: String = "",                                        // ID
    val membershipCardId: String? = "",      // 会籍卡ID
    val membershipCardStoreId: String? = "", // 会籍卡所属门店ID
    val membershipCardClubId: String? = "",  // 会籍卡所属会所ID
    val name: String = "",                                      // 会籍名称
    val type: String = "",                                      // 会籍类型
    val validity: Int = 0,                          // 会籍有效期
    val cardType: String = "",                      // 会籍卡类型
    val price: Double = 0.0,              // 会籍卡金额
    val times: String = "",                                     // 有效期内使用次数，注意，是字符串类型
    val storeNum: Int = 0,                         // 适用门店数量
    val par: Double = 0.0,                // PAR




    val admission: Double = 0.0,          // 入场价格
    val autoStart: Int = 0,                        // 是否自动激活（0-否，1-是）
    val description: String = "",                               // 说明
    val vacation: Int = 0,                         // 有效期内允许使用时长（0-一直允许
    val avaliableStores: List<ApplicableStoresBean>? = null, // 可使用门店数组
    val membershipManagerName: String? = "", // 店管名称
    val membershipManagerId: String? = ""    // 店管ID
)
