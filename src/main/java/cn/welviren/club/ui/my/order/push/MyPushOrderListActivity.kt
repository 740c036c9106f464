/*
 * Shows the user's pushed orders in a paged, pull-to-refresh list and lets each row be cancelled
 * or taken to checkout. Loads go through MyPushOrderListPresenter, which calls back onLoaded or
 * onFailed. The fields page and loadingMore are shared between onRefresh, onLoadMore and those
 * callbacks, so a refresh restarts at page 1 and a failed load-more is rolled back. Cancelling
 * asks for confirmation first, and onDeletedOrder then drops the matching row from datas. A
 * broadcast with the refresh action reloads the list; the receiver is registered in init and
 * unregistered in destroy, so destroy relies on init having run.
 */
package cn.welviren.club.ui.my.order.push

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.checkout.PushOrderListBean
import cn.welviren.club.adapter.order.MyPushOrderListAdapter
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response

/**
 * 我的推单列表
 */
class MyPushOrderListActivity : BaseActivityKotWrapper(),
        XRecyclerView.LoadingListener,
        IPushOrderListView {

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * it must not be replaced. An empty page 1 leaves a single PushOrderListBean(-1) entry in it.
     */
    private val datas = ArrayList<PushOrderListBean>()
    val presenter = MyPushOrderListPresenter()
    /**
     * Last page requested, starting at 1. onLoadMore raises it before the request, and onFailed
     * lowers it again if that request fails.
     */
    private var page = 1
    /**
     * True only while a load-more request is outstanding, so onFailed knows whether to roll page
     * back.
     */
    private var loadingMore = false

    /**
     * 刷新推单列表
     */
    private val br = object : BroadcastReceiver() {
        // Runs on the main thread for the registered action and restarts the list from page 1.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "sunpig.action_refresh_push_order_list") {
                onRefresh()
            }
        }
    }

    override fun layoutResId(): Int {
        return R.layout.layout_simple_refres_list_activity
    }

    override fun destroy() {
        super.destroy()
        unregisterReceiver(br)
    }

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = resString(R.string.self_my_push_order)
        // Attached before the first request at the end of init, so the presenter has a view to
        // call back.
        presenter.attach(this)

        registerReceiver(br, IntentFilter("sunpig.action_refresh_push_order_list"))

        findViewById<FrameLayout>(R.id.alsrl_layout_simple_refresh_list_container).setBackgroundColor(Color.parseColor("#F7F7F7"))
        findViewById<XRecyclerView>(R.id.alsrl_layout_simple_refresh_list).layoutManager = LinearLayoutManager(this)
        findViewById<GzRefreshLayout>(R.id.alsrl_layout_simple_refresh_list).setLoadingListener(this)
        // The adapter is given datas itself, so later changes to the list only need a notify call.
        findViewById<XRecyclerView>(R.id.alsrl_layout_simple_refresh_list).adapter = object : MyPushOrderListAdapter(
                this, datas) {
            override fun onClickBtn(type: Int, bean: PushOrderListBean?, position: Int) {
                when (type) {
                    // cancel the pushed order
                    0 -> {
                        GzNorDialog.attach(this@MyPushOrderListActivity)
                                .msg("确实要取消推送订单吗?")
                                .btnCancel("取消", null)
                                .btnOk("确定", object : GzDialogClickListener {
                                    override fun onClick(dialog: Dialog, view: View?) {
                                        dialog.dismiss()
                                        // Missing fields fall back to type 0 and an empty id. The
                                        // pushOrderId is sent both as the request's order id and
                                        // as the key onDeletedOrder later uses to find the row.
                                        presenter.pushOrderCancel(bean?.pushOrderType
                                                ?: 0,
                                                bean?.pushOrderId ?: "",
                                                position,
                                                bean?.pushOrderId ?: "")
                                    }
                                })
                                .play()
                    }
                    // go to checkout
                    1 -> {
                        // Types 1 and 2 check out as a coach product; any other type, or a null
                        // bean, checks out as a membership card.
                        val checkoutType = when (bean?.pushOrderType) {
                            1, 2 -> OrderCheckoutProductType.COACH.type
                            else -> OrderCheckoutProductType.MEMBERSHIP_CARD.type
                        }
                        val productId = bean?.productId ?: ""
                        val storeId = bean?.storeId ?: ""
                        val brandId = bean?.brandId ?: ""
                        val extras = Bundle()
                        // The pushOrderId travels to checkout as voucherId.
                        extras.putString("voucherId", bean?.pushOrderId ?: "")
                        bean?.apply {
                            // Only coach types get the extra coach and class fields, and coachId
                            // is always empty here.
                            if (pushOrderType == 1 || pushOrderType == 2) {
                                extras.putString("coachId", "")
                                extras.putString("clzName", bean.productInfo?.productName ?: "")
                            }
                        }
                        startActivity(
                                OrderCheckoutActivity.obtain(
                                        this@MyPushOrderListActivity,
                                        checkoutType,
                                        productId,
                                        storeId,
                                        brandId,
                                        extras
                                ))
                    }
                }
            }
        }
        // Initial load of page 1.
        onRefresh()
    }

    override fun onDeletedOrder(response: Response<String>?, position: Int, pushOrderId: String) {
        // The raw body is parsed as a BaseRespose; a non-zero status shows its msg as a toast and
        // leaves the list untouched.
        val respose = com.google.gson.Gson().fromJson(response?.body(), BaseRespose::class.java) as BaseRespose
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        var removePosition = -1
        // Linear scan. If several rows share the id, the last one wins; if none matches, only the
        // refresh check below runs.
        for ((pos, dat) in datas.withIndex()) {
            if (dat.pushOrderId == pushOrderId) removePosition = pos
        }
        if (removePosition != -1) {
            datas.removeAt(removePosition)
            // The adapter row is the index found above plus one.
            findViewById<XRecyclerView>(R.id.alsrl_layout_simple_refresh_list).adapter?.notifyItemRemoved(removePosition + 1)
        }
        // With one or no rows left, for example after removing one of two, page 1 is fetched
        // again, which also brings back the empty placeholder when nothing remains.
        if (datas.size <= 1) onRefresh()
    }

    override fun onFailed(e: Throwable, code: Int) {
        // A failure ends the refresh or load-more indicator. Nothing is shown and a failed load-more
        // page is rolled back so it is requested again; a failed cancel also lands here and keeps it.
        actionRefreshCompleted(page, findViewById(R.id.alsrl_layout_simple_refresh_list))
        if (loadingMore) page--
        loadingMore = false
    }

    override fun onLoadMore() {
        loadingMore = true
        // Prefix increment: on page 2 this requests page 3 and leaves page at 3 unless onFailed
        // rolls it back.
        presenter.pushOrderList(++page)
    }

    override fun onLoaded(respose: BaseDataRespose<List<PushOrderListBean>>?) {
        loadingMore = false
        // The indicator is ended before the result is checked, so it stops even on an error code.
        actionRefreshCompleted(page, findViewById(R.id.alsrl_layout_simple_refresh_list))
        // Any errorCode other than 0 shows the response message as a toast instead.
        if (respose?.errorCode == 0) {
            // A null data list changes nothing beyond stopping the indicator.
            respose.data?.let {
                // Page 1 replaces the rows and later pages append; for example, 15 rows plus a
                // second page of 15 gives 30.
                if (page == 1 && datas.isNotEmpty()) datas.clear()
                datas.addAll(it)
                // When page 1 comes back empty, one placeholder bean built with -1 is added
                // instead and setNoMore is not called.
                if (datas.isNotEmpty())
                    // setNoMore gets the size of the page just received, not of the whole list.
                    findViewById<GzRefreshLayout>(R.id.alsrl_layout_simple_refresh_list)
                            .setNoMore(it.size)
                else datas.add(PushOrderListBean(-1))
                findViewById<XRecyclerView>(R.id.alsrl_layout_simple_refresh_list).adapter?.notifyDataSetChanged()
            }

        } else GzToastTool.instance(this).show(respose?.message ?: "")
    }

    override fun onRefresh() {
        // Called from init, the broadcast, the pull gesture and onDeletedOrder. It clears any
        // load-more state so the next result is treated as page 1.
        page = 1
        loadingMore = false
        presenter.pushOrderList(1)
    }

}
