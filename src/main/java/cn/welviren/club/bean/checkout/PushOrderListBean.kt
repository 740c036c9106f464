/*
 * Holds one pushed checkout order: its ids, quantity and award quantity, original, receivable and
 * discount prices, store, brand and sale details, and expiry and registration times kept as
 * strings. It also holds coupon and gift-money flags and an optional nested product record. Every
 * property is mutable and has a default, so a bean can be built empty and filled in afterwards.
 */
package cn.welviren.club.bean.checkout

/**
 * The generated equals, hashCode and copy use every constructor property. copy is shallow, so a
 * copied bean shares the same productInfo object.
 */
data class PushOrderListBean(
    var flag_empty: Int = 0,
    var pushOrderId: String = "",

    var voucherId: String = "",
    var memberId: String = "",
    var pushOrderType: Int = 0,
    var productId: String = "",

    var num: Int = 0,
    var awardquantity: Int = 0,
    var originalPrice: Double = 0.0,
    var receivable: Double = 0.0,

    var discountPrice: Double? = 0.0,
    var storeName: String = "",
    var saleId: String? = "",
    var saleName: String? = "",

    var expiredtime: String = "",
    var regDate: String = "",

    var storeId: String? = "",
    var brandId: String? = "",
    var brandName: String = "",
    var storeNum: Int? = 0,
    var productInfo: PInfo? = null,

    var canusecoupon: Boolean = false,
    var canusegiftmoney: Boolean = false,
    var isusecoupon: Boolean = false,
    var isusegiftmoney: Boolean = false
) {
    /**
     * Because PInfo is inner, each instance holds its creating PushOrderListBean and needs one to
     * be built. It is not a data class, so equality is by identity.
     */
    inner class PInfo(
        var id: String = "",                    //STRING	数据id
        var picurl: String = "",                //STRING	产品图片路径
        var head: String? = "",                 //STRING	教练头像
        var coachcoursePic: String? = "",       //String	教练课程图片
        var coachName: String = "",             //STRING	教练姓名
        var productName: String = "",           //STRING	产品名
        var name: String = "",                  //STRING	产品名称（教练 +课程）
        var courseType: String = "",            //String	课程类型
        var productId: String = "",             //STRING 产品ID
        var coachId: String = "",               //String	教练ID
        var priceName: String = "",             //STRING	价格名称
        var priceId: String = "",               //STRING	价格ID
        var price: Double? = 0.0,                   //DOUBLE	价格
        var validity: Int = 0,                     //INT	有效期（购买日期加上有效期等于到期日期）
        var cardType: String? = "",              //String	商品卡级别
        var times: Int = 0,                        //INT	有效次数
        var par: Double? = 0.0,                     //double	公允价值
        var admission: Double? = 0.0,               //double	费率
        var firstCard: Boolean? = false,
        var autoStart: Int = 0
    )
}
