package cn.welviren.club.ui.my.order.push

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.utils.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/**
 * The coroutine helpers the push-order presenter calls: a main-thread scope per presenter, a
 * wrapper that runs a Retrofit call off the main thread and turns a failure into an answer with
 * errorCode -1, and the Saas success check (errorCode 0).
 */
private val presenterScopes = WeakHashMap<BasePresenter<*>, CoroutineScope>()

val BasePresenter<*>.baseScope: CoroutineScope
    get() = synchronized(presenterScopes) { presenterScopes.getOrPut(this) { MainScope() } }

suspend fun <T> apiHandleData(call: suspend () -> T): Any? =
        try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: Exception) {
            BaseDataRespose<Any>().apply {
                errorCode = -1
                message = e.message ?: "网络异常"
            }
        }

fun BaseRespose.isSuccessK(): Boolean = errorCode == 0
