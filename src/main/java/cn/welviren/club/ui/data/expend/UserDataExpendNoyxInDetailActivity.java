/*
 * Shows a paged detail list of exercise groups for one device and date, both read from the
 * launching intent, with a summary header of duration, calories and date. Pull-to-refresh asks the
 * presenter for page 1 and load-more asks for the next page. The presenter answers through
 * onDataLoaded or onDataError. onDataLoaded parses the JSON with Gson, fills the header, numbers
 * every entry with a counter that runs across pages, and appends the page to the list the adapter
 * shows. A page with fewer than 7 lists ends paging.
 */
package cn.welviren.club.ui.data.expend;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UserDataExpendNoyxInDetailAdapter;
import cn.welviren.club.bean.UserDataExpendNoyxIndetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives presenter results through ExpendDataCallback and refresh/load-more gestures through
 * XRecyclerView.LoadingListener.
 */
public class UserDataExpendNoyxInDetailActivity extends BaseActivityWrapper implements ExpendDataCallback, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.audenid_refresh_layout)
    GzRefreshLayout audenidRefreshLayout;

    /**
     * deviceNo and date are read once in init and sent unchanged with every page request.
     */
    private String deviceNo;
    private String date;
    private ExpendDataPresenter presenter;

    private UserDataExpendNoyxInDetailAdapter adapter;

    /**
     * One-based page counter; the value 1 marks a refresh, and the callbacks use it to choose
     * between refreshComplete and loadMoreComplete.
     */
    private int pageIndex = 1;
    /**
     * Passed to the adapter in init; afterwards this activity only changes it in place (clear,
     * addAll) and then calls notifyDataSetChanged.
     */
    private List<List<UserDataExpendNoyxIndetailBean.ResultListBean>> groups = new ArrayList<>();
    //组序号
    private int groupIndex = 0;

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        audenidRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        audenidRefreshLayout.setLoadingListener(this);

        // The presenter must be attached before refresh() below, because the first request goes
        // through onRefresh.
        presenter = new ExpendDataPresenter();
        presenter.attach(this);


        Intent intent = getIntent();
        String title = intent.getStringExtra("data_expend_noyx_detail_title");
        deviceNo = intent.getStringExtra("data_expend_noyx_detail_deviceno");
        date = intent.getStringExtra("data_expend_noyx_detail_date");

        layoutTitleTvTitle.setText(title);

        adapter = new UserDataExpendNoyxInDetailAdapter(this, groups);
        audenidRefreshLayout.setAdapter(adapter);


        // The first page is fetched only through this call; init never calls requestDetail
        // directly.
        audenidRefreshLayout.refresh();

    }

    @OnClick({R.id.layout_title_btn_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_btn_back)
            finish();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_user_data_expend_noyx_in_detail;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onDataLoaded clear the old groups and restart the numbering.
        pageIndex = 1;
        presenter.requestDetail(pageIndex, deviceNo, date);
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request and is moved back if the request
        // fails.
        pageIndex++;
        presenter.requestDetail(pageIndex, deviceNo, date);
    }

    @Override
    public void onDataLoaded(Response<String> response) {
        // Completes whichever indicator the current page started, the refresh header or the
        // load-more footer.
        if (pageIndex == 1) {
            groupIndex = 0;
            audenidRefreshLayout.refreshComplete();
        } else audenidRefreshLayout.loadMoreComplete();

        UserDataExpendNoyxIndetailBean be = new Gson().fromJson(response.body(), UserDataExpendNoyxIndetailBean.class);

        // Status 0 means success; any other status shows be.msg and keeps the current groups.
        if (be.status == 0) {
            //总数据
            int timeLength = be.getTimeLength();
            int calorie = be.getCalorie();
            String dateTime = be.getDateTime();
            // A null or empty date becomes an empty string so the header never shows "null".
            dateTime = TextUtils.isEmpty(dateTime) ? "" : dateTime;
            // The header is rebuilt on every successful page, e.g. calorie 350 gives "350kcal"
            // beside the formatted duration.
            adapter.attachHeaderData(String.format(Locale.CHINESE, "运动时长 %s", GzCharTool.formatSeconds2HHmmss(timeLength)),
                    String.format(Locale.CHINESE, "%dkcal", calorie), dateTime);

            List<List<UserDataExpendNoyxIndetailBean.ResultListBean>> list = be.getResultList();

            if (list != null) {
                // Old groups are dropped only on page 1 and only when the server sent a list; a
                // null list leaves the previous groups on screen.
                if (pageIndex == 1 && !groups.isEmpty())
                    groups.clear();

                if (!list.isEmpty()) {
                    // Names go in arrival order, e.g. page 1 [[a,b],[c]] gives a "第1组", b "第2组", c
                    // "第3组", and the next page goes on from "第4组".
                    for (int i = 0; i < list.size(); i++) {
                        List<UserDataExpendNoyxIndetailBean.ResultListBean> item = list.get(i);
                        for (int j = 0; j < item.size(); j++) {
                            UserDataExpendNoyxIndetailBean.ResultListBean its = item.get(j);
                            groupIndex++;
                            its.name = "第" + groupIndex + "组";
                        }
                    }
                }

                groups.addAll(list);

                // A page with fewer than 7 lists counts as the last one, e.g. 5 lists switch off
                // load-more.
                if (list.size() < 7) {
                    audenidRefreshLayout.setNoMore(true);
                    groupIndex = 0;
                }

            }
            // Runs even when the list is null, so the refreshed header still shows.
            adapter.notifyDataSetChanged();
        } else {
            GzToastTool.instance(this).show(be.msg);
            // Undoes the load-more increment so the next load-more asks for the same page again.
            if (pageIndex > 1) pageIndex--;
        }

    }

    @Override
    public void onDataError() {
        if (pageIndex == 1) {
            audenidRefreshLayout.refreshComplete();
        } else audenidRefreshLayout.loadMoreComplete();
        // As in the status failure path, a failed page-2+ request rolls the counter back so the
        // page is retried.
        if (pageIndex > 1) pageIndex--;

        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }
}
