/*
 * Connects the purchase view to BuyProductModel, with each public method starting one request and
 * routing its outcome to IBuyProductView. The three list requests pass the raw response to
 * onDataLoaded, so the view must know which list it asked for. The leave confirmation instead
 * parses the body with Gson into BaseRespose and calls onLoadLeaveSuccess. Every error is logged
 * and reported through onLoadFailed with the response's toString. Successes reach the view only
 * while isDataAvailable is true.
 */
package cn.welviren.club.ui.home.buy

import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import cn.welviren.club.utils.GzLog
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * H5购买页面
 */
class BuyProductPresenter : BasePresenter<IBuyProductView>() {

    /**
     * The runtime class's simple name, used only as the log tag.
     */
    private val TAG = this::class.java.simpleName
    private val model = BuyProductModel()

    override fun getModel4Tag(): BaseModel {
        return model
    }

    //获取商品列表
    fun getProductList(clubId: String, storeId: String, coachId: String, page: Int, type: String) {
        model.getProductList(clubId, storeId, coachId, page, type, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                // The response is dereferenced with !!, so a null response raises
                // NullPointerException here before the view is told. The body is read only for the
                // log line.
                GzLog.e(TAG, "onError: 商品列表 Failed${response!!.body()}".trimIndent())
                // The view receives response.toString(), not the body, as its failure message.
                mvpView.onLoadFailed(response.toString())
            }
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable) {
                    // The raw string response is passed on unparsed, and the view decides how to
                    // read it.
                    mvpView.onDataLoaded(response!!)
                }
            }
        })
    }

    //获取私教列表
    fun getCoachList(clubId: String, storeId: String, page: Int) {
        model.getCoachList(clubId, storeId, page, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                GzLog.e(TAG, "onError: 商品列表 Failed${response!!.body()}".trimIndent())
                mvpView.onLoadFailed(response.toString())
            }
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable) {
                    // The coach list shares onDataLoaded with the product list, so both arrive at
                    // the view through the same callback.
                    mvpView.onDataLoaded(response!!)
                }
            }
        })
    }

    //获取请假列表
    fun getLeaveList(clubId: String) {
        model.getLeaveList(clubId, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                GzLog.e(TAG, "onError: 请假列表 Failed${response!!.body()}".trimIndent())
                mvpView.onLoadFailed(response.toString())
            }
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable) {
                    // The leave list is also delivered raw through onDataLoaded, the same callback
                    // as the product and coach lists.
                    mvpView.onDataLoaded(response!!)
                }
            }
        })
    }

    //确认请假
    fun okLeave(clubId: String, orderId: String, startDate: String, duration: String) {
        model.okLeave(clubId, orderId, startDate, duration, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                GzLog.e(TAG, "onError: leave Failed${response!!.body()}".trimIndent())
                mvpView.onLoadFailed(response.toString())
            }
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable) {
                    // A new Gson is created for each successful confirmation.
                    val gson = com.google.gson.Gson()
                    // The body is mapped onto BaseRespose. A body that is not valid JSON for that
                    // type makes Gson throw here, and in that case onLoadLeaveSuccess is not
                    // called.
                    val base: BaseRespose = gson.fromJson(response!!.body(), object : TypeToken<BaseRespose>() {}.type)
                    mvpView.onLoadLeaveSuccess(base)
                }
            }
        })
    }

}
