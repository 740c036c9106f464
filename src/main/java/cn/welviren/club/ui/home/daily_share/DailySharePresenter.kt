/*
 * Connects DailyShareModel to an attached view. Each public method starts one request and routes
 * its reply to the view. Errors always reach onFailed. A success is delivered only when the
 * callback's isDataAvailable holds. The two data-share replies also require the view to implement
 * IShareDataView. The view must stay attached until the replies land, because every callback
 * dereferences mvpView with !!.
 */
package cn.welviren.club.ui.home.daily_share

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import cn.welviren.club.utils.GzLog
import com.lzy.okgo.model.Response

class DailySharePresenter : BasePresenter<IDailyShareView>() {
    val model = DailyShareModel()

    /**
     * Exposes the single model instance to BasePresenter through this override.
     */
    override fun getModel4Tag(): BaseModel? = model

    fun shareInfo(sdate: String) {
        GzLog.e(javaClass.name, "分享的信息所在的日期 :$sdate")
        model.shareBasicInfo(sdate, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView!!.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // If isDataAvailable is false after super.onSuccess, the reply is dropped
                // silently, and onFailed is not called either.
                if (isDataAvailable) mvpView!!.onLoaded(response)
            }
        })
    }

    fun shareDataInfo(sdate: String) {
        model.shareDataInfo(sdate, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView!!.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                // A view that implements only IDailyShareView gets no success call from this
                // request, though it still gets onFailed on error.
                if (isDataAvailable && mvpView is IShareDataView)
                    (mvpView as IShareDataView).onLoaded(response)
            }
        })
    }

    fun shareDataCover(
        shareImgId: String,
        shareCopywriting: String
    ) {
        // Passes the ids through in the model's order: image id, then copywriting id.
        model.shareDataCover(shareImgId, shareCopywriting, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView!!.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable && mvpView is IShareDataView)
                    (mvpView as IShareDataView).onCoverLoaded(response)
            }
        })
    }


}
