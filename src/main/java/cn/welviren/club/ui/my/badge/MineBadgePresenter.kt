/*
 * Forwards badge requests to MineBadgeModel and routes each reply to the attached view. Every
 * callback runs the base callback first, then sends errors to mvpView.onFailed and successes to
 * mvpView.onLoaded, but only while isDataAvailable() is true. All three requests share one
 * onLoaded, so a view that issues more than one receives every response through the same method.
 * The model is passed to BasePresenter through getModel4Tag.
 */
package cn.welviren.club.ui.my.badge

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import cn.welviren.club.utils.GzSpUtil
import com.lzy.okgo.model.Response

class MineBadgePresenter : BasePresenter<IMineBadgeView>() {

    private val model = MineBadgeModel()

    override fun getModel4Tag(): BaseModel = model

    fun tabs(memberId: String) {
        model.tabs(memberId, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                // Errors reach the view without the isDataAvailable check used on success.
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // A successful response is dropped when isDataAvailable() returns false.
                if (isDataAvailable()) {
                    mvpView.onLoaded(response)
                }
            }
        })
    }

    fun wall(memberId: String) {
        model.wall(memberId, object : GzStringCallback() {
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

    fun mineBadges(type: String) {
        // The signed-in user's id is always used, so badgeWall sends type 0.
        model.badgeWall(GzSpUtil.instance().userId(), type, object : GzStringCallback() {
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
