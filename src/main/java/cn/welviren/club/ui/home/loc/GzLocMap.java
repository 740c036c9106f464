/*
 * Shows a store's address on an AMap 2D map and lets the user start navigation in Baidu Maps or
 * AMap. The address, city and store name arrive as intent extras. Once location permission is
 * granted, at startup or in onRequestPermissionsResult, initMap gets the map and initLocation
 * geocodes the address asynchronously. onGeocodeSearched stores the first match in targetLatlng,
 * places a marker there and moves the camera to it. The title's right button opens a bottom list:
 * the AMap choice routes straight to targetLatlng, while the Baidu choice first sends the point to
 * Baidu's coordinate conversion service and routes to the converted point.
 */
package cn.welviren.club.ui.home.loc;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.PwBtmListAdapter;
import cn.welviren.club.bean.MapCoorsConvertBean;
import cn.welviren.club.bean.MapRouteBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 分店地图界面
 * <p>
 * 1、获得页面传过来的地址字符串
 * 2、显示地图页面
 * 3、geo_code 地理编码，换取点坐标并标记
 * 4、选择导航到…，使用此点坐标
 * 5、百度地图需要将高德获取的此点坐标转化为百度坐标
 */
public class GzLocMap extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.aglm_map_view)
    MapView aglmMapView;
    @BindView(R.id.aglm_tv_club_loc)
    TextView aglmTvClubLoc;
    @BindView(R.id.layout_title_btn_left)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aglm_tv_club_name)
    TextView aglmTvClubName;
    @BindView(R.id.layout_pw_btm_list_recycler_view)
    RecyclerView layoutPwBtmListRecyclerView;
    @BindView(R.id.layout_pw_btm_list_root)
    FrameLayout layoutPwBtmListRoot;

    private static final String TAG = "GzLocMap";
    /**
     * Obtained only in initMap, so it stays null when location permission is never granted.
     */
    private AMap gzMap;

    /**
     * Null until geocoding succeeds; both navigation choices refuse to run while it is null.
     */
    private LatLng targetLatlng;
    private GzLoadingDialog loadingDialog;

    /**
     * Address text from the intent; it is shown on screen, geocoded, and passed to route planning.
     */
    private String mapNavi;
    /**
     * City from the intent, used to narrow the geocode query.
     */
    private String naviCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUtils.keepFontSize(this);
        setContentView(R.layout.activity_gz_loc_map);
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        loadingDialog = GzLoadingDialog.attach(this);
        layoutTitleTvTitle.setText("地图");
        layoutTitleBtnRight.setText("导航");
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));

        // The MapView has to receive onCreate with the saved state before initMap calls getMap.
        aglmMapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.mapNavi = intent.getStringExtra("sunpig_map_navi");
        this.naviCity = intent.getStringExtra("sunpig_map_navi_city");
        String naviName = intent.getStringExtra("sunpig_map_navi_name");
        aglmTvClubName.setText(GzCharTool.formatStoreNameInitCenterLast(naviName));
        aglmTvClubLoc.setText(mapNavi);

        // The map and geocoding start only with permission; otherwise the request uses code 1500,
        // which onRequestPermissionsResult checks.
        if (PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_LOC)) {
            initMap();
            initLocation();
        } else {
            PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_LOC, 1500);
        }
        // The navigation list is built whatever the permission outcome, so it can still open
        // without a target point.
        initBottomListOverlay();
    }

    private void initBottomListOverlay() {
        layoutPwBtmListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        layoutPwBtmListRecyclerView.setHasFixedSize(true);
        List<String> strs = new ArrayList<>();
        strs.add("百度地图");
        strs.add("高德地图");

        PwBtmListAdapter adapter = new PwBtmListAdapter(this, strs);
        layoutPwBtmListRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(select -> {
            if (null == targetLatlng) {
                GzToastTool.instance(this).show("Latlng 数据异常!");
                return;
            }
            // Indices outside the two entries are ignored, but the overlay still closes below.
            if (select < strs.size()) {
                //0百度、1高德
                if (select == 0) {
                    //百度地图
                    convertAmapToBaidu();
                } else if (select == 1) {
                    //高德地图
                    SysUtils.mapRoutePlan(this, select, new MapRouteBean(targetLatlng, mapNavi));
                }
            }
            // Hides the list right after a choice; the Baidu conversion carries on in the
            // background.
            toggleOverLay(false);
        });
    }

    /**
     * 地理编码获取目标点坐标
     */
    private void initLocation() {
        /* 1.高德地图地理编码得到 latlng */
        String naviGeo = this.mapNavi;
        GzLog.e(TAG, "initLocation: 需要地理编码的地址\n" + naviGeo);
        // Results are delivered to onGeocodeSearched on this activity.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        GeocodeQuery geocodeQuery = new GeocodeQuery(naviGeo, naviCity);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @OnClick({R.id.layout_title_btn_left, R.id.layout_title_btn_right, R.id.layout_pw_btm_list_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_left:
                finish();
                break;

            case R.id.layout_title_btn_right:
                toggleOverLay(true);
                break;

            case R.id.layout_pw_btm_list_root:
                toggleOverLay(false);
                break;
        }
    }

    private void toggleOverLay(boolean direct) {
        // true shows the bottom list and false hides it.
        layoutPwBtmListRoot.setVisibility(direct ? View.VISIBLE : View.GONE);
        // While the list is open, the status bar is white with alpha 170 and light font; closing
        // it restores a transparent bar with dark font.
        StatusBarUtil.setColor(this, direct ? Color.WHITE : Color.TRANSPARENT, direct ? 170 : 0);
        StatusBarUtil.setStatusBarDarkFont(this, !direct);
    }

    /*
     * 高德经纬度转到百度经纬度，再开始路线规划
     * */
    private void convertAmapToBaidu() {
        if (null == targetLatlng) {
            return;
        }
        // The loading dialog is cancelled in both callbacks; the point is sent as
        // "longitude,latitude", the reverse of LatLng's field order.
        loadingDialog.start();
        //gcj02(Amap_latlng) -> bd09ll
        com.lzy.okgo.OkGo.<String>get("http://api.map.baidu.com/geoconv/v1/")
                .params("coords", targetLatlng.longitude + "," + targetLatlng.latitude)
                .params("from", "3")
                .params("to", "5")
                .params("ak", "YOUR_BAIDU_MAP_AK")
                .execute(new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        loadingDialog.cancel();
                        // Shows the transport exception's message when the conversion request
                        // itself fails.
                        GzToastTool.instance(GzLocMap.this).show(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.cancel();
                        GzLog.e(TAG, response.body());
                        MapCoorsConvertBean bDBean = new com.google.gson.Gson().fromJson(response.body(), MapCoorsConvertBean.class);
                        // Only status 0 is used; any other status is shown as a bare number.
                        if (bDBean.status == 0) {
                            //百度地图点坐标映射
                            List<MapCoorsConvertBean.Result> mRess = bDBean.getResult();
                            // Only the first converted point is used.
                            if (mRess.size() > 0) {
                                // The service returns x as longitude and y as latitude, so for
                                // x=116.40 and y=39.91 this builds LatLng(39.91, 116.40);
                                // floatValue narrows both values to float precision.
                                LatLng baidu = new LatLng(mRess.get(0).getY().floatValue(), mRess.get(0).getX().floatValue());
                                MapRouteBean mapRouteBean = new MapRouteBean(baidu, mapNavi);
                                // Index 0 is passed, matching the Baidu entry's position in the
                                // bottom list.
                                SysUtils.mapRoutePlan(GzLocMap.this, 0, mapRouteBean);
                            } else {
                                GzToastTool.instance(GzLocMap.this).show("数据异常!");
                            }
                        } else {
                            GzToastTool.instance(GzLocMap.this).show(String.valueOf(bDBean.status));
                        }
                    }
                });
    }

    /*** 高德地图地理编码回调 ***/
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int type) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int type) {
        // Proceeds only when type is 1000 and at least one address came back; anything else shows
        // the type code in a toast.
        if (type == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            // Only the first geocoded address is used for the marker, the camera and navigation.
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            LatLonPoint geoPoint = address.getLatLonPoint();
            String addrStr = address.getFormatAddress();
            GzLog.e(TAG, "onGeocodeSearched: 地理编码\n" + addrStr);
            LatLng aLatlng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            targetLatlng = aLatlng;
            showMarker(aLatlng);
            // Moves to zoom 14 with no tilt or bearing.
            gzMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(aLatlng, 14f, 0f, 0f)));
        } else {
            GzToastTool.instance(this).show("查找地址失败-" + type);
        }
    }


    /*** 加载地图 ***/
    private void initMap() {
        // An existing map is reused, so a second call only reapplies the compass setting.
        if (null == gzMap) {
            gzMap = aglmMapView.getMap();
        }
        gzMap.getUiSettings().setCompassEnabled(true);
    }

    private void showMarker(LatLng latLng) {
        GzLog.e(TAG, "showMarker: 点标记坐标\n" + latLng.longitude + "-" + latLng.latitude);
        // No marker is drawn when the map was never obtained; each successful geocode adds another
        // marker.
        if (null != gzMap) {
            gzMap.addMarker(new MarkerOptions().position(latLng));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView lifecycle calls are forwarded from each activity callback below.
        aglmMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aglmMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        aglmMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aglmMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, such as a cancelled request, is ignored without a toast.
        if (grantResults.length <= 0) return;
        // Only the first permission's result decides whether the map and geocoding start.
        if (requestCode == 1500
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initMap();
            initLocation();
        } else {
            GzToastTool.instance(this).show(R.string.sunpig_tip_permission_request_failed);
        }
    }

}
