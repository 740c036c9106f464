/*
 * Lets the user pick a city, either from a server-supplied city list shown in an indexed list or
 * from a header cell that holds the current AMap location. The header cell's text also marks its
 * state: locating, failed, reload, or a resolved city name. onClickLocCity acts on that text.
 * Location starts after a runtime permission check, restarts on a reload tap or a GPS-on event
 * from the broadcast receiver, and stops after the first callback. Every exit sets result code
 * 1001 with the extras "sunpig_loc_city" and "sunpig_loc_city_selected". A city pick or a tap on a
 * resolved header sends the name and true; the back button and back key send an empty name and
 * false.
 */
package cn.welviren.club.ui.home.loc;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.callback.DialogClickListener;
import cn.welviren.club.callback.ILocationStateListener;
import cn.welviren.club.callback.ResponseCallback;
import cn.welviren.club.adapter.CityAdapter;
import cn.welviren.club.adapter.HeaderSimpleAdapter;
import cn.welviren.club.async.GzLocationChangedReceiver;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.CityEntity;
import cn.welviren.club.bean.HeaderCityBean;
import cn.welviren.club.bean.HeaderEntitiy;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.select_city.IndexableLayout;
import cn.welviren.club.widget.select_city.IndexSearchBar;
import cn.welviren.club.widget.select_city.IndexableAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页 : 定位城市
 */
