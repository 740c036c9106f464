/*
 * Shows a paged list of shower products and opens checkout when an item is tapped. The fragment
 * creates a BuyProductPresenter, attaches itself as its IBuyProductView, and reads the club and
 * store ids from the hosting activity's intent. Refresh and load-more set the page counter and ask
 * the presenter for the "shower" list. The presenter answers through onDataLoaded or onLoadFailed,
 * which end the refresh state, merge results into the shared datas list and pass it to
 * ShowerAdapter. The page field is moved before each request and read again when the answer
 * arrives.
 */
package cn.welviren.club.fragment.buy.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.OnItemOrChildClick
import cn.welviren.club.adapter.ShowerAdapter
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.H5BuyBean
import cn.welviren.club.bean.ShowerBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType
import cn.welviren.club.ui.home.buy.BuyProductPresenter
import cn.welviren.club.ui.home.buy.IBuyProductView
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_h5_to_native_list.*

class FmShowerList : BaseKtLazyFragment(),
        XRecyclerView.LoadingListener, OnItemOrChildClick<ShowerBean>,
        IBuyProductView {

    private val TAG = javaClass.simpleName
    private var okPresenter: BuyProductPresenter? = null
    private val datas = ArrayList<ShowerBean>()
    private var showerAdapter: ShowerAdapter? = null

    // Page of the request in flight, starting at 1; refresh resets it to 1 and load-more
    // increments it.
    private var page = 1
    private var clubId: String? = ""
    private var storeId: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5_to_native_list, container, false)
    }

    override fun initView() {
        okPresenter = BuyProductPresenter()
        okPresenter!!.attach(this)

        //data
        clubId = activity!!.intent.getStringExtra("sunpig_sp_user_brand_id")
        storeId = activity!!.intent.getStringExtra("sunpig_sp_user_store_id")
        //view
        arcll_h5_to_native_refresh_layout.layoutManager = LinearLayoutManager(activity)
        arcll_h5_to_native_refresh_layout.setHasFixedSize(true)
        arcll_h5_to_native_refresh_layout.setLoadingListener(this)
        showerAdapter = ShowerAdapter(activity!!, datas)
        showerAdapter!!.setOnItemClickLisener(this)
        arcll_h5_to_native_refresh_layout.adapter = showerAdapter
    }

    override fun data() {
        arcll_h5_to_native_refresh_layout.refresh()
    }

    override fun onInvisible() {

    }

    fun getShowerList() {
        // Both ids must be non-null here, otherwise the !! calls throw; the third argument is
        // always sent as an empty string.
        okPresenter!!.getProductList(clubId!!, storeId!!, "", page, "shower")
    }

    override fun onDataLoaded(response: Response<String>) {
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        // The TypeToken subclass keeps the nested generic type, so Gson builds
        // BaseDataRespose<H5BuyBean<ShowerBean>> instead of untyped maps.
        val respose = com.google.gson.Gson().fromJson<BaseDataRespose<H5BuyBean<ShowerBean>>>(
                response.body(),
                object : TypeToken<BaseDataRespose<H5BuyBean<ShowerBean>>>() {

                }.type
        )
        when (respose.errorCode) {
            0 -> {
                if (respose.data != null) {

                    page.apply {
                        // Old rows are dropped only when page 1 answers, so a refresh replaces the
                        // list while later pages append. Example: with 10 rows shown, page 1
                        // returns 4 and the list holds 4; page 2 then returns 4 and the list holds
                        // 8.
                        if (this == 1 && datas.isNotEmpty()) {
                            datas.clear()
                        }
                    }

                    datas.addAll(respose.data!!.content!!)

                    // When the list is still empty, a single ShowerBean(-1, "") is inserted, so
                    // the adapter gets one entry instead of none.
                    if (datas.isEmpty()) {
                        datas.add(ShowerBean(-1, ""))
                    }else{
                        // setNoMore receives the size of this page only, not the size of the whole
                        // list.
                        arcll_h5_to_native_refresh_layout?.setNoMore(respose.data!!.content!!.size)
                    }

                    showerAdapter!!.refreshUI(datas)
                }
            }
            else -> GzToastTool.instance(activity).show(respose.message)
        }
    }

    override fun onLoadFailed(message: String?) {
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (page > 1) {
            page--
        }
        GzToastTool.instance(activity).show(R.string.loading_data_failed)
    }

    override fun onLoadLeaveSuccess(respose: BaseRespose) {

    }

    /**载入更多*/
    override fun onLoadMore() {
        // The page is advanced before the request is sent. If the request fails, onLoadFailed
        // steps it back so the same page is requested again.
        page++
        getShowerList()
    }

    /**刷新*/
    override fun onRefresh() {
        page = 1
        getShowerList()
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int, bean: ShowerBean) {
        // Null ids are passed to checkout as empty strings.
        startActivity(OrderCheckoutActivity.obtain(context!!, OrderCheckoutProductType.SHOWER.type, bean.id ?: "", storeId ?: "", clubId ?: ""))
    }

    override fun onItemChildClick(position: Int, bean: ShowerBean) {

    }

    companion object {

        @JvmStatic
        fun instance(storeId: String?, brandId: String?): FmShowerList {
            val list = FmShowerList()
            val bundle = Bundle()
            bundle.putString("sunpig_sp_user_brand_id", brandId)
            bundle.putString("sunpig_sp_user_store_id", storeId)
            list.arguments = bundle
            return list
        }

    }

}
