/*
 * Shows a pull-to-refresh list of other stores, fetched for the user's saved coordinates, and
 * tries to get a fresh location fix. initFm binds the views, registers this fragment as the
 * location listener and presenter view, wires the adapter to the shared temp list, then runs the
 * permission and GPS checks in locationInit. onRefresh and onLoadMore both ask the presenter for
 * the list using the coordinates held in preferences. onDataLoaded parses the reply into temp and
 * notifies the adapter. onLocationChanged stops updates, stores the fix and city in preferences,
 * and then refreshes.
 */
package cn.welviren.club.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomeMoreAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmHome_MoreListBean;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.GzLocManager;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.permissions.RxPermissions;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页->所有门店 其他门店
 */
public class FmHome_More extends BaseLazyFragment
        implements IFmHome_NearView,XRecyclerView.LoadingListener, AMapLocationListener
{
    private final static String TAG="FmHome_More";

    /**
     * Backing list handed to the adapter in initFm; onDataLoaded refills it in place so the
     * adapter keeps seeing the same list, and it may hold a single placeholder entry flagged -1
     * when the server returns no stores.
     */
    private List<FmHome_MoreListBean> temp=new ArrayList<>();
    private FmHomeMoreAdapter homeMoreAdaper;

    @BindView(R.id.layout_fm_home_more_recycler_view)
    GzRefreshLayout layoutFmHomeMoreRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    /**
     * Stays false until data() has run once, so the location restart inside data() is skipped on
     * the first call, when locationInit has just handled location.
     */
    private boolean isFirstLoad=false;

    private GzLocManager locManager;
    private String locCity;
    private GzNorDialog norDialog;
    private FmHome_NearPresenter nearPresenter;

    public FmHome_More()
    {
        super();
    }

    /**
     * Factory that attaches an empty arguments bundle; nothing is read from it in this class.
     */
    public static FmHome_More instance(){
        FmHome_More more = new FmHome_More();
        Bundle args = new Bundle();
        more.setArguments(args);
        return more;
    }

    @Override
    protected int layoutResId()
    {
        return R.layout.layout_fm_home_more;
    }

    /**
     * Requests the list on every call. From the second call on it also restarts location when
     * fine-location permission is granted and GPS is on. For example, the first call only
     * refreshes, and a later call with permission and GPS both refreshes and starts a new fix.
     */
    @Override
    protected void data()
    {
        onRefresh();
        if (isFirstLoad)
        {
            RxPermissions permissions=new RxPermissions(context);
            if(permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
            {
                if(SysUtils.checkGpsOpen(context))
                    locManager.start();
            }
        }
        // Set after the check so that only later calls reach the location restart.
        isFirstLoad=true;

    }


    @Override
    protected void initFm(View view)
    {
        // Binding must come first, because the view fields stay null until ButterKnife assigns
        // them.
        ButterKnife.bind(this, view);
        layoutFmHomeMoreRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmHomeMoreRecyclerView.setHasFixedSize(true);

        //增加 位置定位
        norDialog = GzNorDialog.attach(context);
        // Attaching this fragment makes it the receiver of onLocationChanged for every fix this
        // manager delivers.
        locManager = GzLocManager.instance(context).attach(this);
        nearPresenter = new FmHome_NearPresenter();
        nearPresenter.attach(this);

        // The cached city is read now so the adapter has a city before any new fix arrives.
        locCity = GzSpUtil.instance().userLocCity();

        homeMoreAdaper = new FmHomeMoreAdapter(context, temp);
        layoutFmHomeMoreRecyclerView.setAdapter(homeMoreAdaper);
        layoutFmHomeMoreRecyclerView.setLoadingListener(this);
        //--- location init
        locationInit();

    }


    /**
     * There are three paths. With permission and GPS on, it sets the positioning flag and starts
     * location. With permission but GPS off, it clears the flag and offers the system settings.
     * Without permission, a dialog asks first; on accept it checks GPS, then requests the
     * permission and starts location only if it is granted.
     */
    @SuppressLint("CheckResult")
    private void locationInit()
    {
        final RxPermissions permissions = new RxPermissions(context);

        if (permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        {
            if (!SysUtils.checkGpsOpen(context))
            {
                GzSpUtil.instance().setIsPositioning(false);
                norDialog
                        .msg("为了精准给您推荐附近门店, 需要打开系统定位服务")
                        .btnCancel("取消", null)
                        .btnOk("去打开",(dialog, view) -> {
                            dialog.dismiss();
                            SysUtils.gpsInSettings(context);
                        })
                        .play();
                // Returning here keeps locManager from starting while GPS is off.
                return;
            }

            GzSpUtil.instance().setIsPositioning(true);
            locManager.start();

        }else {
            norDialog
                    .msg("为了精准给您推荐附近门店, 请允许访问设备位置。")
                    .btnCancel("拒绝", (dialog, view) ->{
                        dialog.dismiss();
                        GzSpUtil.instance().setIsPositioning(false);
                    })
                    .btnOk("现在允许",(dialog, view) ->{
                        dialog.dismiss();
                        // GPS is checked before the permission request. If GPS is off, norDialog
                        // is reused for a second prompt and no permission request is made on this
                        // pass.
                        if (!SysUtils.checkGpsOpen(context))
                        {
                            GzSpUtil.instance().setIsPositioning(false);
                            norDialog.msg("请打开Gps定位")
                                    .btnCancel("取消", (dialog1, view1) -> {
                                        dialog1.dismiss();
                                        GzSpUtil.instance().setIsPositioning(false);
                                    })
                                    .btnOk("去打开",(dialog1, view1) -> {
                                        dialog1.dismiss();
                                        SysUtils.gpsInSettings(context);
                                    })
                                    .play();
                            return;
                        }
                        permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    // The positioning flag mirrors the grant result, so a denial
                                    // leaves it false.
                                    GzSpUtil.instance().setIsPositioning(granted);
                                    if (!granted)
                                    {
                                        GzToastTool.instance(context).show("权限不足");
                                        return;
                                    }
                                    locManager.start();
                                    }
                                );
                    })
                    .play();

        }
    }
    //--------------------------------eof location -----------------------------------------------

    @Override
    public void onRefresh()
    {
        // The adapter gets the current city before the request is sent. The coordinates are read
        // from preferences on each call, so values saved by onLocationChanged are used. The null
        // guards let this run before initFm has created the adapter and presenter.
        if (homeMoreAdaper != null)
            homeMoreAdaper.setSelectedCity(locCity);

        if (nearPresenter != null) {
            nearPresenter.homeClubMoreList(GzSpUtil.instance().userLocX(), GzSpUtil.instance().userLocY());
        }
    }

    /**
     * Sends the same request as onRefresh, with no page argument, so the reply replaces the list
     * instead of appending to it.
     */
    @Override
    public void onLoadMore()
    {
        if (homeMoreAdaper != null)
            homeMoreAdaper.setSelectedCity(locCity);

        if (nearPresenter != null)
            nearPresenter.homeClubMoreList(GzSpUtil.instance().userLocX(), GzSpUtil.instance().userLocY());
    }


    /**
     * Callbacks of IFmHome_NearView that this screen leaves empty.
     */
    @Override
    public void onDataLoadedGG(com.lzy.okgo.model.Response<String> loader, FmHome_NearListBean bean)
    {

    }

    @Override
    public void onDataLoadedInfo(com.lzy.okgo.model.Response<String> loader)
    {

    }

    @Override
    public void onDataLoaded(com.lzy.okgo.model.Response<String> loader)
    {
        // The refresh indicator is ended first so it also stops when the status check below
        // returns early.
        if (layoutFmHomeMoreRecyclerView != null)
            layoutFmHomeMoreRecyclerView.refreshComplete();

        GzLog.e(TAG, "onDataLoaded: 更多门店\n" + loader.body());
        // An anonymous TypeToken subclass keeps the generic type, so Gson can build a typed list
        // of FmHome_MoreListBean.
        Type type1 = new TypeToken<BaseListRespose<FmHome_MoreListBean>>() {
        }.getType();
        BaseListRespose<FmHome_MoreListBean> listResponse = new com.google.gson.Gson().fromJson(loader.body(), type1);
        // A non-zero status shows the server message and leaves the current list and adapter
        // untouched.
        if (listResponse.status != 0)
        {
            GzToastTool.instance(context).show(listResponse.msg);
            return;
        }

        List<FmHome_MoreListBean> list = listResponse.getList();
        // A null list also leaves the screen unchanged, and the adapter is not notified.
        if (list != null)
        {
            if (!temp.isEmpty())
                temp.clear();
            temp.addAll(list);

            // An empty reply becomes one placeholder row. For example, a reply with [] leaves temp
            // holding a single entry with flag -1; setNoMore is not called, and the adapter is
            // then notified.
            if (temp.isEmpty())
            {
                FmHome_MoreListBean emptyMore = new FmHome_MoreListBean();
                emptyMore.setFlag_empty(-1);
                temp.add(emptyMore);

            }else {
                if (layoutFmHomeMoreRecyclerView != null)
                    layoutFmHomeMoreRecyclerView.setNoMore(list.size());
            }
            if (homeMoreAdaper != null)
                homeMoreAdaper.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserInfoLoaded(MainUserInfoBean infoBean)
    {

    }

    /**
     * The msg argument is ignored; the user sees a generic load-failure string.
     */
    @Override
    public void onLoadFailed(String msg) {
        if (layoutFmHomeMoreRecyclerView != null)
            layoutFmHomeMoreRecyclerView.refreshComplete();

        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onSelectPuyMemberCard(com.lzy.okgo.model.Response<String> loader) {

    }

    @Override
    public void onBwkDialogInfo(com.lzy.okgo.model.Response<String> loader) {

    }

    @Override
    public void onDataClubList(com.lzy.okgo.model.Response<String> loader) {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Location updates are stopped with the fragment so the manager does not keep calling back
        // into it.
        if (locManager != null)
            locManager.stop();
    }

    /**
     * Any non-null callback stops updates, so each start yields one fix. Error code 0 means
     * success. A district containing the city suffix replaces the city, and an empty result falls
     * back to a fixed default city. The list is refreshed even on error, using the coordinates
     * already in preferences.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        if(amapLocation == null)
            return;

        locManager.stop();
        if(amapLocation.getErrorCode() == 0)
        {
            String city = amapLocation.getCity();
            String district = amapLocation.getDistrict();
            if (district != null && district.contains("市"))
                city = district;
            city = TextUtils.isEmpty(city) ? "北京市" : city;

            // Latitude, longitude and city are saved as strings in preferences.
            GzSpUtil.instance().putString("sunpig_sp_user_latitude", String.valueOf(amapLocation.getLatitude()));
            GzSpUtil.instance().putString("sunpig_sp_user_longitude", String.valueOf(amapLocation.getLongitude()));
            GzSpUtil.instance().putString("sunpig_sp_user_city", String.valueOf(city));

            GzLog.e(TAG,"onLocationChanged: 更多门店 定位" +
                    "\nlongitude    -> " + amapLocation.getLongitude() +
                    "\nlatitude     -> " + amapLocation.getLatitude() +
                    "\ncity         -> " + amapLocation.getCity() +
                    "\ndistrict     -> " + amapLocation.getDistrict() +
                    "\nall          -> " + amapLocation.toString());
            // locCity changes only on a successful fix; on error the previous city stays.
            locCity = city;
        }
        onRefresh();
    }



    @Override
    protected void onInvisible()
    {
        GzLog.e(TAG, "data: 首页 [更多门店] 已隐藏");
    }

    /**
     * Re-reads the cached city for callers outside this fragment, then reloads the list.
     */
    public void setReload()
    {
        locCity = GzSpUtil.instance().userLocCity();
        onRefresh();
    }

}
