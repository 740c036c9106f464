/*
 * Wraps each TmpEventModel request in a callback that forwards its outcome to the ITmpEventsView.
 * Every error calls onFailed directly, while a success reaches the view only when isDataAvailable
 * is true. The check-in action reports through onConfirm; the check-in data and red packet detail
 * requests both report through onLoaded, so a view using both must tell the replies apart itself.
 * One model instance serves all requests, and getModel4Tag returns it to the base presenter.
 */
package cn.welviren.club.ui.events

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import com.lzy.okgo.model.Response

class TmpEventPresenter : BasePresenter<ITmpEventsView>() {

    private val model = TmpEventModel()

    /**
     * Returns the same instance whose tag every request here carries.
     */
    override fun getModel4Tag(): BaseModel {
        return model
    }

    fun dailyCheckConfirm() {
        model.dailyCheckConfirm(object : GzStringCallback() {
            // The error path calls the view without the isDataAvailable check that the success
            // path applies.
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // A successful reply is dropped silently when isDataAvailable is false, so the
                // view gets neither onConfirm nor onFailed.
                if (isDataAvailable) {
                    mvpView.onConfirm(response)
                }
            }
        })
    }

    fun dailyCheckData() {
        model.dailyCheckData(object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable) {
                    mvpView.onLoaded(response)
                }
            }
        })
    }

    fun dailyCheckRedpacketDetail(page: Int) {
        model.dailyCheckRedpacketDetail(page, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // The response is forwarded as the nullable value the callback received.
                if (isDataAvailable)
                    mvpView.onLoaded(response)
            }
        })
    }

}
