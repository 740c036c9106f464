/*
 * Lets the user pick a nearby place to attach to a moment, or pick the "不显示位置" entry that is
 * always first in the list. initLoc asks for location permission and starts GzLocManager only if
 * permission is granted and GPS is on. onLocationChanged stops the manager after one fix, keeps
 * the fix and triggers a refresh. onRefresh and onLoadMore call requestAmapPoiList, which runs an
 * asynchronous AMap POI search within 3000 metres of that fix. onPoiSearched replaces the list on
 * page 1 and appends on later pages. The picked place goes back to the caller with result code 103
 * under "moment_publish_selected_loc".
 */
package cn.welviren.club.ui.moments.loc;

import android.content.Intent;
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
import cn.welviren.club.adapter.moment.MomentPublishSelectLocAdapter;
import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLocManager;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 圈子选位置
 */
public class MomentPublishSelectLocActivity extends BaseActivityWrapper implements
        XRecyclerView.LoadingListener,
        AMapLocationListener,
        PoiSearch.OnPoiSearchListener
{

    private static final String TAG = "MomentPublishSelectLocA";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ampsl_refresh_layout)
    GzRefreshLayout ampslRefreshLayout;

    /**
     * Obtained in init with this activity attached as its listener. initLoc, onLocationChanged and
     * onDestroy all use it, so init must run first.
     */
    private GzLocManager locManager;
    /**
     * Holds the permission subscription so onDestroy can dispose it, and the grant callback then
     * no longer runs for a finished activity.
     */
    private Disposable disposable;
    /**
     * Set only when a fix arrives with error code 0. While it is null, refresh and load-more just
     * stop the spinner without searching.
     */
    private AMapLocation aMapLocation;

    private MomentPublishSelectLocAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changes here show up once
     * notifyDataSetChanged is called. Index 0 is always the "不显示位置" entry: it is added in init and
     * added again after each page-1 clear.
     */
    private List<MomentPublishSelectLocListBean> data = new ArrayList<>();
    /**
     * 1-based page number sent to the POI query. It also tells onPoiSearched which spinner to stop
     * and whether to clear the list first.
     */
    private int page = 1;


    @Override
    public int layoutResId() {
        return R.layout.activity_moment_publish_select_loc;
    }

    private void initLoc() {
        // The grant result arrives asynchronously. Each outcome also records in GzSpUtil whether
        // positioning is running.
        disposable = new RxPermissions(this)
                .request(GzConfig.PERMISSION_REQ_$_LOC)
                .subscribe(granted -> {
                    if (granted)
                    {
                        //权限通过
                        if (SysUtils.checkGpsOpen(this))
                        {
                            // Start only with GPS on. Otherwise no fix ever arrives and the list
                            // keeps just the first entry.
                            locManager.start();
                            GzSpUtil.instance().setIsPositioning(true);
                        } else
                        {
                            GzSpUtil.instance().setIsPositioning(false);
                            GzToastTool.instance(this).show("请打开系统GPS开关后重试");
                        }
                    } else
                    {
                        GzToastTool.instance(this).show("权限不足");
                        GzSpUtil.instance().setIsPositioning(false);
                    }
                });

    }

    @Override
    public void init() {
        // Binds the view fields, which must happen before any of the view setup below.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);

        layoutTitleTvTitle.setText("所在位置");
        layoutTitleBtnRight.setText("完成");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        ampslRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        ampslRefreshLayout.setHasFixedSize(true);
        ampslRefreshLayout.setLoadingListener(this);

        // Added before the adapter is built, so the list shows this entry even if no search ever
        // succeeds.
        data.add(new MomentPublishSelectLocListBean("不显示位置"));

        adapter = new MomentPublishSelectLocAdapter(this, data);
        ampslRefreshLayout.setAdapter(adapter);

        // Assigned before initLoc, because the permission callback calls locManager.start().
        locManager = GzLocManager.getInstance(this).attach(this);
        initLoc();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method, data is the result Intent, not the list field. Only request 102 with
        // result 103 is handled: the parcelable is passed on under this screen's own key and code,
        // and the activity closes just as the "完成" button does.
        if (requestCode == 102 &&
                resultCode == 103)
        {
            MomentPublishSelectLocListBean searchLoc = data.getParcelableExtra("moment_publish_search_loc");
            setResult(103,
                    new Intent().putExtra("moment_publish_selected_loc", searchLoc));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
        // No null check, so this relies on init having set locManager.
        locManager.stop();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        GzLog.e(TAG, "onPoiSearched: poi 周边搜索结果\n" + result + "    " + rCode);
        // The spinner is stopped before the null check, so it stops even when the search fails.
        if (page == 1)
            ampslRefreshLayout.refreshComplete();
        else
            ampslRefreshLayout.loadMoreComplete();

        // A null result, or an empty POI list, leaves the current list untouched, even on page 1.
        if (result == null) return;

        List<PoiItem> poisList = result.getPois();
        if (poisList != null && !poisList.isEmpty())
        {
            MomentPublishSelectLocListBean tmpBean;
            if (page == 1)
            {
                // A new first page replaces old results but keeps the "不显示位置" entry at index 0.
                data.clear();
                data.add(new MomentPublishSelectLocListBean("不显示位置"));
            }
            for (PoiItem item : poisList)
            {
                tmpBean = new MomentPublishSelectLocListBean();
                tmpBean.setName(item.getTitle());
                // The parts are joined with no separators: city "A", district "B" and snippet "C"
                // give "ABC".
                tmpBean.setAddr(item.getCityName() + item.getAdName() + item.getSnippet());
                // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
                String locXY = item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude();
                tmpBean.setLocX$Y(locXY);
                data.add(tmpBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Both callers pass an empty keyword and the fix's city name as cityCode. An empty city falls
     * back to the city saved in GzSpUtil. Pages hold 15 items each, and results arrive in
     * onPoiSearched.
     */
    void requestAmapPoiList(String keyword, String cityCode, double longi, double lati, int page) {
        //请求poi数据
        if (TextUtils.isEmpty(cityCode)) cityCode = GzSpUtil.instance().userLocCity();
        GzLog.e(TAG, "requestAmapPoiList: 创建poi query\ncityCode=" + cityCode + "  longitude=" + longi + " latitude=" + lati + " page=" + page);
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);//设置查询页码
        PoiSearch poisearch = new PoiSearch(this, query);
        // LatLonPoint takes latitude first, so the arguments are swapped relative to this method's
        // parameters. 3000 is the radius in metres around the fix.
        poisearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lati, longi), 3000));
        poisearch.setOnPoiSearchListener(this);
        poisearch.searchPOIAsyn();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping first means only one fix is used. It stops on errors too, so after a failed fix
        // nothing is searched.
        locManager.stop();
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0)
        {
            GzLog.e(TAG, "onLocationChanged: 定位结果\n" +
                    "city.code   -> " + aMapLocation.getCityCode() + "\n" +
                    "city        -> " + aMapLocation.getCity() + "\n" +
                    "latitude    -> " + aMapLocation.getLatitude() + "\n" +
                    "longitude   -> " + aMapLocation.getLongitude() + "\n" +
                    "error.code  -> " + aMapLocation.getErrorCode() + "\n" +

                    "district    -> " + aMapLocation.getDistrict() + "\n" +
                    "ad.code     -> " + aMapLocation.getAdCode() + "\n" +
                    "address     -> " + aMapLocation.getAddress() + "\n" +
                    "aoi.name    -> " + aMapLocation.getAoiName() + "\n" +
                    "building.id -> " + aMapLocation.getBuildingId() + "\n" +
                    "country     -> " + aMapLocation.getCountry() + "\n" +
                    "province    -> " + aMapLocation.getProvince() + "\n" +
                    "street      -> " + aMapLocation.getStreet() + "\n" +
                    "street.name -> " + aMapLocation.getStreetNum());

            this.aMapLocation = aMapLocation;
            // The adapter gets the fix as well. The refresh() call below then runs onRefresh,
            // which requests page 1.
            adapter.attachMapLocation(aMapLocation);

            //定位成功自动开始获取poi
            ampslRefreshLayout.refresh();
        }
    }

    @Override
    public void onRefresh() {
        if (aMapLocation == null)
        {
            ampslRefreshLayout.refreshComplete();
        } else
        {
            // A refresh always starts again from page 1, and onPoiSearched then clears the list.
            page = 1;
            requestAmapPoiList("", aMapLocation.getCity(), aMapLocation.getLongitude(), aMapLocation.getLatitude(), page);
        }
    }

    @Override
    public void onLoadMore() {
        if (aMapLocation == null)
        {
            ampslRefreshLayout.loadMoreComplete();
            return;
        }
        // The page is raised before the request and is not lowered if the search fails. After page
        // 1, this asks for page 2.
        page += 1;
        requestAmapPoiList("", aMapLocation.getCity(), aMapLocation.getLongitude(), aMapLocation.getLatitude(), page);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                // Closes without setResult, so the caller gets no selected location.
                finish();
                break;
            case R.id.layout_title_btn_right:
                // Returns the adapter's current selection under the same key and code used for a
                // forwarded search result.
                MomentPublishSelectLocListBean chosed = adapter.getSelectedFlag();
                setResult(103,
                        new Intent().putExtra("moment_publish_selected_loc", chosed));
                finish();
                break;
        }
    }
}
