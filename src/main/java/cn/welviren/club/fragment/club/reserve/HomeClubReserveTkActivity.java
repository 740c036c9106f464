/*
 * Shows the group-class schedule of one store for a selected date and lets the user book a class
 * from it. init binds the views, attaches an FmClubReservePresenter, reads the store extras and
 * starts the date at the current time string. It also installs an adapter whose two booking
 * callbacks both pass through a user-state check, then starts the first refresh. Each refresh asks
 * the presenter for the list for selectDate and storeId. onHomeListLoaded then refills the shared
 * data list that the adapter draws. A booking either submits a reservation, whose result comes
 * back in onTuankeReserve, or opens order checkout.
 */
package cn.welviren.club.fragment.club.reserve;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.HomeClubReserveTkAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.ReserveTkListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzErrorCodeParseUtil;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzHorDateRecyclerView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeClubReserveTkActivity extends BaseActivityWrapper implements GzHorDateRecyclerView.ISelectedHorDateListener,
        IFmReserveView, XRecyclerView.LoadingListener
{
    @BindView(R.id.layout_fm_reserve_recycler_view)
    GzRefreshLayout layoutFmReserveRecyclerView;
    @BindView(R.id.header_fm_club_reserve_recycler_view)
    GzHorDateRecyclerView headerFmClubReserveRecyclerView;
    private FmClubReservePresenter presenter;
    /**
     * This list is handed to the adapter by reference, so its contents are replaced in place and
     * never reassigned; otherwise the adapter would keep drawing a stale list.
     */
    private List<ReserveTkListBean> data = new ArrayList<>();
    /**
     * The date sent with every list request; it starts as GzCharTool.formatDate4CurSecond() and is
     * then replaced by whatever the date picker reports.
     */
    private String selectDate;
    private String storeId;
    private String storeName;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_btn_share)
    ImageView layoutBtnShare;
    /**
     * Read from the intent with -1 as the default. Only the value 1 lets a member book or check
     * out; any other value shows the info dialog instead.
     */
    private int isAvailableStore;

    @Override
    public int layoutResId() {
        return R.layout.activity_home_club_reserve_tuanke;
    }

    @Override
    public void init() {
        // Binding has to come first, because every bound field used below is null until it runs.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The guard is needed because setElevation exists only from API 21 (Lollipop).
            layoutTitleRoot.setElevation(0);
        }
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("团操课程");
        layoutFmReserveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        layoutFmReserveRecyclerView.setHasFixedSize(true);
        headerFmClubReserveRecyclerView.setSelectedHorDateListener(this);
        GzNorDialog.attach(this);

        presenter = new FmClubReservePresenter();
        // Attached before any refresh can fire, so the presenter already has this view when the
        // first request is made.
        presenter.attach(this);

        storeId = getIntent().getStringExtra("refinement_store_id");
        storeName = getIntent().getStringExtra("refinement_store_name");
        isAvailableStore = getIntent().getIntExtra("sunpig_isavailablestore", -1);
        selectDate = GzCharTool.formatDate4CurSecond();
        layoutFmReserveRecyclerView.setLoadingListener(this);
        // The first callback leads to a confirmation dialog and a direct reservation. The second
        // leads to the checkout page and is the only path that forwards coachId, isfreegroup and
        // clzName.
        HomeClubReserveTkAdapter adapter = new HomeClubReserveTkAdapter(this, data) {
            @Override
            public void onCickReserveNow(String scheduleId, String storeTimetableTitle, boolean isfreegroup) {
                checkUserState(storeTimetableTitle, scheduleId);
            }

            @Override
            public void onCickReserveNowPuy(String scheduleId, String coachId, boolean isfreegroup, String clzName) {
                checkUserState1(scheduleId, coachId, isfreegroup, clzName);
            }
        };
        layoutFmReserveRecyclerView.setAdapter(adapter);
        initData();
    }


    /**
     * userState -1 starts the one-key login. Values 0 and 2 offer a jump to the membership list,
     * carrying this store's id and name. Value 1 books only when isAvailableStore is 1; any other
     * store value shows the info dialog. Any other userState does nothing. The dialog is created
     * before branching but is shown only in the 0, 1 and 2 branches.
     */
    private void checkUserState(String tips, String scheduleId) {
        //0为未购买会员卡，1为已购买会员卡，2为已登录但后台无会员信息用户，-1未登录用户
        int userState = GzSpUtil.instance().userState();
        GzNorDialog gzNorDialog = GzNorDialog.attach(this).btnCancel("取消", null);
        if (userState == -1) {
            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
        } else if (userState == 2 || userState == 0) {
            // The title resource is a format string whose placeholder is filled with "团课".
            gzNorDialog.title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_yuyue), "团课"))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                    .btnCancel("取消", null).btnOk("去购买", (dialog, which) -> {
                dialog.dismiss();

                Intent intent = new Intent(this, MemberShipListActivity.class);
                intent.putExtra("sunpig_product_type", 0);
                intent.putExtra("member_refinement_store_id", storeId);
                intent.putExtra("refinement_store_name", storeName);
                startActivity(intent);
            }).play();
        } else if (userState == 1) {
            if (isAvailableStore == 1) {
                gzNorDialog.msg("是否确认预约【" + tips + "】").btnCancel("取消", null).btnOk("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The server's answer to this submission is handled in onTuankeReserve.
                    presenter.submitReserveTK(scheduleId);
                }).play();
            } else
                gzNorDialog.msg(resString(R.string.sunpig_tip_checkout_buy_info)).btnCancel("", null).btnOk("知道了", null).play();
        }

    }

    /**
     * Uses the same user-state gate as checkUserState. For a member at an available store, though,
     * it opens OrderCheckoutActivity at once with the GROUP product type and the schedule id. No
     * confirmation dialog is shown, and coachId, isFreeGroup and clzName travel in the extra
     * bundle.
     */
    private void checkUserState1(String scheduleId, String coachId, boolean isfreegroup, String clzName) {
        //0为未购买会员卡，1为已购买会员卡，2为已登录但后台无会员信息用户，-1未登录用户
        int userState = GzSpUtil.instance().userState();
        GzNorDialog gzNorDialog = GzNorDialog.attach(this).btnCancel("取消", null);
        if (userState == -1) {
            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
        } else if (userState == 2 || userState == 0) {
            gzNorDialog.title("提示").msg(R.string.sunpig_tip_checkout_buy_membership)
                    .btnCancel("取消", null).btnOk("去购买", (dialog, which) -> {
                dialog.dismiss();

                Intent intent = new Intent(this, MemberShipListActivity.class);
                intent.putExtra("sunpig_product_type", 0);
                intent.putExtra("member_refinement_store_id", storeId);
                intent.putExtra("refinement_store_name", storeName);
                startActivity(intent);
            }).play();
        } else if (userState == 1) {
            if (isAvailableStore == 1) {
                //跳订单购买页
                Bundle bundle = new Bundle();
                bundle.putString("coachId", coachId);
                bundle.putBoolean("isFreeGroup", isfreegroup);
                bundle.putString("clzName", clzName);
                startActivity(OrderCheckoutActivity.Companion.obtain(this,
                        OrderCheckoutProductType.GROUP.getType(), scheduleId, "", "", bundle));
            } else
                gzNorDialog.msg(resString(R.string.sunpig_tip_checkout_buy_info)).btnCancel("", null).btnOk("知道了", null).play();
        }

    }


    /**
     * Starts the first refresh only while no list response has arrived yet.
     */
    private void initData() {
        if (!loaded) {
            layoutFmReserveRecyclerView.refresh();
        }
    }

    /**
     * Set by the first list response, even when that response carries an error status.
     */
    private boolean loaded = false;

    @Override
    public void onSelectedHorDate(String date, int position) {
        // For a non-empty date the old rows are cleared at once, so the previous day's classes are
        // not shown while loading. An empty date keeps the rows but is still stored and requested.
        if (!date.isEmpty()) {
            data.clear();
            layoutFmReserveRecyclerView.getAdapter().notifyDataSetChanged();
        }
        selectDate = date;
        layoutFmReserveRecyclerView.setNoMore(16);
        layoutFmReserveRecyclerView.refresh();
    }

    @OnClick({R.id.layout_title_btn_back})
    public void onClick() {
        GzJAnalysisHelper.eventCount(this, "预约_按钮_返回");
        finish();
    }

    @Override
    public void onHomeListLoaded(Response<String> responseData) {
        // Ends the refresh indicator first, so it also stops when the method returns early on an
        // error status.
        layoutFmReserveRecyclerView.refreshComplete();
        loaded = true;
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build a
        // List<ReserveTkListBean> inside BaseDataRespose.
        Type type = new TypeToken<BaseDataRespose<List<ReserveTkListBean>>>() {
        }.getType();
        BaseDataRespose<List<ReserveTkListBean>> respose = new Gson().fromJson(responseData.body(), type);
        // A non-zero status shows the server message as a toast and leaves the current rows
        // untouched.
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg);
            return;
        }

        List<ReserveTkListBean> dataTmp = respose.getData();
        // A null payload changes nothing and triggers no redraw.
        if (dataTmp != null) {

            if (!data.isEmpty())
                data.clear();

            data.addAll(dataTmp);
            // An empty payload becomes a single placeholder bean flagged -1, which gives the
            // adapter one row for its empty layout. For example, [] yields one placeholder row,
            // while five items yield five rows and setNoMore(5).
            if (data.isEmpty()) {

                //空布局
                ReserveTkListBean emptyBean = new ReserveTkListBean();
                emptyBean.setFlag_empty(-1);
                data.add(emptyBean);

            } else
                layoutFmReserveRecyclerView.setNoMore(dataTmp.size());

            layoutFmReserveRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // On failure the indicator stops and the rows already shown stay in place.
        layoutFmReserveRecyclerView.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * Required by IFmReserveView; this screen takes no action on these three callbacks.
     */
    @Override
    public void onCoachReserve(Response<String> responseData) {

    }

    @Override
    public void onListLoaded(Response<String> responseData) {

    }

    @Override
    public void onAvailableStore(Response<String> responseData) {

    }

    @Override
    public void onTuankeReserve(Response<String> responseData) {
        BaseRespose respose = new Gson().fromJson(responseData.body(), BaseRespose.class);
        // Unlike the list response, this result is read through its errorCode and message fields.
        // Code 0 shows a success dialog and reloads the list, 30104 shows a no-permission dialog,
        // and any other code is turned into toast text by GzErrorCodeParseUtil.
        switch (respose.errorCode) {
            case 0:
                GzNorDialog.attach(this).title("")
                        .msg("团课预约成功")
                        .msgTopDr(getResources().getDrawable(R.mipmap.icon_dialog_completed))
                        .btnCancel("", null).btnOk("知道了", null).play();
                // Reloads the list for the same date and store, so the new booking shows in the
                // list.
                onRefresh();
                break;
            case 30104:
                GzNorDialog.attach(this).title("暂时无法预约该门店课程")
                        .msg("您当前无预约权限,具体详情,请联系门店.")
                        .btnCancel("", null).btnOk("知道了", null).play();
                break;
            default:
                GzToastTool.instance(this).show(GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenTkReserved(respose.errorCode, respose.message));
                break;
        }
    }

    /**
     * Left empty: each refresh already fetches the whole list for the date, so there is no further
     * page to load.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Every refresh, whether from a pull, a date change or a successful booking, requests the list
     * for the current selectDate and storeId from the presenter.
     */
    @Override
    public void onRefresh() {
        presenter.reserveHomeList(selectDate, storeId);
    }
}
