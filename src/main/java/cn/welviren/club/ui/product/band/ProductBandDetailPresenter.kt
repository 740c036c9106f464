/*
 * Forwards the detail request to ProductBandDetailModel and routes the callback to the attached
 * view: errors always reach onFailed, while a success reaches onLoaded only when isDataAvailable()
 * is true.
 */
package cn.welviren.club.ui.product.band

import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter

import com.lzy.okgo.model.Response

/**
 * 手环详情 presenter
 */
class ProductBandDetailPresenter : BasePresenter<ProductBandDetailView>() {

    val model =
            ProductBandDetailModel()

    fun details(productId: String) {
        model.bandDetail(productId, object : GzStringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                mvpView.onFailed()
            }

            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable())
                    mvpView.onLoaded(response)
            }
        })
    }


    /**
     * Hands the model to the base presenter.
     */
    override fun getModel4Tag(): BaseModel? = model
}
