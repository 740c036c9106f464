/*
 * Reports when basic info finishes loading and when every request, coupons included, completes.
 */
package cn.welviren.club.ui.buy.check

interface IOrderBasicInfoLoadedCallback {
    //基础信息加载完毕
    fun onBasicInfoLoaded()

    //所有请求完毕(包括优惠券) 可以可用
    fun onRequestCompleted()
}
