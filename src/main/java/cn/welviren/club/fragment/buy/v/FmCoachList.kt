/*
 * Shows a paged list of private coaches for one club and store, and starts either the coach detail
 * screen or a purchase flow. The list refresh and load-more callbacks move `page` and ask
 * `BuyProductPresenter` for that page. `onDataLoaded` parses the reply into the shared `datas`
 * list that the adapter draws. Tapping a row's child view first checks the stored user state, then
 * asks the second presenter whether buying is allowed. `onPuyClassSelect` then maps the returned
 * error code to the next screen or dialog.
 */
package cn.welviren.club.fragment.buy.v

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.OnItemOrChildClick
import cn.welviren.club.adapter.PriCoachAdapter
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.CoachTagBean
import cn.welviren.club.bean.H5BuyBean
import cn.welviren.club.bean.PriCoachBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.club.member.MemberShipListActivity
import cn.welviren.club.ui.home.buy.BuyProductPresenter
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity
import cn.welviren.club.ui.home.buy.IBuyProductView
import cn.welviren.club.ui.product.coach.LessonDetail_Coach
import cn.welviren.club.ui.product.coach.LessonDetail_CoachContract
import cn.welviren.club.ui.product.coach.LessonDetail_CoachPresenter
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.fragment_h5_to_native_list.*

import java.util.Locale

/**
 * Acts as the list's loading listener, its row click handler and the view for both presenters, so
 * every callback below lands on this one instance.
 */
