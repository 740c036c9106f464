package cn.welviren.club.bean

/**
 * Describe:  H5 购买列表内容
 */
class H5BuyBean<T>(val content: List<T>? = null) {
}
