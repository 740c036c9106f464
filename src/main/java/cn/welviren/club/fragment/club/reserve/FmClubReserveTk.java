/*
 * Screen that lists group classes for a chosen date and store and lets the user reserve one or
 * switch store. init() binds views, creates and attaches the presenter, installs an adapter over
 * the shared data list, requests the user's available stores, then triggers the first refresh.
 * Picking a date in the header clears the list and refreshes. onRefresh asks the presenter for the
 * classes at selectDate and storeId, and onListLoaded parses the JSON and refills data in place.
 * onAvailableStore decides, through isClock and isClocks, whether the title's right button opens a
 * store picker. A reservation goes from the adapter's confirm dialog to submitReserveTK, and
 * onTuankeReserve shows the result and reloads.
 */
package cn.welviren.club.fragment.club.reserve;

import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmClubReserveTkAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.ReserveTkListBean;
import cn.welviren.club.bean.TuankeMemberAcailableStoreBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.my.band.tool.Pw4BandIndexMore;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzErrorCodeParseUtil;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.Pw4TuankeRightStoreList;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzHorDateRecyclerView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 团课预约
 */
public class FmClubReserveTk extends BaseActivityWrapper implements
        GzHorDateRecyclerView.ISelectedHorDateListener,
        IFmReserveView,
        XRecyclerView.LoadingListener,
        Pw4BandIndexMore.IBandIndexClickBindListener
{


    //==== ButterKnife

    @BindView(R.id.layout_fm_reserve_recycler_view)
    GzRefreshLayout layoutFmReserveRecyclerView;
    @BindView(R.id.header_fm_club_reserve_recycler_view)
    GzHorDateRecyclerView headerFmClubReserveRecyclerView;
    @BindView(R.id.iv_title_btn_right_icon_nor)
    ImageView ivTitleBtnRightIconNor;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.iv_title_btn_right_icon)
    ImageView ivTitleBtnRightIcon;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    //==== Variable=============================================================

    private String selectDate;//选中的时间
    private FmClubReservePresenter presenter;//团课预约presenter
    /**
     * The adapter holds this exact list, so it is only ever cleared and refilled, followed by
     * notifyDataSetChanged. Replacing the reference would disconnect the adapter.
     */
    private List<ReserveTkListBean> data = new ArrayList<>();
    /**
     * Set on the first list response, even one with a nonzero status. initData refreshes only
     * while it is still false.
     */
    private boolean loaded = false;
    private String storeId;//当前选中的storeId
    private String storeName;
    private Pw4TuankeRightStoreList pw4TuankeRightStoreList;
    /**
     * Replaced by the response list whenever more than one store is returned; the store popup is
     * built from a copy of it.
     */
    private List<TuankeMemberAcailableStoreBean.DataBean> storeBeansList=new ArrayList<>();
    /**
     * isClock is true when the last store response listed more than one store, which makes the
     * right button open the picker. isClocks is true once a response listed one store or none, and
     * then the button just hides its icons.
     */
    private boolean isClock=false;
    private boolean isClocks=false;


    @Override
    public int layoutResId()
    {
        return R.layout.layout_fm_reserve_tuanke;
    }


    @Override
    public void onSelectedHorDate(String date, int week)
    {
        // A non-empty date clears the old rows before loading. An empty date keeps them but still
        // replaces selectDate and refreshes.
        if (!date.isEmpty())
        {
            data.clear();
            layoutFmReserveRecyclerView.getAdapter().notifyDataSetChanged();
        }
        selectDate = date;
        layoutFmReserveRecyclerView.setNoMore(16);
        layoutFmReserveRecyclerView.refresh();
    }

    @Override
    public void onRefresh()
    {
        presenter.reserveList(selectDate,storeId);
    }

    @Override
    public void onLoadMore()
    {
        //不分页,也不加载更多
    }

    private void initData()
    {
        //首次初始化,下拉刷新
        if (!loaded)
            layoutFmReserveRecyclerView.refresh();
    }

    //右侧标题门店选择
    private void initRightText( ){
        // Starts a new store request but fills the popup from the current storeBeansList right
        // away. The new response only affects the next time the picker opens.
        presenter.memberAcailableStore();
        // The listener indexes this copy, so a later replacement of storeBeansList cannot shift
        // which store an index selects.
        List<TuankeMemberAcailableStoreBean.DataBean> list = new ArrayList<>();
        list.addAll(storeBeansList);
        pw4TuankeRightStoreList.data(list)
                .listener(index -> {
                    // Choosing a store updates the id, name and title, then reloads the classes
                    // for the current selectDate.
                    storeId=list.get(index).getId();
                    storeName=list.get(index).getName();
                    layoutTitleBtnRight.setText(GzCharTool.formatStoreNameInitCenterLast(storeName));
                    presenter.reserveList(selectDate,storeId);
                })
                .show(layoutTitleBtnRight);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "预约_按钮_返回");
                finish();
                break;
            case R.id.layout_title_btn_right:
                // With several stores (isClock) the picker opens and the active arrow shows. With
                // one store or none (isClocks) both arrows hide. Before any successful store
                // response only the normal arrow shows.
                if (isClock){
                    initRightText();
                    ivTitleBtnRightIcon.setVisibility(View.VISIBLE);
                    ivTitleBtnRightIconNor.setVisibility(View.GONE);
                }else if (isClocks){
                    ivTitleBtnRightIcon.setVisibility(View.GONE);
                    ivTitleBtnRightIconNor.setVisibility(View.GONE);
                    layoutTitleBtnRight.setSelected(false);
                }else {
                    ivTitleBtnRightIcon.setVisibility(View.GONE);
                    ivTitleBtnRightIconNor.setVisibility(View.VISIBLE);
                    layoutTitleBtnRight.setSelected(false);
                }
                break;
        }
    }


    @Override
    public void onListLoaded(Response<String> result)
    {
        layoutFmReserveRecyclerView.refreshComplete();
        loaded = true;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ReserveTkListBean objects rather than maps.
        Type type = new com.google.gson.reflect.TypeToken<BaseDataRespose<List<ReserveTkListBean>>>()
        {
        }.getType();
        BaseDataRespose<List<ReserveTkListBean>> datas = new com.google.gson.Gson().fromJson(result.body(), type);
        // A nonzero status shows the server message and leaves the current rows as they are. The
        // refresh spinner was already stopped above.
        if (datas.status != 0)
        {
            GzToastTool.instance(this).show(datas.msg);
            return;
        }
        List<ReserveTkListBean> dataBean = datas.getData();
        // If data is null, the old rows stay visible.
        if (dataBean != null)
        {
            if (!data.isEmpty())
                data.clear();
            data.addAll(dataBean);
            if (data.isEmpty())
            {
                // An empty result becomes one placeholder bean flagged -1, so the list shows a
                // single row for the empty case. setNoMore is skipped for it.
                ReserveTkListBean nothingness = new ReserveTkListBean();
                nothingness.setFlag_empty(-1);
                data.add(nothingness);
            } else
            {
                layoutFmReserveRecyclerView.setNoMore(dataBean.size());
            }
            layoutFmReserveRecyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void onHomeListLoaded(Response<String> result)
    {

    }

    @Override
    public void onLoadFailed(String error)
    {
        // The error text from the presenter is ignored; a fixed string resource is shown instead.
        layoutFmReserveRecyclerView.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onCoachReserve(Response<String> result)
    {

    }

    @Override
    public void onTuankeReserve(Response<String> result)
    {
        // Parsed as a plain BaseRespose, so only errorCode and message are read, not any payload.
        BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);
        int errorCode = respose.errorCode;
        if (errorCode != 0)
        {
            // Error code 30104 gets a dialog telling the user they have no reservation permission.
            // Every other nonzero code becomes a toast built from the code and the server message.
            if (errorCode == 30104)
            {
                GzNorDialog.attach(this)
                        .title("暂时无法预约该门店课程")
                        .msg("您当前无预约权限,具体详情,请联系门店.")
                        .btnCancel("", null)
                        .btnOk("知道了", null)
                        .play();
            } else
                GzToastTool.instance(this).show(GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenTkReserved(respose.errorCode, respose.message));
        } else
        {
            //成功
            GzNorDialog.attach(this)
                    .title("")
                    .msg("团课预约成功")
                    .msgTopDr(getResources().getDrawable(R.mipmap.icon_dialog_completed))
                    .btnCancel("", null)
                    .btnOk("知道了", null)
                    .play();
            // Reloads the current date and store so the list reflects the new reservation.
            onRefresh();
        }
    }

    @Override
    public void onAvailableStore(Response<String> result) {
        TuankeMemberAcailableStoreBean respose = new com.google.gson.Gson().fromJson(result.body(), TuankeMemberAcailableStoreBean.class);
        if (respose.errorCode==0){
            // For example, a reply with 3 stores sets isClock, and the button opens the picker. A
            // reply with 1 store, 0 stores or null data sets isClocks and removes the arrow.
            if (respose.getData()!=null&&respose.getData().size()>1){
                // Clearing empties the previous list object before storeBeansList is pointed at
                // the new one; earlier popup copies are unaffected.
                if (!storeBeansList.isEmpty()) {
                    storeBeansList.clear();
                }
                storeBeansList=respose.getData();
                isClock=true;
            }else {
                isClock=false;
                isClocks=true;
                ivTitleBtnRightIconNor.setVisibility(View.GONE);
                layoutTitleBtnRight.setSelected(false);
            }
        }else {
            // On a nonzero errorCode only the message is shown, and isClock and isClocks keep
            // their earlier values.
            GzToastTool.instance(this).show(respose.message);
        }
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            layoutTitleRoot.setElevation(0);

        pw4TuankeRightStoreList = new Pw4TuankeRightStoreList(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("团课");
        // The initial store comes from the stored name and id, so the first load uses the user's
        // saved store.
        layoutTitleBtnRight.setText(GzCharTool.formatStoreNameInitCenterLast(GzSpUtil.instance().storeName()));
        storeId = GzSpUtil.instance().storeId();

        layoutFmReserveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        layoutFmReserveRecyclerView.setHasFixedSize(true);
        headerFmClubReserveRecyclerView.setSelectedHorDateListener(this);
        // One dialog instance is reused for every reserve click; each click resets its message and
        // buttons before play().
        GzNorDialog norDialog = GzNorDialog.attach(this);

        presenter = new FmClubReservePresenter();
        // Attached before any request is made, so callbacks can reach this activity through
        // getMvpView().
        presenter.attach(this);

        selectDate = GzCharTool.formatDate4CurSecond();

        layoutFmReserveRecyclerView.setLoadingListener(this);
        // The adapter receives the shared data list. Its reserve callback asks for confirmation
        // before anything is sent.
        FmClubReserveTkAdapter adapter = new FmClubReserveTkAdapter(this, data)
        {
            @Override
            public void onCickReserveNow(String scheduleId, SpannableString msg)
            {
                norDialog.msg(msg)
                        .btnCancel("取消", null)
                        .btnOk("确定", (dialog, view) -> {
                            // The dialog closes first; the reservation request is then sent for
                            // the schedule id captured from this click.
                            dialog.dismiss();
                            presenter.submitReserveTK(scheduleId);
                        })
                        .play();
            }
        };
        layoutFmReserveRecyclerView.setAdapter(adapter);
        //团课门店
        presenter.memberAcailableStore();
        pw4TuankeRightStoreList.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The arrow shown depends on isShowing() at the moment of dismissal: the active
                // arrow if the popup still reports showing, the normal arrow otherwise.
                if (pw4TuankeRightStoreList.isShowing()) {
                    ivTitleBtnRightIcon.setVisibility(View.VISIBLE);
                    ivTitleBtnRightIconNor.setVisibility(View.GONE);

                } else {
                    ivTitleBtnRightIcon.setVisibility(View.GONE);
                    ivTitleBtnRightIconNor.setVisibility(View.VISIBLE);
                }

            }
        });

        // Called last, after the adapter and loading listener are set, so the first refresh has
        // somewhere to deliver its results.
        initData();
    }

    @Override
    public void onClickBindBand() {

    }
}