class FmCoachList : BaseKtLazyFragment(),
        XRecyclerView.LoadingListener,
        OnItemOrChildClick<PriCoachBean>,
        IBuyProductView,
        LessonDetail_CoachContract.View {

    private val TAG = FmCoachList::class.java.simpleName

    /**
     * Created and attached in `initView`; `getCoachList` dereferences it with `!!`, so no load may
     * start before `initView` runs.
     */
    private var okPresenter: BuyProductPresenter? = null
    /**
     * Receives `onPuyClass` requests; the answer comes back through `onPuyClassSelect`.
     */
    private var presenter: LessonDetail_CoachContract.Presenter? = null

    private var coachAdapter: PriCoachAdapter? = null

    /**
     * One-based page number. It is reset by refresh, raised by load-more and lowered again when a
     * later page fails.
     */
    private var page = 1
    private var clubId: String? = ""
    private var storeId: String? = ""

    private var coachId: String? = ""
    private var storeName: String? = ""
    /**
     * 当前点击项
     */
    private var selectCoachId: String? = ""

    /**
     * The same list object is handed to the adapter and filled in place by `onDataLoaded`.
     */
    private var datas: ArrayList<PriCoachBean> =
            ArrayList()

    companion object {
        // Stores the club, store and store name in the fragment arguments under the same keys that
        // `initView` reads from the host activity's intent.
        @JvmStatic
        fun instance(storeId: String?, clubId: String?, storeName: String?): FmCoachList {
            val list = FmCoachList()
            val bundle = Bundle().apply {
                putString("sunpig_sp_user_brand_id", clubId)
                putString("sunpig_sp_user_store_id", storeId)
                putString("sunpig_sp_user_store_name", storeName)
            }
            list.arguments = bundle
            return list
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5_to_native_list, container, false)
    }

    override fun initView() {
        okPresenter = BuyProductPresenter()
        okPresenter!!.attach(this)
        presenter = LessonDetail_CoachPresenter(this)

        // These values come from the activity intent; if the brand or store extra is absent, the
        // `!!` in `getCoachList` throws.
        clubId = activity!!.intent.getStringExtra("sunpig_sp_user_brand_id")
        storeId = activity!!.intent.getStringExtra("sunpig_sp_user_store_id")
        coachId = activity!!.intent.getStringExtra("coachId")
        storeName = activity!!.intent.getStringExtra("sunpig_sp_user_store_name")

        arcll_h5_to_native_refresh_layout.layoutManager = LinearLayoutManager(activity)
        arcll_h5_to_native_refresh_layout.setHasFixedSize(true)
        arcll_h5_to_native_refresh_layout.setLoadingListener(this@FmCoachList)
        coachAdapter = PriCoachAdapter(activity!!, datas)
        arcll_h5_to_native_refresh_layout.adapter = coachAdapter
        // Refreshing here, before the item listener is set, makes page 1 the first request this
        // fragment issues.
        arcll_h5_to_native_refresh_layout.refresh()
        coachAdapter!!.setOnItemClickLisener(this@FmCoachList)
    }

    override fun data() {}

    override fun onInvisible() {
    }

    /**
     * Sends the current `page` with the club and store ids; the reply arrives in `onDataLoaded` or
     * `onLoadFailed`.
     */
    fun getCoachList() {
        okPresenter!!.getCoachList(clubId!!, storeId!!, page)
    }

    /**
     * Ends the refresh or load-more animation first, so it stops even when the reply is an error.
     */
    override fun onDataLoaded(response: Response<String>) {
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)

        val respose = Gson().fromJson<BaseDataRespose<H5BuyBean<PriCoachBean>>>(response.body(),
                object : TypeToken<BaseDataRespose<H5BuyBean<PriCoachBean>>>() {}.type)
        // A nonzero code undoes a load-more increment. For example, a failed page 3 sets `page`
        // back to 2, so the next load-more asks for 3 again.
        if (respose.errorCode != 0) {
            if (page > 1) page--
            GzToastTool.instance(activity).show(respose.message)
            return
        }

        if (null != respose.data) {
            // Only a first-page reply replaces the list; later pages are appended.
            if (page == 1)
                if (!datas.isEmpty()) datas.clear()

            datas.addAll(respose.data.content!!)

            //列表为空时添加占位项
            if (datas.isEmpty() || datas.size == 0) {
                // An empty list gets one bean with id -1 and blank fields, so the adapter has a
                // row to draw for the empty state.
                datas.add(PriCoachBean(-1, "", "", "", "", "", "", "", 0F, 0, "", ArrayList<CoachTagBean>()))
            } else {
                // Passes the size of the page just received, not the total list size.
                arcll_h5_to_native_refresh_layout?.setNoMore(respose.data.content!!.size)
            }

            coachAdapter!!.refreshUI(datas)
        }
    }

    /**
     * Applies the same page rollback as an error code in `onDataLoaded`.
     */
    override fun onLoadFailed(msg: String?) {
        actionRefreshCompleted(page, arcll_h5_to_native_refresh_layout)
        if (page > 1) page--
        GzToastTool.instance(activity).show(R.string.loading_data_failed)
    }

    override fun onDataLoadFailed(msg: String?) {
        GzToastTool.instance(activity).show(R.string.loading_data_failed)
    }

    /**
     * Handles the purchase-permission reply started in `onItemChildClick`; `response` is
     * dereferenced with `!!`.
     */
    override fun onPuyClassSelect(response: Response<String>?) {
        val type = object : TypeToken<BaseRespose>() {}.type
        var respose = Gson().fromJson<BaseRespose>(response!!.body(), type)
        when (respose.errorCode) {
            // Buying is allowed, so the buy screen opens with the coach id saved by the last child
            // click and list tag 3.
            0 -> {
                startActivity(Intent(context, HomeBuyMoreActivity::class.java)
                        .putExtra("sunpig_sp_user_brand_id", clubId)
                        .putExtra("sunpig_sp_user_store_id", storeId)
                        .putExtra("coachId", selectCoachId)
                        .putExtra("fm_buy_list_tag", 3))
            }
            // Shows the cannot-buy title filled with the course type, and offers a path to the
            // membership list for this store.
            40101 -> {
                GzNorDialog.attach(activity)
                        .title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_buy), "私教"))
                        .msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                        .btnCancel("取消", null)
                        .btnOk("去购买", object : GzDialogClickListener {
                            override fun onClick(dialog: Dialog, v: View?) {
                                dialog.dismiss()
                                startActivity(Intent(context, MemberShipListActivity::class.java)
                                        .putExtra("sunpig_product_type", 0)
                                        .putExtra("member_refinement_store_id", storeId)
                                        .putExtra("refinement_store_name", storeName))
                            }
                        })
                        .play()
            }
            // Same membership-list path as 40101, but with fixed title and message text.
            10102 -> {
                GzNorDialog.attach(activity)
                        .title("您当前无有效会籍,无法购买私教课程")
                        .msg("当前账户存在好友赠送霸王卡,可去线下门店兑换使用哦~")
                        .btnCancel("取消", null)
                        .btnOk("去购买", object : GzDialogClickListener {
                            override fun onClick(dialog: Dialog, v: View?) {
                                dialog.dismiss()
                                startActivity(Intent(context, MemberShipListActivity::class.java)
                                        .putExtra("sunpig_product_type", 0)
                                        .putExtra("member_refinement_store_id", storeId)
                                        .putExtra("refinement_store_name", storeName))
                            }
                        })
                        .play()
            }
            // Shows only the checkout-info message. Any code not matched above shows the identical
            // dialog.
            30104 -> {
                GzNorDialog.attach(activity)
                        .msg(resString(R.string.sunpig_tip_checkout_buy_info))
                        .btnCancel("", null)
                        .btnOk("知道了", null)
                        .play()
            }
            else -> {
                GzNorDialog.attach(activity)
                        .msg(resString(R.string.sunpig_tip_checkout_buy_info))
                        .btnCancel("", null)
                        .btnOk("知道了", null)
                        .play()
            }
        }
    }

    override fun onLoadLeaveSuccess(respose: BaseRespose) {}

    override fun onCoachInfo(response: Response<String>?) {}

    /**
     * A pull to refresh always restarts at page 1, and `onDataLoaded` then clears the old rows.
     */
    override fun onRefresh() {
        page = 1
        getCoachList()
    }

    override fun onLoadMore() {
        page++
        getCoachList()
    }

    /**
     * User states 2 and 0 are blocked locally with the membership dialog, and no request is sent.
     */
    override fun onItemChildClick(position: Int, bean: PriCoachBean) {
        //判断用户特权
        if (GzSpUtil.instance().userState() == 2 || GzSpUtil.instance().userState() == 0) {
            GzNorDialog.attach(activity)
                    .title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_buy), "私教"))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", object : GzDialogClickListener {
                        override fun onClick(dialog: Dialog, v: View?) {
                            dialog.dismiss()
                            startActivity(Intent(context, MemberShipListActivity::class.java)
                                    .putExtra("sunpig_product_type", 0)
                                    .putExtra("member_refinement_store_id", storeId)
                                    .putExtra("refinement_store_name", storeName))
                        }
                    })
                    .play()
            return
        }

        // `selectCoachId` is set only on this path, so a blocked user leaves the previous
        // selection unchanged.
        presenter!!.onPuyClass(storeId)
        selectCoachId = bean.id
    }

    /**
     * A row tap opens coach details directly, without the permission check. The store-availability
     * value is passed as an `Integer` parsed by `Integer.valueOf`.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int, bean: PriCoachBean) {
        startActivity(Intent(context, LessonDetail_Coach::class.java)
                .putExtra("sunpig_coach_avatar_url", bean.avatar)
                .putExtra("sunpig_coach_id", bean.id)
                .putExtra("sunpig_sp_user_brand_id", clubId)
                .putExtra("sunpig_sp_user_store_id", storeId)
                .putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore())))
    }

    /**
     * The presenter is assigned directly in `initView`, so the value passed here is not stored.
     */
    override fun setPresenter(presenter: LessonDetail_CoachContract.Presenter?) {
    }

}
