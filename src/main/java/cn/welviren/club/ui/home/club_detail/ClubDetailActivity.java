/*
 * Shows one store's home page. init reads the store id, name and brand id from the Intent and sets
 * up a pull-to-refresh list. Each refresh asks ClubDetailPresenter for both the product list and
 * the store info. The info reply fills the adapter's banner and header. The product reply rebuilds
 * the shared datas list as one section per non-empty product group, each tagged with a type number
 * and the store availability flag, or a single type -1 section when all groups are empty. The
 * phone number from the product reply drives the call buttons, which check CALL_PHONE permission
 * and then offer the number in a bottom sheet.
 */
package cn.welviren.club.ui.home.club_detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.ClubDetailAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.ClubDetailListBean;
import cn.welviren.club.bean.ClubDetailListInfoBean;
import cn.welviren.club.bean.ClubProductsListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClubDetailActivity extends BaseActivityWrapper implements IClubDetailView, XRecyclerView.LoadingListener
{

    private static final String TAG = "ClubDetailActivity";

    @BindView(R.id.acd_club_detail_recycler_view)
    GzRefreshLayout acdClubDetailRecyclerView;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_btn_share)
    ImageView layoutBtnShare;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.tv_club_detail_call)
    TextView tvClubDetailCall;
    @BindView(R.id.fl_tv_club_detail_call)
    FrameLayout flTvClubDetailCall;
    /**
     * Stays null when initList returns early on a missing store id.
     */
    private ClubDetailAdapter adapter;
    private String storeId, storeName, clubId;
    /**
     * This same list instance is given to the adapter, so onClubProducts clears and refills it in
     * place rather than replacing it; a new list would not be seen by the adapter.
     */
    private List<ClubProductsListBean> datas = new ArrayList<>();
    private ClubDetailPresenter presenter;
    /**
     * Starts at -1 and is replaced by each successful product reply. It is then copied into every
     * section built from that reply.
     */
    private int isAvailableStore = -1;
    /**
     * Null until a successful product reply arrives; call2Club does nothing while it is null or
     * empty.
     */
    private String storePhone;
    private List<String> prePics;

    /**
     * Removes this activity from the ActsUtils list it joined in init.
     */
    @Override
    public void destroy()
    {
        super.destroy();
        ActsUtils.instance().removeAct4List(this);
    }

    /**
     * Views are bound before they are touched, and the presenter is attached before initList
     * starts a refresh that uses it.
     */
    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        ActsUtils.instance().attachAct2List(this);

        layoutTitleTvTitle.setText("门店主页");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        Intent intent = getIntent();
        storeId = intent.getStringExtra("sunpig_club_id");
        storeName = intent.getStringExtra("sunpig_club_name");
        // A missing or empty brand id extra falls back to the brand id stored in GzSpUtil.
        clubId = TextUtils.isEmpty(intent.getStringExtra("sunpig_sp_user_brand_id")) ?
                GzSpUtil.instance().brandId() : intent.getStringExtra("sunpig_sp_user_brand_id");
        GzLog.e(TAG, "storeId:" + storeId + ",clubId:" + clubId);

        presenter = new ClubDetailPresenter();
        presenter.attach(this);
        initList();
    }

    /**
     * Without a store id, only a toast is shown. The list is then never set up and no request is
     * made.
     */
    private void initList()
    {
        if (TextUtils.isEmpty(storeId)) {
            GzToastTool.instance(this).show("数据异常!");
            return;
        }

        acdClubDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the list does not pass its scrolling to a scrolling
        // parent.
        acdClubDetailRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ClubDetailAdapter(this, datas);
        adapter.setStoreId(storeId, clubId);
        acdClubDetailRecyclerView.setAdapter(adapter);
        acdClubDetailRecyclerView.setLoadingListener(this);
        // Loading more is turned off, which is why onLoadMore is empty.
        acdClubDetailRecyclerView.setLoadingMoreEnabled(false);
        acdClubDetailRecyclerView.refresh();
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_club_detail;
    }

    /**
     * Parses the info reply itself. A non-zero status shows the server message. Otherwise the
     * picture list becomes the banner and the whole info bean becomes the header data.
     */
    @Override
    public void onClubInfo(Response<String> response)
    {
        GzLog.e(TAG, "onClubInfo: 门店信息\n" + response.body());
        Type type = new TypeToken<BaseDataRespose<ClubDetailListInfoBean>>() {}.getType();
        BaseDataRespose<ClubDetailListInfoBean> data = new Gson().fromJson(response.body(), type);
        // Success here is status 0, while the product reply checks errorCode instead.
        if (data.status != 0) {
            GzToastTool.instance(this).show(data.msg);
        } else {
            List<String> ads = data.getData().getPicList();
            adapter.setBannerAds(ads);
            adapter.setBasicInfo(data.getData());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClubProducts(Response<String> response)
    {
        // Returns before touching any view if the reply arrives after the activity is destroyed.
        if (isDestory()) return;

        // The refresh indicator is stopped before parsing, so it also stops when the reply carries
        // an error code.
        if (acdClubDetailRecyclerView != null)
            acdClubDetailRecyclerView.refreshComplete();

        GzLog.e(TAG, "onClubProducts: 门店商品列表\n" + response.body());
        // Gson maps the body straight onto ClubDetailListBean, so no TypeToken is needed.
        ClubDetailListBean data = new Gson().fromJson(response.body(), ClubDetailListBean.class);
        if (data.errorCode != 0) {
            GzToastTool.instance(this).show(data.msg);
        }
        else {
            // Old sections are dropped only on a successful reply; an error code leaves the
            // previous sections on screen.
            if (!datas.isEmpty())
                datas.clear();

            //俱乐部电话
            storePhone = data.getStorePhone();
            //门店是否可用
            isAvailableStore = data.getIsAvailableStore();

            //私教列表 - type 1
            List<ClubDetailListBean.CurriCulumListBean> coachLists = data.getCurriCulumList();
            // Sections are appended in a fixed order of types 1, 11, 2, 0, 3, 4, 5, and datas
            // keeps that order for the adapter. A group that is null or empty adds no section.
            if (null != coachLists && !coachLists.isEmpty()) {
                ClubProductsListBean classCoachListBean = new ClubProductsListBean();
                classCoachListBean.setType(1);
                classCoachListBean.setIsAvailableStore(isAvailableStore);
                List<ClubProductsListBean.CPBean> coach_data = new ArrayList<>();
                for (ClubDetailListBean.CurriCulumListBean bean : coachLists) {
                    // copy() turns each group-specific bean into the shared CPBean type, so every
                    // section holds the same item type.
                    ClubProductsListBean.CPBean cpBean = bean.copy();
                    coach_data.add(cpBean);
                }
                classCoachListBean.setData(coach_data);
                datas.add(classCoachListBean);
            }
            //至尊教练列表 - type 11
            List<ClubDetailListBean.RefinementCoachLessonListBean> supremeCoachLists = data.getSupremeCoachList();
            if (null != supremeCoachLists && !supremeCoachLists.isEmpty())
            {
                ClubProductsListBean bean = new ClubProductsListBean();
                bean.setType(11);
                bean.setIsAvailableStore(isAvailableStore);
                List<ClubProductsListBean.CPBean> products = new ArrayList<>();
                for (ClubDetailListBean.RefinementCoachLessonListBean item : supremeCoachLists) {
                    ClubProductsListBean.CPBean cpBean = item.copy();
                    products.add(cpBean);
                }
                bean.setData(products);
                datas.add(bean);
            }

            //教练列表 - type 2, 最多4个
            if (data.getCoachList() != null && !data.getCoachList().isEmpty()) {
                ClubProductsListBean classCoachListBean = new ClubProductsListBean();
                classCoachListBean.setType(2);
                classCoachListBean.setIsAvailableStore(isAvailableStore);
                List<ClubDetailListBean.CoachListBean> list = data.getCoachList();
                List<ClubProductsListBean.CPBean> coach_data = new ArrayList<>();
                for (ClubDetailListBean.CoachListBean item : list) {
                    coach_data.add(item.copy());
                }
                // Example: 6 coaches are cut to subList(0, 4), a view of the first four that is
                // still backed by coach_data. With 3 coaches, the list is kept whole.
                classCoachListBean.setData(coach_data.isEmpty() ? coach_data : (coach_data.size() > 4 ? coach_data.subList(0, 4) : coach_data));
                datas.add(classCoachListBean);
            }
            //会籍列表 - type 0, 最多2个
            if (data.getMembershipList() != null && !data.getMembershipList().isEmpty()) {
                ClubProductsListBean membershipListBean = new ClubProductsListBean();
                membershipListBean.setType(0);
                membershipListBean.setIsAvailableStore(isAvailableStore);
                List<ClubDetailListBean.MembershipListBean> list = data.getMembershipList();
                List<ClubProductsListBean.CPBean> membership_data = new ArrayList<>();
                for (ClubDetailListBean.MembershipListBean item : list) {
                    membership_data.add(item.copy());
                }
                // Capped at two the same way; for example, 5 memberships leave the first 2.
                membershipListBean.setData(membership_data.isEmpty() ? membership_data : (membership_data.size() > 2 ? membership_data.subList(0, 2) : membership_data));
                datas.add(membershipListBean);
            }
            //扩展服务列表 - type 3
            if (data.getExtendproductList() != null && !data.getExtendproductList().isEmpty()) {
                ClubProductsListBean extendproductListBean = new ClubProductsListBean();
                extendproductListBean.setType(3);
                extendproductListBean.setIsAvailableStore(isAvailableStore);
                List<ClubDetailListBean.ExtendproductListBean> list = data.getExtendproductList();
                List<ClubProductsListBean.CPBean> extendproduct_data = new ArrayList<>();
                for (ClubDetailListBean.ExtendproductListBean item : list) {
                    extendproduct_data.add(item.copy());
                }
                extendproductListBean.setData(extendproduct_data);
                datas.add(extendproductListBean);
            }
            // 团课单卡列表 - type 4
            if (data.getGroupCardList() != null && !data.getGroupCardList().isEmpty()) {
                ClubProductsListBean groupSingleCardListBean = new ClubProductsListBean();
                groupSingleCardListBean.setType(4);
                groupSingleCardListBean.setIsAvailableStore(isAvailableStore);
                List<ClubDetailListBean.GroupCardListBean> list = data.getGroupCardList();
                List<ClubProductsListBean.CPBean> groupcard_data = new ArrayList<>();
                for (ClubDetailListBean.GroupCardListBean item : list) {
                    groupcard_data.add(item.copy());
                }
                groupSingleCardListBean.setData(groupcard_data);
                datas.add(groupSingleCardListBean);
            }
            //更衣柜列表 - type 5
            if (data.getLockerList() != null && !data.getLockerList().isEmpty()) {
                ClubProductsListBean lockerListBean = new ClubProductsListBean();
                lockerListBean.setType(5);
                lockerListBean.setIsAvailableStore(isAvailableStore);
                List<ClubDetailListBean.LockerListBean> list = data.getLockerList();
                List<ClubProductsListBean.CPBean> locker_data = new ArrayList<>();
                for (ClubDetailListBean.LockerListBean item : list) {
                    locker_data.add(item.copy());
                }
                lockerListBean.setData(locker_data);
                datas.add(lockerListBean);
            }
            //添加空数据
            if (datas.isEmpty()) {
                ClubProductsListBean bean = new ClubProductsListBean();
                bean.setIsAvailableStore(-1);
                bean.setType(-1);
                datas.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when either request fails. It stops the refresh indicator and shows a generic
     * message, ignoring the response text.
     */
    @Override
    public void onFailed(String response)
    {
        acdClubDetailRecyclerView.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * Both requests go out together and may answer in either order. Each reply updates only its
     * own part of the adapter.
     */
    @Override
    public void onRefresh()
    {
        presenter.clubProducts(storeId);
        presenter.clubInfo(storeId);
    }

    @Override
    public void onLoadMore()
    {

    }

    /**
     * Both call views lead to the same action, so tapping the text or its frame behaves the same.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.tv_club_detail_call, R.id.fl_tv_club_detail_call})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.fl_tv_club_detail_call:
            case R.id.tv_club_detail_call:
                call2Club();
                break;
        }
    }

    /**
     * Does nothing without a phone number. Without CALL_PHONE permission, it only requests the
     * permission and returns, so the user must tap again after granting it.
     */
    private void call2Club()
    {
        if (storePhone == null || storePhone.equals("")) return;
        GzJAnalysisHelper.eventCount(this, "门店介绍_按钮_电话");
        if (!PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_CALL_PHONE)) {
            PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_CALL_PHONE);
            return;
        }
        // This local list shadows the datas field and holds just the one number shown in the
        // sheet.
        List<String> datas = new ArrayList<>();
        datas.add(storePhone);
        // Any exception from building or showing the sheet is logged and swallowed, so a failure
        // here never closes the screen.
        try {
            GzDialogBottomSheet
                    .attach(this)
                    .data(datas)
                    .listener((position) -> startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + datas.get(position)))))
                    .play();
        } catch (Exception e) {
            GzLog.e(TAG, "call2Club: \n" + e.getMessage());
        }
    }
}
