/*
 * Passes the gift-card screen's four requests to InviteUserExerciseModel and routes each reply to
 * the attached view. Every error calls onFailed on the base view. Every success first calls super,
 * then calls the matching callback, but only when isDataAvailable() holds and the view implements
 * IUserInviteExerciseView. The pairs are confirm to onConfirmCompleted, confirmInfo to
 * onLoadedInfo, confirmInfo2 to onLoadedInfo2 and confirmMemberCardRight to onLoaded.
 */
package cn.welviren.club.ui.overlord.give

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter

import com.lzy.okgo.model.Response

class InviteUserExercisePresenter : BasePresenter<IUserInviteBaseView>() {

    /**
     * The one model instance that issues every request here; getModel4Tag returns this same
     * object.
     */
    private val model: InviteUserExerciseModel = InviteUserExerciseModel()

    fun confirm(sphone: String, storeId: String, membersipcardId: String, type: String, bagId: String) {
        model.confirm(sphone, storeId, membersipcardId, type, bagId, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Errors skip the isDataAvailable check, so onFailed reaches any attached view;
                // the safe call does nothing when no view is attached.
                mvpView?.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // When this check fails, the success is dropped, and the view gets neither its
                // success callback nor onFailed.
                if (isDataAvailable()) {
                    mvpView?.run {
                        // The presenter is typed on the base view, so this check is required; a
                        // view that implements only IUserInviteBaseView receives failures but no
                        // successes.
                        if (this is IUserInviteExerciseView) {
                            // sphone is captured from the confirm call, so the view is told which
                            // number the gift was sent to.
                            onConfirmCompleted(response, sphone)
                        }
                    }

                }
            }
        })
    }

    fun confirmInfo(storeId: String, bagId: String) {
        model.confirmCardInfo(storeId, bagId, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView?.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    mvpView?.run {
                        if (this is IUserInviteExerciseView) {
                            onLoadedInfo(response)
                        }
                    }
                }
            }
        })
    }

    fun confirmInfo2() {
        model.confirmCardInfo2(object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView?.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    mvpView?.run {
                        if (this is IUserInviteExerciseView) {
                            onLoadedInfo2(response)
                        }
                    }
                }
            }
        })
    }

    fun confirmMemberCardRight() {
        model.confirmMemberCardRight(object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView?.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    mvpView?.run {
                        if (this is IUserInviteExerciseView) {
                            onLoaded(response)
                        }
                    }
                }
            }
        })
    }

    override fun getModel4Tag(): BaseModel {
        return model
    }
}
