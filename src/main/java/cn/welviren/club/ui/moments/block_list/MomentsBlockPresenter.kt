/*
 * Connects MomentsBlockModel's requests to the IMomentBlockListView callbacks. Each method gives
 * the model a GzStringCallback that sends errors to onFailed and successes to onLoaded or
 * onUserRemoved. A success is passed on only when isDataAvailable holds, while an error is always
 * passed on. getModel4Tag hands the model to the base presenter.
 */
package cn.welviren.club.ui.moments.block_list

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.fragment.BaseMomentsPresenter
import cn.welviren.club.utils.BaseModel

import com.lzy.okgo.model.Response

class MomentsBlockPresenter : BaseMomentsPresenter<IMomentBlockListView>() {

    val model: MomentsBlockModel = MomentsBlockModel()

    fun blockList(page: Int) {
        model.blockList(page, object : GzStringCallback() {
            override fun onError(e: Response<String>?) {
                super.onError(e)
                // Removal errors call this same onFailed as list errors, so the view cannot tell
                // which request failed.
                mvpView.onFailed()
            }

            override fun onSuccess(e: Response<String>?) {
                super.onSuccess(e)
                if (isDataAvailable) {
                    mvpView.onLoaded(e)
                }
            }
        })
    }

    fun removeUser(targetId: String) {
        model.removeUser(targetId, object : GzStringCallback() {
            override fun onError(e: Response<String>?) {
                super.onError(e)
                mvpView.onFailed()
            }

            override fun onSuccess(e: Response<String>?) {
                super.onSuccess(e)
                if (isDataAvailable) mvpView.onUserRemoved(e)
            }
        })
    }


    override fun getModel4Tag(): BaseModel = model

}
