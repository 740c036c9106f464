/*
 * Shows a paged list of courses that can be bought and opens checkout for the one tapped. Refresh
 * and load-more from the XRecyclerView set page and ask BuyProductPresenter for products of kind
 * "course". The presenter answers through onDataLoaded or onLoadFailed, which stop the loading
 * indicator, merge the page into datas and pass it to CourseListAdapter. initView must run before
 * any request, because it attaches the presenter and reads the club, store and coach ids that
 * every request sends.
 */
package cn.welviren.club.fragment.buy.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.CourseListAdapter
import cn.welviren.club.adapter.OnItemOrChildClick
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.CourseListBean
import cn.welviren.club.bean.H5BuyBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType
import cn.welviren.club.ui.home.buy.BuyProductPresenter
import cn.welviren.club.ui.home.buy.IBuyProductView
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_h5_to_native_list.*

class FmCourseList : BaseKtLazyFragment(), XRecyclerView.LoadingListener, OnItemOrChildClick<CourseListBean>, IBuyProductView {
    private val TAG = this::class.java.simpleName
    private val datas = ArrayList<CourseListBean>()
    // Page to request next: refresh resets it to 1 and load-more raises it. A failed load lowers
    // it again, so if page 3 fails it drops back to 2 and the next load-more asks for 3 again.
    private var page = 1
    private var clubId = ""
    private var storeId: String? = ""
    private var coachId: String? = ""

    companion object {
        @JvmStatic
        fun instance(storeId: String, brandId: String, coachId: String): FmCourseList {
            val fm = FmCourseList()
            val bundle = Bundle()
            bundle.putString("sunpig_sp_user_brand_id", brandId)
            bundle.putString("sunpig_sp_user_store_id", storeId)
            bundle.putString("coachId", coachId)
            fm.arguments = bundle
            return fm
        }
    }

    private var courseListAdapter: CourseListAdapter? = null
    private var okPresenter: BuyProductPresenter? = null

    override fun onInvisible() {

    }

    override fun data() {
        // The refresh reaches onRefresh, which reloads from page 1.
        arcll_h5_to_native_refresh_layout.refresh()
    }

    fun getCourseList() {
        // The non-null assertions throw if initView has not run yet or if the store or coach id
        // extra was missing from the intent.
        okPresenter!!.getProductList(clubId, storeId!!, coachId!!, page, "course")
    }

    override fun initView() {
        okPresenter = BuyProductPresenter().apply {
            attach(this@FmCourseList)
        }

        clubId = activity!!.intent.getStringExtra("sunpig_sp_user_brand_id")
        storeId = activity!!.intent.getStringExtra("sunpig_sp_user_store_id")
        coachId = activity!!.intent.getStringExtra("coachId")

        arcll_h5_to_native_refresh_layout.layoutManager = LinearLayoutManager(activity)
        arcll_h5_to_native_refresh_layout.setHasFixedSize(true)
        arcll_h5_to_native_refresh_layout.setLoadingListener(this@FmCourseList)
        courseListAdapter = CourseListAdapter(activity!!, datas)
        arcll_h5_to_native_refresh_layout.adapter = courseListAdapter
        // Starts the first load as soon as the list is wired up, before the item click listener is
        // set.
        arcll_h5_to_native_refresh_layout.refresh()

        courseListAdapter!!.setOnItemClickLisener(this@FmCourseList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5_to_native_list, container, false)
    }

    override fun onDataLoaded(response: Response<String>) {
        // Stops the refresh or load-more indicator first, so it ends on every path, including the
        // early return on an error code.
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        val h5Response = Gson().fromJson<BaseDataRespose<H5BuyBean<CourseListBean>>>(response.body(), object : TypeToken<BaseDataRespose<H5BuyBean<CourseListBean>>>() {}.type)
        if (h5Response.errorCode != 0) {
            GzToastTool.instance(activity).show(h5Response.message)
            // Undoes the increment from onLoadMore so the same page is requested again; page 1 is
            // never lowered.
            if (page > 1) page--
            return
        }
        val data = h5Response.data
        // A response without data leaves both the list and the page unchanged.
        if (data != null) {
            // A first-page result replaces the list, while later pages are appended to it.
            if (page == 1 && datas.isNotEmpty())
                datas.clear()
            datas.addAll(data.content!!)
            // If no items arrived at all, one CourseListBean with id -1 and an empty name is
            // added, so the adapter gets one entry instead of none. Otherwise setNoMore receives
            // the number of items in this page, not the total held in datas.
            when {
                datas.isEmpty() -> datas.add(CourseListBean(-1, ""))
                else -> arcll_h5_to_native_refresh_layout?.setNoMore(data.content!!.size)
            }
            courseListAdapter!!.refreshUI(datas)
        }
    }

    override fun onLoadFailed(message: String?) {
        // Same rollback as the error branch of onDataLoaded, so a failed load-more can be retried
        // for the same page.
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        GzToastTool.instance(activity).show(R.string.loading_data_failed)
        if (page > 1) page--
    }

    override fun onLoadLeaveSuccess(respose: BaseRespose) {
    }

    override fun onLoadMore() {
        page++
        getCourseList()
    }

    override fun onRefresh() {
        page = 1
        getCourseList()
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int, bean: CourseListBean) {
        // Course type "person" checks out as a coach product; any other type, including a null
        // defaultSku, checks out as a group product. "freeGroup" also sets isFreeGroup in the
        // extras. bean.id must be non-null, and a missing storeId is sent as an empty string.
        startActivity(
            OrderCheckoutActivity.obtain(
                context,
                if (bean.defaultSku?.courseType == "person") OrderCheckoutProductType.COACH.type else OrderCheckoutProductType.GROUP.type,
                bean.id!!,
                storeId ?: "",
                clubId, Bundle().apply {
                    putString("coachId", coachId)
                    putString("clzName", bean.name ?: "")
                    putBoolean("isFreeGroup", bean.defaultSku?.courseType == "freeGroup")
                }
            )
        )
    }

    override fun onItemChildClick(position: Int, bean: CourseListBean) {
    }
}
