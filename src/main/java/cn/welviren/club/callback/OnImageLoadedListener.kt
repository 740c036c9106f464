/*
 * Callback that reports either loaded data of type T or a failure message.
 */
package cn.welviren.club.callback

/**
 *
 * Describe :    图片加载的回调
 */
interface OnImageLoadedListener<in T> {

    fun onLoaded(data: T?)
    fun onFailed(message: String?)
}
