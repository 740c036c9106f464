/*
 * Shows the clubs the signed-in user belongs to in a pull-to-refresh list and, once the user
 * confirms a choice, signs into that club and opens MainActivity. init wires the refresh layout,
 * presenter and adapter, then starts a refresh; onRefresh asks the presenter for the club list,
 * and the result comes back through onDataClubList or onLoadFailed. Confirming an item calls
 * presenter.homeClubMoreListInfo with that item's user and store ids, and its reply lands in
 * onDataLoadedInfo, which stores the new sign-in data and replaces this screen. The exit icon
 * instead tears down the local session and hands off to the login flow.
 */
package cn.welviren.club.ui.home.club_list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.HomeUserClubBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.UserLoginBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.fragment.home.FmHome_NearPresenter;
import cn.welviren.club.fragment.home.IFmHome_NearView;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部列表页
 * <p>
 * 选择了其中一个俱乐部后，会进入app，同时将选择的分店信息记入GzSpUtil
 */
public class GzHomeUserSelf2ndActivity extends BaseActivityWrapper
        implements IFmHome_NearView, XRecyclerView.LoadingListener {

    /**
     * Exit icon; its clicks go to onViewClicked through the view binding.
     */
    @BindView(R.id.iv_out_home_club)
    ImageView ivOutHomeClub;
    @BindView(R.id.ahcl_refresh_layout)
    GzRefreshLayout ahclRefreshLayout;
    private String TAG = "GzHomeUserSelf2ndActivity";

    /**
     * Shared confirmation dialog for list items; signOutDialog attaches its own separate dialog
     * instead.
     */
    private GzNorDialog norDialog;
    /**
     * Created and attached in init before the first refresh, so presenter results reach the
     * IFmHome_NearView callbacks below.
     */
    private FmHome_NearPresenter<IFmHome_NearView> presenter;

    private boolean loaded = false;

    /**
     * Backing list handed to the adapter at construction; afterwards it is only cleared and
     * refilled in place, followed by notifyDataSetChanged.
     */
    private List<HomeUserClubBean> datas = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<HomeUserClubBean> adapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_home_club_list;
    }

    @Override
    public void init() {
        // Views must be bound before init touches ivOutHomeClub or ahclRefreshLayout.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        norDialog = GzNorDialog.attach(this);
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this);


        ahclRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        ahclRefreshLayout.setHasFixedSize(true);
        // Registers this activity so pull-to-refresh reaches onRefresh and paging reaches
        // onLoadMore.
        ahclRefreshLayout.setLoadingListener(this);

        presenter = new FmHome_NearPresenter<>();
        presenter.attach(this);

        adapter = new UnicoRecyListEmptyAdapter<HomeUserClubBean>(this, datas, R.layout.item_home_club_list_cont) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据");
            }

            @Override
            protected int itemViewType(int pos) {
                // The view type is the bean's flag_empty value, so the placeholder bean added for
                // an empty result (flag -1) gets a different type from real club rows.
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected void convert(UnicoViewsHolder holder, HomeUserClubBean data, int postion, List<Object> list) {
                // Fills each row with the brand cover image and brand name; the rect placeholder
                // shows while the image loads or if it fails.
                CornerImageView cornerIv = (CornerImageView) holder.getView(R.id.item_home_club_list_cont_iv_cover);
                TextView tvName = (TextView) holder.getView(R.id.item_home_club_list_cont_tv_info);
                tvName.setText(data.getBrandName());
                GzImgLoader.instance().displayImg(context, data.getBrandPic(), cornerIv, R.mipmap.icon_place_holder_rect_def);
            }

            @Override
            protected void itemClickObtain(View view, HomeUserClubBean data, int postion) {
                // Cancel only closes the dialog; OK asks the presenter to switch to this item's
                // user and store, and the answer arrives in onDataLoadedInfo.
                norDialog.msg("确认进去此俱乐部?")
                        .btnCancel("取消", null)
                        .btnOk("确认", (dialog, tv) -> presenter.homeClubMoreListInfo(data.getUserId(), data.getStoreId()))
                        .play();
            }
        };
        ahclRefreshLayout.setAdapter(adapter);
        // Starts the first load as soon as the screen is set up.
        ahclRefreshLayout.refresh();
    }


    @Override
    public void onDataLoaded(Response<String> rsp) {
    }

    @Override
    public void onDataClubList(Response<String> rsp) {
        // Stops the refresh indicator first, so it ends whatever status the response carries.
        ahclRefreshLayout.refreshComplete();
        // A TypeToken keeps the generic element type, so Gson builds HomeUserClubBean items rather
        // than untyped maps.
        Type type = new com.google.gson.reflect.TypeToken<BaseListRespose<HomeUserClubBean>>() {
        }.getType();
        BaseListRespose<HomeUserClubBean> respose = new com.google.gson.Gson().fromJson(rsp.body(), type);
        // Only status 0 changes the list; any other status leaves the old rows and shows the
        // server's message.
        if (respose.getStatus() == 0) {
            List<HomeUserClubBean> clubs = respose.getList();
            // A missing list leaves the current rows and the adapter untouched.
            if (clubs != null) {
                if (!datas.isEmpty()) datas.clear();
                datas.addAll(clubs);
                // An empty result becomes one placeholder row: for example, the server returns []
                // and datas then holds a single bean with flag_empty -1, so the empty view shows
                // instead of a blank list.
                if (datas.isEmpty()) {
                    HomeUserClubBean homeUserClubBean = new HomeUserClubBean();
                    homeUserClubBean.setFlag_empty(-1);
                    datas.add(homeUserClubBean);
                } else {
                    // Passes the number of clubs received to the layout's no-more handling; this
                    // is skipped for the placeholder case.
                    ahclRefreshLayout.setNoMore(clubs.size());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(respose.message);
        }
    }

    @Override
    public void onDataLoadedInfo(Response<String> rsp) {
        UserLoginBean logindata = new com.google.gson.Gson().fromJson(rsp.body(), UserLoginBean.class);
        if (logindata.status == 0) {
            if (logindata.getUserStateType() == 1) {
                // Sign-in data for the chosen club is saved and the local sign-in flag set to "0"
                // before MainActivity is started.
                GzSpUtil.instance().localDataAfterSignin(logindata);
                GzSpUtil.instance().localSignin("0");

                Intent intent = new Intent(GzHomeUserSelf2ndActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought
                // forward and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes this chooser, so Back from MainActivity does not return to it.
                finish();
            } else {
                GzSpUtil.instance().localDataAfterSignin(logindata);
                GzSpUtil.instance().localSignin("0");

                Intent intent = new Intent(GzHomeUserSelf2ndActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);
                finish();
            }
            // Still runs after startActivity and finish, because finish does not end this method;
            // the store name is saved either way.
            GzSpUtil.instance().setLocalDataStoreName(logindata.getDepartmentName());
        } else {
            // A failed switch keeps the user on this list and shows the server message.
            GzLog.e(TAG, "onLoginSuccess: 俱樂部切換失败\n" + logindata.msg);
            GzToastTool.instance(this).show(logindata.msg);
        }
    }

    @Override
    public void onBwkDialogInfo(Response<String> rsp) {
    }

    @Override
    public void onDataLoadedGG(Response<String> rsp, FmHome_NearListBean datas) {
    }

    /**
     * Left empty: the whole club list comes from one request.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        presenter.homeClubList();
    }

    @Override
    public void onLoadFailed(String errmsg) {
        // Clears the refresh indicator so a failed load does not leave it spinning.
        ahclRefreshLayout.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onSelectPuyMemberCard(Response<String> rsp) {
    }

    /**
     * Logs an analytics event before asking the user to confirm sign-out.
     */
    @OnClick(R.id.iv_out_home_club)
    public void onViewClicked() {
        GzJAnalysisHelper.eventCount(this, "切換俱樂部_按钮_退出登录");
        signOutDialog();
    }

    /**
     * Attaches a fresh dialog for each sign-out prompt rather than reusing norDialog.
     */
    void signOutDialog() {
        GzNorDialog.attach(this)
                .msg("确认退出该账号吗?")
                .btnCancel("取消", null)
                .btnOk("确认", (dialog, tv) -> {
                    dialog.dismiss();
                    toLogin();
                }).play();
    }

    void toLogin() {
        //极光别名
        JPushInterface.deleteAlias(GzHomeUserSelf2ndActivity.this, GzConfig.JPUSH_SEQUENCE_FLAG);
        // Sign-out teardown: after the push alias is removed, stored band devices are dropped, the
        // band is disconnected, preferences and caches are cleared, the login flow is opened, and
        // tracked activities are closed.
        GzDb.instance().drop(BandDeviceListBean.class);
        // Disconnects only when the config's bleGattState flag is set and a band controller
        // instance exists.
        if (GzConfig.instance().bleGattState && SunpigBandController.instance() != null)
            SunpigBandController.instance().disconnect();
        GzSpUtil.instance().reset();
        SysUtils.clearAllCache(GzHomeUserSelf2ndActivity.this);
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(GzHomeUserSelf2ndActivity.this).loginAccount(GzHomeUserSelf2ndActivity.this);
        ActsUtils.instance().exitActList();

        // This activity finishes after handing off to login.
        finish();
    }

    @Override
    public void onUserInfoLoaded(MainUserInfoBean info) {

    }
}
