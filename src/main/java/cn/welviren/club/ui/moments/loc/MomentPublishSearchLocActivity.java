/*
 * Lets the user search for a place to attach to a moment and returns the chosen place to the
 * calling screen. Typing starts an AMap POI search limited to the city of the AMapLocation from
 * the launching intent and to a 50 km circle around it. Results arrive 15 per page, and pulling up
 * asks for the next page. searchCont and page hold the current keyword and page. Replies that
 * don't match them are dropped; page 1 replaces the list and later pages append to it. Tapping a
 * row sends it back with result code 103.
 */
package cn.welviren.club.ui.moments.loc;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈发布搜索地点
 */
public class MomentPublishSearchLocActivity
        extends BaseActivityWrapper
        implements TextWatcher,
        XRecyclerView.LoadingListener,
        PoiSearch.OnPoiSearchListener
{
    private static final String TAG = "MomentPublishSearchLocA";
    @BindView(R.id.ampsl_search_title_et_content)
    EditText ampslSearchTitleEtContent;
    @BindView(R.id.ampsl_search_title_btn_cancel)
    TextView ampslSearchTitleBtnCancel;
    @BindView(R.id.ampsl_fuzzy_refresh_layout)
    GzRefreshLayout ampslFuzzyRefreshLayout;
    /**
     * Read from the intent in init. onTextChanged and startSearch use it directly, so the
     * launching screen must supply it.
     */
    private AMapLocation location;

    private UnicoRecyAdapter<MomentPublishSelectLocListBean> adapter;
    /**
     * This one list backs the adapter. onGetInputtips and onPoiSearched both rewrite it and then
     * notify the adapter.
     */
    private List<MomentPublishSelectLocListBean> data = new ArrayList<>();

    /**
     * Keyword of the latest search, set only when the typed text is non-empty after trimming.
     */
    private String searchCont;
    /**
     * Page number starting at 1. Typing resets it, and each load-more adds one.
     */
    private int page = 1;

    private void initList()
    {
        // Rows show the place name and, when present, its address. The same adapter is notified
        // after every change to data.
        ampslFuzzyRefreshLayout.setAdapter(adapter = new UnicoRecyAdapter<MomentPublishSelectLocListBean>(this, data, R.layout.item_search_preview_list_layout)
        {
            @Override
            public void convert(UnicoViewsHolder helper, MomentPublishSelectLocListBean item, int position)
            {
                TextView tv_name = (TextView) helper.getView(R.id.item_search_pre_tv_name);
                TextView tv_addr = (TextView) helper.getView(R.id.item_search_pre_tv_addr);

                tv_name.setText(item.getName());
                // An empty or null address hides the second line instead of leaving a blank row.
                if (TextUtils.isEmpty(item.getAddr())) tv_addr.setVisibility(View.GONE);
                else
                {
                    tv_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(item.getAddr());
                }
            }

            // Sends the tapped bean back under the key moment_publish_search_loc with result code
            // 103 and then finishes. The caller has to check for that code and key.
            @Override
            protected void itemClickObtain(View v, MomentPublishSelectLocListBean bean, int position)
            {
                /*把搜索结果返回发布页面*/
                MomentPublishSearchLocActivity.this.setResult(103, new Intent().putExtra("moment_publish_search_loc", bean));
                MomentPublishSearchLocActivity.this.finish();
            }
        });
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);

        //获取Intent中的Location对象
        location = getIntent().getParcelableExtra("moment_publish_search_pre_loc");

        ampslSearchTitleEtContent.addTextChangedListener(this);
        // Pull-to-refresh is turned off, which is why onRefresh is empty; only load-more is used.
        ampslFuzzyRefreshLayout.setPullRefreshEnabled(false);
        ampslFuzzyRefreshLayout.setLoadingListener(this);
        ampslFuzzyRefreshLayout.setHasFixedSize(true);
        ampslFuzzyRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        initList();
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_moment_publish_search_loc;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Trimming means input made only of spaces counts as empty: the list is cleared and no
        // search runs.
        String key = s.toString().trim();
        if (TextUtils.isEmpty(key))
        {
            data.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        GzLog.e(TAG, "onTextChanged: location\ncity=" + location.getCity());

        /*搜索框中只有文字才搜索*/
        searchCont = key;
        // A new keyword starts again at page 1, so its reply replaces the list instead of adding
        // to it.
        page = 1;
        startSearch();
    }

    /**
     * 返回搜索地址结果
     *
     * @param tipList
     * @param code
     */
    public void onGetInputtips(List<Tip> tipList, int code)
    {
        // Only code 1000 counts as success; any other code shows a failure toast with that code.
        // This path rebuilds the whole list and has no paging.
        if (code == 1000)/*响应成功*/
        {
            if (tipList != null)
            {
                if (!data.isEmpty()) data.clear();
                for (Tip result : tipList)
                {
                    MomentPublishSelectLocListBean bean = new MomentPublishSelectLocListBean();
                    bean.setAddr(result.getAddress());
                    bean.setName(result.getName());
                    LatLonPoint llp = result.getPoint();
                    // The coordinate string puts longitude first, for example "116.4,39.9". Tips
                    // without a point keep no coordinates.
                    if (llp != null) bean.setLocX$Y(llp.getLongitude() + "," + llp.getLatitude());
                    data.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        }
        else GzToastTool.instance(this).showFailed(code);
    }

    /**
     * 点击取消关闭activity
     */
    @OnClick(R.id.ampsl_search_title_btn_cancel)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public void onRefresh()
    {
    }

    @Override
    public void onLoadMore()
    {
        // page is raised before the search so the reply's page number matches the check in
        // onPoiSearched.
        page++;
        startSearch();
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    /**
     * 开始搜索
     */
    void startSearch()
    {
        // The empty second argument sets no POI type filter. The city comes from the passed-in
        // location, and the page size is 15.
        PoiSearch.Query query = new PoiSearch.Query(searchCont, "", location.getCity());
        query.setPageSize(15);
        query.setPageNum(page);

        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(this, query);
        /*设置以定位点为中心的搜索50km*/
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 50000);
        // The radius is 50000 metres around the location's latitude and longitude. Each call makes
        // a new PoiSearch, so several may be in flight at once.
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code)
    {
        // The load-more indicator is stopped before any early return, so it also stops for empty
        // or dropped replies.
        if (page > 1) ampslFuzzyRefreshLayout.loadMoreComplete();

        if (result == null) return;
        // For example, if the user types "ab" and then "abc", a late reply for "ab" fails the
        // keyword check below and is ignored. A reply for page 2 that arrives after a reset to
        // page 1 is ignored too.
        PoiSearch.Query resultQuery = result.getQuery();
        // A response for an earlier keyword or page is ignored.
        if (resultQuery != null && (!TextUtils.equals(resultQuery.getQueryString(), searchCont) || resultQuery.getPageNum() != page)) return;
        ArrayList<PoiItem> poiList = result.getPois();
        // An empty page leaves the current list as it is.
        if (poiList == null || poiList.isEmpty()) return;
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1 && !data.isEmpty()) data.clear();

        for (PoiItem item : poiList)
        {
            MomentPublishSelectLocListBean bean = new MomentPublishSelectLocListBean();
            bean.setName(item.getTitle());
            // City, district and snippet are joined with no separators between them.
            bean.setAddr(item.getCityName() + item.getAdName() + item.getSnippet());
            bean.setLocX$Y(item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude());
            data.add(bean);
        }
        // Skipped while the list is empty. The value passed is this page's count, not the total in
        // the list.
        if (!data.isEmpty()) ampslFuzzyRefreshLayout.setNoMore(poiList.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i)
    {

    }
}
