/*
 * Relays enterprise account requests from the view to EnterpriseAccountModel and routes every
 * answer back to the attached IEnterpriseView. Each of the three request methods sends errors to
 * onFailed and successes to onLoaded. A view that issues more than one kind of request must
 * therefore tell the responses apart itself.
 */
package cn.welviren.club.ui.my.enterprise

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import com.lzy.okgo.model.Response

/**
 * 企业账户 presenter
 */
class EnterpriseAccountPresenter : BasePresenter<IEnterpriseView>() {

    val model = EnterpriseAccountModel()

    override fun getModel4Tag(): BaseModel = model

    /*index*/
    fun indexList(page: Int) {
        model.indexList(page, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // Successes are forwarded only while isDataAvailable() holds. Errors above are
                // forwarded without that check.
                if (isDataAvailable()) {
                    mvpView.onLoaded(response)
                }
            }
        })
    }

    /*恢复设置*/
    fun restore(memberCardId: Int) {
        // The restore response reaches the same onLoaded as the list response.
        model.restoreSettings(memberCardId, object : GzStringCallback() {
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

    /*history*/
    fun history(page: Int) {
        model.history(page, object : GzStringCallback() {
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
}
