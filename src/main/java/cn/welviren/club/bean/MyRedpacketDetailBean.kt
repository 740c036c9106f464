/*
 * Holds red packet detail fields and fills them from a list bean, turning its numeric category
 * into a label.
 */
package cn.welviren.club.bean

/**
 * 红包详情数据
 *
 */
data class MyRedpacketDetailBean(
        var products: String = "",
        var couponName: String = "",
        var couponCategory: String = "",
        var productDetail: String = "",
        var endtime: String = "",
        var starttime: String = ""
) : BaseRespose() {

    /**
     * A null bean resets every copied field to empty; products is never touched here.
     */
    fun copyOf(bean: MyRedpacketListBean?) {
        couponName = bean?.couponName ?: ""
        productDetail = bean?.let { it.productDetail.toString() } ?: ""
        endtime = bean?.endtime ?: ""
        starttime = bean?.starttime ?: ""
        // For example, category 2 gives 现金红包, while null or any unlisted value gives 其他.
        couponCategory = when (bean?.category) {
            0 -> "直减券"
            1 -> "抵扣券"
            2 -> "现金红包"
            3 -> "满减券"
            else -> "其他"
        }
    }

}
