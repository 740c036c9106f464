/*
 * Shows one type of the user's orders as a paged, pull-to-refresh list and handles the delete, pay
 * and share actions the adapter reports for each order. Requests go through OrderListPresenter,
 * which answers through this fragment's callbacks. pageIndex is shared between the refresh and
 * load-more triggers and the list callback, which uses it to decide whether to replace or append.
 * The list is refreshed on the first visible load, after a successful delete, when a page started
 * with request code 50010 returns a matching result, and when the "sunpig.action_order_list"
 * broadcast arrives.
 */
package cn.welviren.club.fragment.self.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.FmOrderListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.bean.OrderDetailBean;
import cn.welviren.club.bean.OrderDetailKtSubBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.ui.my.order.detail.OrderDetailActivity;
import cn.welviren.club.ui.web.ShareWebActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的订单 列表
 */

public class FmOrder_All extends BaseLazyFragment implements FmOrderListAdapter.OnOrderActionListener, OrderListView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_fm_order_all_recycler_view)
    GzRefreshLayout layoutFmOrderAllRecyclerView;

    /**
     * Backed by orderList, which is filled in place below and followed by notifyDataSetChanged.
     */
    private FmOrderListAdapter orderAdapter;
    private List<FmOrderListBean> orderList = new ArrayList<>();
    private OrderListPresenter orderPresenter;
    private GzLoadingDialog loadingDialog;
    private MessageDialog shareDialog;
    /**
     * The default 3 is kept only when the fragment has no arguments at all; newInstance always
     * supplies one.
     */
    private int orderType = 3;
    /**
     * Set after any list response, success or not; until then data() triggers a refresh each time
     * it is called.
     */
    private boolean dataLoaded = false;//数据首次加载

    //	页码
    private int pageIndex = 1;

    /**
     * Passes the type through the arguments bundle so it survives fragment recreation; initFm
     * reads it back under the same "order_type" key.
     */
    public static FmOrder_All newInstance(int orderType){
        FmOrder_All fmOrderAll=new FmOrder_All();
        Bundle bundle=new Bundle();
        bundle.putInt("order_type",orderType);
        fmOrderAll.setArguments(bundle);
        return fmOrderAll;
    }
	
    @Override
    protected void initFm(View rootView) {
        // Views must be bound first, since every later step uses layoutFmOrderAllRecyclerView.
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt("order_type");
        }

        layoutFmOrderAllRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmOrderAllRecyclerView.setHasFixedSize(true);
        // Anonymous subclass so a tapped row opens the order detail for a result; request code
        // 50010 is what onActivityResult checks before refreshing.
        orderAdapter=new FmOrderListAdapter(context, orderList)
        {
            @Override
            protected void itemClickObtain(View view, FmOrderListBean bean, int pos) {
                super.itemClickObtain(view, bean, pos);
                GzJAnalysisHelper.eventCount(context,"我的订单_区域_订单");
                startActivityForResult(
                        new Intent(context, OrderDetailActivity.class)
                                .putExtra("sunpig_order", bean),
                        50010
                );
            }
        };
        // The fragment itself receives the adapter's order actions: confirmDelete, requestPay and
        // shareOrder.
        orderAdapter.addDelOrderListener(this);
        layoutFmOrderAllRecyclerView.setAdapter(orderAdapter);
        layoutFmOrderAllRecyclerView.setLoadingListener(this);

        // The presenter answers through this fragment's callbacks, so it is attached here before
        // any refresh can issue a request.
        orderPresenter = new OrderListPresenter();
        orderPresenter.attach(this);
        loadingDialog = GzLoadingDialog.attach(context);
        shareDialog = MessageDialog.create(context);

        //	注册订单列表刷新广播
        context.registerReceiver(orderListReceiver, new IntentFilter("sunpig.action_order_list"));
    }

    protected void initListener() {

    }

    @Override
    protected void data() {
        // Only the first visible load refreshes; later visits keep what is shown and rely on
        // broadcasts and activity results for updates.
        if (!dataLoaded) {
            layoutFmOrderAllRecyclerView.refresh();
        }
    }

    @Override
    protected void onInvisible() {
        // 列表不可见时保留已加载的数据, 再次可见时由 dataLoaded 决定是否刷新
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_order_all;
    }

    @Override
    public void onRefresh() {
        // A pull resets to the first page, so the list callback clears orderList before adding the
        // response.
        pageIndex = 1;
        orderPresenter.loadOrderList(String.valueOf(orderType),pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the callback clears data only when pageIndex is 1, so
        // later pages append.
        pageIndex++;
        orderPresenter.loadOrderList(String.valueOf(orderType),pageIndex);
    }

    /**
     * 订单列表-回调
     */
    @Override
    public void onOrderListLoaded(Response<String> response) {
        // Ends the refresh indicator before parsing, so it also stops when the status check below
        // fails.
        layoutFmOrderAllRecyclerView.refreshComplete();
        GzLog.e("FmOrder_All", "onLoaded: 请求订单\n" + response.body());
        Type type = new TypeToken<BaseListRespose<FmOrderListBean>>() {
        }.getType();
        BaseListRespose<FmOrderListBean> ordListMod = new Gson().fromJson(response.body(), type);
        // Status 0 is success; any other status shows the server's msg and leaves the list
        // unchanged.
        if (ordListMod.status == 0) {
            List<FmOrderListBean> list = ordListMod.getList();
            if (list!=null) {
                //	清空旧数据
                if (pageIndex == 1) {
                    orderList.clear();
                }
                //	新数据
                orderList.addAll(list);
                //	订单是否为空
                if (orderList.isEmpty()) {
                    // Example: a refresh that returns no orders clears the list, adds nothing and
                    // lands here, so the adapter gets one placeholder item whose flag_empty is -1
                    // instead of an empty list.
                    FmOrderListBean ordLaceholder = new FmOrderListBean();
                    ordLaceholder.setFlag_empty(-1);
                    orderList.add(ordLaceholder);
                } else {
                    // Passes the size of this page, not of the whole list, to setNoMore.
                    layoutFmOrderAllRecyclerView.setNoMore(list.size());
                }
                orderAdapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(context).show(ordListMod.msg);
        }
        // Set even on a non-zero status, so data() will not retry automatically after an error
        // response.
        dataLoaded = true;
    }

    /**
     * 删除订单-回调
     */
    @Override
    public void onOrderDeleted(Response<String> response) {
        // Hides the spinner started in deleteOrder before the outcome is shown.
        loadingDialog.cancel();
        BaseRespose deletetModel = new Gson().fromJson(response.body(), BaseRespose.class);
        if (deletetModel.status == 0) {
            // Reuses shareDialog; clearing the negative button text leaves only the confirm
            // action, which dismisses the dialog and refreshes the list.
            shareDialog
                    .setMessage("删除订单成功!")
                    .setNegativeButton("", null)
                    .setPositiveButton("知道了", (dialog, v) -> dismissAndRefresh(dialog, v))
                    .show();
        } else {
            GzToastTool.instance(context).show(deletetModel.msg);
        }
    }

    //	隐藏dialog,并刷新列表
    private void dismissAndRefresh(Dialog dialog, View v) {
        dialog.dismiss();
        layoutFmOrderAllRecyclerView.refresh();
    }

    /**
     * 获取订单详情返回{@link OrderDetailBean}
     */
    @Override
    public void onOrderDetailLoaded(Response<String> response, FmOrderListBean order) {
        loadingDialog.cancel();
        OrderDetailBean orderDetailModel = new Gson().fromJson(response.body(), OrderDetailBean.class);
        // On success the list's order is attached to the detail and OrderPayActivity is opened
        // with the from-detail flag; the pay-detail extra is built from the raw response body plus
        // the same order.
        if (orderDetailModel.status == 0) {
            orderDetailModel.attachOrder(order);
            Intent intent = new Intent(context, OrderPayActivity.class);
            intent.putExtra("sunpig_order_pay_from_detail", true);
            // The pay page reads the detail as OrderDetailKtSubBean (the detail answer's data).
            intent.putExtra("sunpig_order_pay_detail", OrderDetailKtSubBean.fromDetailAnswer(response.body(), order));
            startActivity(intent);
        } else {
            GzToastTool.instance(context).show(orderDetailModel.msg);
        }
    }

    /**
     * 请求的数据返回失败
     */
    @Override
    public void onRequestFailed(String error) {
        // Ends both loading states, the spinner for delete or pay and the refresh indicator for
        // list requests, because this callback does not say which request failed.
        loadingDialog.cancel();
        layoutFmOrderAllRecyclerView.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    /**
     * 确认删除
     */
    @Override
    public void confirmDelete(String orderId, int position) {
        // Deletion proceeds only from the confirm button; cancelling does nothing. orderId and
        // position are carried to the presenter unchanged.
        shareDialog
                .setMessage(resString(R.string.sunpig_tip_order_del_tip))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, v) -> deleteOrder(orderId, position, dialog, v))
                .show();
    }

    //	删除订单
    private void deleteOrder(String orderId, int position, Dialog dialog, View v) {
        // The spinner started here is cancelled in onOrderDeleted or onRequestFailed.
        dialog.dismiss();
        orderPresenter.requestDelete(orderId, position);
        loadingDialog.start();
    }

    /**
     * 从订单列表去付款拉取最新的订单信息请求
     */
    @Override
    public void requestPay(FmOrderListBean order) {
        // Fetches fresh order detail before paying; the pay page is opened from
        // onOrderDetailLoaded.
        loadingDialog.start();
        orderPresenter.loadOrderDetail(order);
    }

    /**
     * 拉起分享页
     */
    @Override
    public void shareOrder(FmOrderListBean order) {
        Intent intent = new Intent(context, ShareWebActivity.class);
        intent.putExtra("adsTitle", "分享赚红包");
        intent.putExtra("shareOrderType", mapOrderType(order.getType()));
        // firstOrder 3 selects the first-gift share page; every other value shares the order page
        // with first argument 1, both keyed by the voucher id.
        if (order.getFirstOrder() == 3) {
            String orderUrl = GzConfig.shareWebOfFirstGift(order.getVoucherId());
            intent.putExtra("adsUrl", orderUrl);
        } else {
            intent.putExtra("adsUrl", GzConfig.shareWebOfOrder(1, order.getVoucherId()));
        }
        // Uses the same request code as the detail page, so a returning share page can trigger the
        // same refresh.
        startActivityForResult(intent, 50010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for request code 50010 with result 50011 or 200; other results leave the
        // list as is. The null check skips the refresh when the layout field is not bound.
        if ((requestCode == 50010) &&
                (resultCode == 50011
                        || resultCode == 200)
                ) {
            if (layoutFmOrderAllRecyclerView != null) {
                layoutFmOrderAllRecyclerView.refresh();
            }
        }
    }

    /**
     * 订单列表刷新广播
     */
    BroadcastReceiver orderListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again although the filter already limits it, and ignores intents
            // with no action.
            if (action != null && action.equals("sunpig.action_order_list")) {
                if (layoutFmOrderAllRecyclerView != null) {
                    layoutFmOrderAllRecyclerView.refresh();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Destroys the layout, then unregisters the receiver registered in initFm; without the
        // unregister the context would keep a leaked receiver.
        if (layoutFmOrderAllRecyclerView != null) {
            layoutFmOrderAllRecyclerView.destroy();
        }
        context.unregisterReceiver(orderListReceiver);
        super.onDestroy();
    }

    // 订单类型转换为分享类型
    private int mapOrderType(int orderType) {
        // Maps order types 1 through 7 to share types for ShareWebActivity; for example type 3
        // gives 5 and type 7 gives 11, and any unlisted type returns -1.
        int type = -1;
        switch (orderType) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 3;
                break;
            case 5:
                type = 4;
                break;
            case 6:
                type = 1;
                break;
            case 7:
                type = 11;
                break;
        }
        return type;
    }

}