public class LocCityActivity extends BaseActivityWrapper
        implements ILocationStateListener, HeaderSimpleAdapter.IClickHeaderLocCityListener,
        IndexSearchBar.SearchListener<CityEntity>, IndexableAdapter.OnItemContentClickListener<CityEntity>,
        AMapLocationListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.alc_index_layout)
    IndexableLayout indexableLayout;

    //城市列表
    private List<CityEntity> cityList = new ArrayList<>();
    /**
     * Shows cityList; the list starts empty and is filled by requestCityList.
     */
    private CityAdapter cityAdapter;

    //头部
    private List<HeaderEntitiy> headerList;
    /**
     * headerList holds one entry with one HeaderCityBean, reached as
     * get(0).getHeaderCitys().get(0). Its name is both the displayed text and the location state,
     * and every change to it is followed by notifyHeaderChanged.
     */
    private HeaderSimpleAdapter headerAdapter;

    /**
     * Registered in init and unregistered in onDestroy.
     */
    private GzLocationChangedReceiver locationReceiver;
    private MessageDialog loadingDialog;
    /**
     * Null until the first startLocation; each later start stops and destroys the previous client
     * first.
     */
    private AMapLocationClient locationClient;

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText(resString(R.string.home_loc_title));

        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));

        //城市列表
        initIndexList();

        //请求城市列表
        requestCityList();

        //定位
        locationReceiver = new GzLocationChangedReceiver();
        locationReceiver.addLocationChangedListener(this);
        // The receiver has this activity as its location-state listener, so it can call
        // onGpsState.
        registerReceiver(locationReceiver, new IntentFilter("clubapp.action_location_state_changed"));

        // Used only for the location-failure message in onLocationChanged.
        loadingDialog = MessageDialog.create(this);

        // startLocation writes to headerList and headerAdapter, so initIndexList above must
        // already have run. Request code 3000 is matched in onRequestPermissionsResult. Below API
        // 23 the method starts location directly without a runtime request.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_LOC)) {
                requestPermissions(GzConfig.PERMISSION_REQ_$_LOC, 3000);
            } else {
                startLocation();
            }
        } else {
            startLocation();
        }


    }

    private void startLocation() {
        // Tearing down the old client keeps a reload tap or a GPS event from leaving two clients
        // that both report to this listener.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is 2000 ms, but onLocationChanged stops the client after the first non-null
        // result, so in practice one fix is used.
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.startLocation();

        // Shows the locating text again on each start, which also makes header taps do nothing
        // until a result arrives.
        headerList.get(0).getHeaderCitys().get(0).setCityName(resString(R.string.home_loc_ing));
        headerAdapter.notifyHeaderChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initIndexList() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        //多音字设置
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));

        indexableLayout.setCompareMode(0);
        cityAdapter = new CityAdapter(this);
        indexableLayout.setAdapter(cityAdapter);
        // The adapter gets the still-empty list; requestCityList later refills the same list and
        // calls notifyDataChanged.
        cityAdapter.setData(cityList);
        indexableLayout.initIndexBar();
        cityAdapter.setOnItemContentClickListener(this);

        // set Header
        headerList = buildHeaderList();
        //构造headerAdapter
        headerAdapter = new HeaderSimpleAdapter(this, null, null, headerList);
        headerAdapter.addIClickHeaderLocCityListener(this);
        indexableLayout.addHeaderAdapter(headerAdapter);
        indexableLayout.setIndexBarVisible(false);
    }


    private List<HeaderEntitiy> buildHeaderList() {
        List<HeaderEntitiy> headerEntitiyList = new ArrayList<>();
        HeaderEntitiy entitiy = new HeaderEntitiy();
        HeaderCityBean cityBean = new HeaderCityBean();
        // The cell starts in the locating state, so it is inert to taps until location resolves.
        cityBean.setCityName(resString(R.string.home_loc_ing));

        cityBean.setId(1);
        List<HeaderCityBean> beanList = new ArrayList<>();
        beanList.add(cityBean);
        entitiy.setHeaderCitys(beanList);
        headerEntitiyList.add(entitiy);
        return headerEntitiyList;
    }


    /*
     * 请求城市列表
     */
    private void requestCityList() {
        GzOkgo.instance().tips("[定位城市]").post(GzConfig.instance().HOME_CLUB_CITY, new ResponseCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                super.onSuccess(response);
                // Drops the response when the activity is no longer valid; the onError path has no
                // such check.
                if (!isValid()) return;
                GzLog.e("LocCityActivity", "onSuccess: 城市列表\n");
                Type tp = new TypeToken<BaseListRespose<CityEntity>>() {
                }.getType();
                BaseListRespose<CityEntity> cityBean = new Gson().fromJson(response.body(), tp);

                // Status 0 means success. Only a non-empty list replaces cityList; a null or empty
                // list keeps the current entries.
                if (cityBean.status == 0) {
                    List<CityEntity> citys = cityBean.getList();
                    if (citys != null && !citys.isEmpty()) {
                        cityList.clear();
                        for (CityEntity cityEntity : citys) {
                            // Copies the city field into name; onItemClick returns
                            // entity.getName() as the selected city.
                            cityEntity.setName(cityEntity.getCity());
                        }
                        cityList.addAll(citys);
                        cityAdapter.notifyDataChanged();
                    }
                } else {
                    GzToastTool.instance(LocCityActivity.this).show(cityBean.msg);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Logs the raw body and shows a generic failure toast, and cityList stays as it
                // was.
                GzLog.e("LocCityActivity", "onError: 所有有门店的城市\n" + response.body());
                GzToastTool.instance(LocCityActivity.this).show(R.string.loading_data_failed);
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_loc_city;
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        GzJAnalysisHelper.eventCount(this, "定位_按钮_返回");
        //返回：未选择城市
        finishWithoutSelection();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, such as from a cancelled request, returns early and leaves the
        // header in the locating state.
        if (grantResults.length <= 0) return;
        // Only the first result is checked; a denial, or any other request code, marks the header
        // as failed.
        if (requestCode == 3000 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            GzToastTool.instance(this).show(R.string.sunpig_tip_permission_request_failed);
            HeaderCityBean headerCityBean = headerList.get(0).getHeaderCitys().get(0);
            headerCityBean.setCityName(resString(R.string.home_loc_ing_failed));
            headerAdapter.notifyHeaderChanged();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Default used when the callback gives a null location, which leaves the header showing
        // the failed text.
        String finalLocCity = resString(R.string.home_loc_ing_failed);
        if (aMapLocation != null) {

            // Stops after the first callback, whatever its error code, so a failure is not retried
            // until the user taps reload.
            locationClient.stopLocation();

            if (aMapLocation.getErrorCode() == 0) {
                // Coordinates are stored as strings in shared preferences.
                GzSpUtil.instance().putString("sunpig_sp_user_latitude", String.valueOf(aMapLocation.getLatitude()));
                GzSpUtil.instance().putString("sunpig_sp_user_longitude", String.valueOf(aMapLocation.getLongitude()));

                GzLog.e("LocCityActivity", "onLocationChanged: 定位\n" +
                        "latitude=" + aMapLocation.getLatitude()
                        + "   longitude=" + aMapLocation.getLongitude()
                        + "   city=" + aMapLocation.getCity());

                //定位成功
                finalLocCity = aMapLocation.getCity();
                @SuppressWarnings("UnnecessaryLocalVariable")
                String district = aMapLocation.getDistrict();

                // A district name that contains "市" wins over the city, e.g. city "A市" with
                // district "B市" shows "B市"; an empty district keeps the city.
                if (!TextUtils.isEmpty(district) && district.contains("市")) {
                    finalLocCity = district;
                }
            } else {
                //定位失败
                GzLog.e("LocCityActivity", "location Error, ErrCode:" +
                        aMapLocation.getErrorCode() + ", errInfo:" +
                        aMapLocation.getErrorInfo());

                // The reload text is the state that onClickLocCity treats as "restart location".
                finalLocCity = resString(R.string.home_loc_reload);
                loadingDialog
                        .setTitle("定位失败")
                        .setMessage("请检查位置信息开关或者网络连接状态")
                        .setPositiveButton("知道了", (DialogClickListener) null)
                        .show();
            }
        }

        //更新城市
        String cityName = TextUtils.isEmpty(finalLocCity) ? resString(R.string.home_loc_reload) : finalLocCity;
        // A successful fix with an empty city name also falls back to the reload text, so the user
        // can retry.
        HeaderCityBean headerCityBean = headerList.get(0).getHeaderCitys().get(0);
        headerCityBean.setCityName(cityName);
        headerAdapter.notifyHeaderChanged();
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
        // A negative original position is ignored, so only real list items return a result.
        if (originalPosition >= 0) {
            GzLog.e("LocCityActivity", "onItemClick: 选中城市\n选中:" + entity.getName()
                    + "  当前位置:" + currentPosition + "  原始所在数组位置:" + originalPosition);

            //返回：选中城市
            Intent intent = new Intent();
            intent.putExtra("sunpig_loc_city", entity.getName());
            intent.putExtra("sunpig_loc_city_selected", true);
            // Same result code as every other exit; the caller tells the outcomes apart by the
            // "selected" extra.
            setResult(1001, intent);
            finish();
        }
    }

    @Override
    public void onClickLocCity(String header) {
        // Tapping the header in the locating or failed state does nothing, tapping it in the
        // reload state restarts location, and any other text counts as a resolved city and is
        // returned.
        if (header.equals(resString(R.string.home_loc_ing_failed)) || header.equals(resString(R.string.home_loc_ing))) {
            // 定位中或定位失败时不处理
        } else if (header.equals(resString(R.string.home_loc_reload))) {
            GzJAnalysisHelper.eventCount(this, "定位_按钮_重新定位");
            //重新定位
            startLocation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("sunpig_loc_city", header);
            intent.putExtra("sunpig_loc_city_selected", true);
            setResult(1001, intent);
            finish();
        }
    }

    @Override
    public void onGpsState(boolean isGrant) {
        // Only a granted state restarts location; a revoked one leaves the header unchanged.
        if (isGrant) {
            startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init; location is stopped only when a client was ever
        // created.
        unregisterReceiver(locationReceiver);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * Returns an empty city with selected=false, so the caller can tell a cancel from a pick.
     */
    void finishWithoutSelection() {
        Intent intent = new Intent();
        intent.putExtra("sunpig_loc_city", "");
        intent.putExtra("sunpig_loc_city_selected", false);
        setResult(1001, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the activity always finishes with a result; every other key
        // returns false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithoutSelection();
            return true;
        }
        return false;
    }
}
