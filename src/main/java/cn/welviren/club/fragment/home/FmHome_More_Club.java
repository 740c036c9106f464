/*
 * Shows clubs for the cached city as an expandable tree. Tapping a group loads that brand's stores
 * into it and rebuilds the tree with that group expanded. initFm sets up pull-to-refresh with
 * load-more disabled, the divider, the presenter and the cached location, then requests the
 * groups. onDataClubLoaded and onDataClubStoreLoaded both update clubDataList and pass it to
 * refresh, which rebuilds every tree item on the UI thread.
 */
package cn.welviren.club.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.adapter.club_more.ClubItem;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MainCityBean;
import cn.welviren.club.bean.club_more.ClubBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.home.city_list.HomeCityPresenter;
import cn.welviren.club.ui.home.city_list.ICityView;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.FloatingItemDecoration;
import cn.welviren.club.widget.refresh.GzPullToRefresh;
import cn.welviren.club.widget.refresh.PullRefreshLayout;

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页->所有门店 其他门店
 */
public class FmHome_More_Club extends BaseLazyFragment
        implements ICityView, ClubItem.ICallBackClubData, PullRefreshLayout.OnRefreshListener
{
    private final static String TAG=FmHome_More_Club.class.getSimpleName();

    @BindView(R.id.layout_fm_home_more_recycler_view)
    RecyclerView layoutFmHomeMoreRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    GzPullToRefresh layoutRootViewNetstate;

    private boolean isFirstLoad = false;

    private String locCity;
    private String locX;
    private String locY;
    private HomeCityPresenter homeCityPresenter;
    /**
     * In SHOW_EXPAND mode, an expanded group shows its child rows in the list.
     */
    TreeRecyclerAdapter treeRecyclerAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND);
    private List<ClubBean> clubDataList=new ArrayList<>();
    /**
     * The group last tapped. refresh compares against it by object identity to decide which group
     * to expand.
     */
    private ClubBean clubData;
    private String brandId;
    private int mPosition=-1;


    public FmHome_More_Club() {
        super();
    }

    public static FmHome_More_Club instance() {
        FmHome_More_Club more = new FmHome_More_Club();
        Bundle args = new Bundle();
        more.setArguments(args);

        return more;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_home_more_club;
    }

    /**
     * Left empty because loading starts in initFm and again on pull-to-refresh.
     */
    @Override
    protected void data() {


    }


    @Override
    protected void initFm(View view) {
        ButterKnife.bind(this, view);
        // Only pull-to-refresh is active, so onLoading is never needed.
        layoutRootViewNetstate.disableLoadMore();
        layoutRootViewNetstate.setOnRefreshListener(this);
        layoutFmHomeMoreRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a grey divider between rows, using the given colour and size arguments.
        layoutFmHomeMoreRecyclerView.addItemDecoration(new FloatingItemDecoration(getActivity(), Color.parseColor("#CECECE"),1,0.5f));
        layoutFmHomeMoreRecyclerView.setHasFixedSize(true);

        homeCityPresenter = new HomeCityPresenter();
        homeCityPresenter.attach(this);

        locCity = GzSpUtil.instance().userLocCity();
        locX = GzSpUtil.instance().userLocX();
        locY = GzSpUtil.instance().userLocY();

        layoutFmHomeMoreRecyclerView.setAdapter(treeRecyclerAdapter);
        getClubList();
    }



    //获取场馆列表及折叠列表
    private void getClubList() {
        if(homeCityPresenter!=null){
            homeCityPresenter.getHomeClub(locCity);
        }
    }

    //获取门店列表
    private void getClubStoreList() {
        // Uses brandId set by callClubData, and reads the coordinates from preferences at call
        // time.
        homeCityPresenter.getHomeClubStore(locCity,brandId,GzSpUtil.instance().userLocX(), GzSpUtil.instance().userLocY());
    }

    //刷新数据
    private void refresh(List<ClubBean> data) {
        Log.e(TAG, "refresh: " + data.toString());
        com.lzy.okgo.utils.HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<com.baozi.treerecyclerview.item.TreeItem> list = com.baozi.treerecyclerview.factory.ItemHelperFactory.createItems(data, ClubItem.class);
                for (int i = 0; i < list.size(); i++) {
                    com.baozi.treerecyclerview.item.TreeItemGroup item = (com.baozi.treerecyclerview.item.TreeItemGroup) list.get(i);
                    ((ClubItem) item).setiCallBackClubData(FmHome_More_Club.this);
                    // This is an identity check. After onDataClubLoaded refills the list with new
                    // objects, no group matches the old clubData, so every group starts collapsed.
                    if (item.getData() == clubData) {
                        item.setExpand(item.getData() == clubData);
                    }
                }
                treeRecyclerAdapter.getItemManager().replaceAllItem(list);
            }
        });

    }


    private void refreshItem(List<ClubBean.StoreBean> list) {
    }

    /**
     * Records the tapped group and its brand, then requests that brand's stores.
     */
    @Override
    public void callClubData(ClubBean data, int position) {
        clubData = data;
        mPosition=position;
        Log.e(TAG, "callClubData: >>>>>>>>>>>>>>>>>>>>>>>>" + mPosition);
        brandId = data.brandId;
        getClubStoreList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDataClubLoaded(BaseListRespose<ClubBean> listResponse) {
        layoutRootViewNetstate.refreshComplete();
        // A non-zero status shows the server message and keeps the current tree.
        if (listResponse.status != 0) {
            GzToastTool.instance(context).show(listResponse.message);
            return;
        }
        if (listResponse != null && listResponse.getList() != null) {
            if (clubDataList != null) {
                // The same list object is cleared and refilled, so refresh always receives
                // clubDataList.
                clubDataList.clear();
            }
            clubDataList.addAll(listResponse.getList());
            refresh(clubDataList);
        }
    }

    /**
     * Assigns the stores to every group whose brandId matches the last tapped brand, then
     * rebuilds. Those groups are the same objects as clubData, so the tapped group stays expanded.
     */
    @Override
    public void onDataClubStoreLoaded(BaseListRespose<ClubBean.StoreBean> listResponse) {
        if (listResponse.status != 0) {
            GzToastTool.instance(context).show(listResponse.message);
            return;
        }
        if (listResponse != null && listResponse.getList() != null) {
            for (int i = 0; i < clubDataList.size(); i++) {
                if (brandId.equals(clubDataList.get(i).brandId)) {
                    clubDataList.get(i).clubStores = listResponse.getList();
                }
            }
            refresh(clubDataList);
        }
    }

    /**
     * City-list callback of ICityView; here it only ends the refresh indicator.
     */
    @Override
    public void onDataLoaded(BaseListRespose<MainCityBean> loader) {
        layoutRootViewNetstate.refreshComplete();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 首页 [更多门店] 已隐藏");
    }

    @Override
    public void onLoadFailed(String msg) {
        layoutRootViewNetstate.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }


    @Override
    public void onRefresh() {
        getClubList();
    }

    public void setReload() {
        locCity = GzSpUtil.instance().userLocCity();
        getClubList();
    }

    @Override
    public void onLoading() {

    }
}
