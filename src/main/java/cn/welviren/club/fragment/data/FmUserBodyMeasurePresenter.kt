/*
 * Forwards three body-measure requests to FmUserDataMainModel and reports each result to the
 * attached IUserBodyMeasureView. Every request follows the same pattern. On error the view's
 * onFailed is called directly. On success, onLoaded runs only if isDataAvailable() returns true.
 * Because all three requests report through the same onLoaded, a view that issues more than one
 * must tell the answers apart from the response itself.
 */
package cn.welviren.club.fragment.data

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import com.lzy.okgo.model.Response

class FmUserBodyMeasurePresenter : BasePresenter<IUserBodyMeasureView>() {

    private val model = FmUserDataMainModel()

    fun bodyMeasure(testId: String) {
        model.bodyMeasure190313(testId, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Unlike onSuccess, this path has no isDataAvailable() check.
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    mvpView.onLoaded(response)
                }
            }
        })
    }

    fun bodyMeasureHistory(page: Int) {
        model.bodyMeasureHistory190313(page, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    mvpView.onLoaded(response)
                }
            }
        })
    }

    fun bodyMeasureShareBestUrl() {
        model.bodyMeasureDataBestShareUrl(object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    mvpView.onLoaded(response)
                }
            }
        })
    }

    /**
     * Returns the single model instance that all three requests go through.
     */
    override fun getModel4Tag(): BaseModel {
        return model
    }

}
