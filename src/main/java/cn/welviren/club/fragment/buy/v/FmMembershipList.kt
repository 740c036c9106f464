/*
 * Shows a paged list of membership cards and opens the detail screen of the card tapped. Refresh
 * and load-more from the XRecyclerView set page and ask BuyProductPresenter for products of kind
 * "card", sending an empty coach id. The presenter replies through onDataLoaded or onLoadFailed,
 * which stop the indicator, merge the page into datas and hand it to MembershipCardAdapter.
 * initView must run before any request, because it attaches the presenter and reads the club and
 * store ids. initView starts no load itself, so the first load comes from data().
 */
package cn.welviren.club.fragment.buy.v

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.MembershipCardAdapter
import cn.welviren.club.adapter.OnItemOrChildClick
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.H5BuyBean
import cn.welviren.club.bean.MembershipCardBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.home.buy.BuyProductPresenter
import cn.welviren.club.ui.home.buy.IBuyProductView
import cn.welviren.club.ui.product.huiji.MemberShipCardDeatil
import cn.welviren.club.utils.GzJAnalysisHelper
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_h5_to_native_list.*

class FmMembershipList : BaseKtLazyFragment(), XRecyclerView.LoadingListener, IBuyProductView, OnItemOrChildClick<MembershipCardBean> {
    private val TAG = this::class.java.simpleName
    private val datas = ArrayList<MembershipCardBean>()
    // Next page to fetch: it is 1 after a refresh and goes up by one on each load-more. A failed
    // load lowers it again, so if page 2 fails it returns to 1 and the next load-more asks for 2
    // again.
    private var page = 1
    private var clubId: String? = ""
    private var storeId: String? = ""

    companion object {
        @JvmStatic
        fun instance(storeId: String, brandId: String): FmMembershipList {
            val fm = FmMembershipList()
            val bundle = Bundle()
            bundle.putString("sunpig_sp_user_brand_id", brandId)
            bundle.putString("sunpig_sp_user_store_id", storeId)
            fm.arguments = bundle
            return fm
        }
    }

    private var membershipCardAdapter: MembershipCardAdapter? = null
    private var okPresenter: BuyProductPresenter? = null


    private fun getMembershipList() {
        // Throws if initView has not run yet or if either id extra was absent from the intent.
        okPresenter!!.getProductList(clubId!!, storeId!!, "", page, "card")
    }

    override fun data() {
        // The refresh is routed to onRefresh, which resets to page 1 and fetches.
        arcll_h5_to_native_refresh_layout.refresh()
    }

    override fun initView() {
        okPresenter = BuyProductPresenter().apply {
            attach(this@FmMembershipList)
        }

        // These ids are also passed on to the detail screen when a card is tapped.
        clubId = activity!!.intent.getStringExtra("sunpig_sp_user_brand_id")
        storeId = activity!!.intent.getStringExtra("sunpig_sp_user_store_id")

        arcll_h5_to_native_refresh_layout.layoutManager = LinearLayoutManager(activity)
        arcll_h5_to_native_refresh_layout.setHasFixedSize(true)
        arcll_h5_to_native_refresh_layout.setLoadingListener(this@FmMembershipList)
        membershipCardAdapter = MembershipCardAdapter(activity!!, datas)
        arcll_h5_to_native_refresh_layout.adapter = membershipCardAdapter
        membershipCardAdapter!!.setOnItemClickLisener(this@FmMembershipList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5_to_native_list, container, false)
    }

    override fun onDataLoaded(response: Response<String>) {
        // Ends the indicator before parsing, so it also stops when the error branch returns early.
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        val h5Response = Gson().fromJson<BaseDataRespose<H5BuyBean<MembershipCardBean>>>(response.body(), object : TypeToken<BaseDataRespose<H5BuyBean<MembershipCardBean>>>() {}.type)
        if (h5Response.errorCode != 0) {
            GzToastTool.instance(activity).show(h5Response.message)
            // Rolls back the load-more increment; a failed first page stays at 1.
            if (page > 1) page--
            return
        }
        val data = h5Response.data
        // Null data changes neither the list nor the page.
        if (data != null) {
            // A first-page reply replaces everything shown, while later pages are appended.
            if (page == 1 && datas.isNotEmpty())
                datas.clear()
            datas.addAll(data.content!!)
            // An empty result becomes a single MembershipCardBean with id -1 and an empty name.
            // Otherwise setNoMore gets the size of this page alone, not the size of datas.
            when {
                datas.isEmpty() -> datas.add(MembershipCardBean(-1, ""))
                else -> arcll_h5_to_native_refresh_layout?.setNoMore(data.content!!.size)
            }
            membershipCardAdapter!!.refreshUI(datas)
        }
    }

    override fun onLoadFailed(message: String?) {
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        // Same page rollback as the error branch of onDataLoaded.
        if (page > 1) page--
        GzToastTool.instance(activity).show(R.string.loading_data_failed)
    }

    override fun onLoadLeaveSuccess(respose: BaseRespose) {
    }

    override fun onLoadMore() {
        page++
        getMembershipList()
    }

    override fun onRefresh() {
        page = 1
        getMembershipList()
    }

    override fun onInvisible() {

    }

    override fun onItemClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int, bean: MembershipCardBean) {
        // Counts an analytics event, then opens the card detail with the card id, the store id and
        // the club id as extras.
        GzJAnalysisHelper.eventCount(activity, "购买list_区域_会籍")
        startActivity(Intent(activity, MemberShipCardDeatil::class.java).putExtra("sunpig_membercard_id", bean.id)
            .putExtra("sunpig_membercard_storeId", storeId).putExtra("sunpig_sp_user_brand_id", clubId))
        // Stores 2 as the membership detail page value through GzSpUtil, after startActivity has
        // been called.
        GzSpUtil.instance().setMembershipDetailPage(2)
    }

    override fun onItemChildClick(position: Int, bean: MembershipCardBean) {
    }
}
