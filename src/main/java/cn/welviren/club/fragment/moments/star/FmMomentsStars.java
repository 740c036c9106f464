/*
 * Shows a paged list of moments that a MomentsMainCallback presenter loads and FmMomentStarAdapter
 * renders inside a GzRefreshLayout. Pull-to-refresh resets page to 1. Load-more increments page
 * and sends the last item's regdate and msginfo id as a cursor. onDataLoaded parses the JSON
 * reply, replaces or extends the moments list that the adapter shares, and notifies the adapter.
 * The dataLoaded flag gates lazy loading: onVisible refreshes only until a reply has arrived, and
 * reload clears the flag to force another refresh.
 */
package cn.welviren.club.fragment.moments.star;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.callback.FragmentCallback;
import cn.welviren.club.callback.BaseCallback;
import cn.welviren.club.adapter.moment.FmMomentStarAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.fragment.moments.main.MomentsMainCallback;
import cn.welviren.club.fragment.moments.main.MomentsItemListener;
import cn.welviren.club.ui.moments.report.MomentsReportActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.Pw4MomentsIndex;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This one instance is the presenter's BaseCallback, the adapter's item and menu listener, and the
 * refresh layout's scroll and loading listener, so all of those events come back here.
 */
public class FmMomentsStars extends BaseLazyFragment implements BaseCallback, MomentsItemListener, GzRefreshLayout.IScrollChangeListener, XRecyclerView.LoadingListener {

    Unbinder unbinder;
    @BindView(R.id.layout_fm_moments_star_refresh)
    GzRefreshLayout layoutFmMomentsStarRefresh;

    /**
     * Receives scroll deltas forwarded by onScroll; while it is null, scrolls are simply dropped.
     */
    private FragmentCallback scrollListener;

    private FmMomentStarAdapter adapter;
    private MomentsMainCallback momentsPresenter;
    private Pw4MomentsIndex menuPopup;

    /**
     * Page number sent with each request; a reply that arrives while page is 1 replaces the list
     * instead of extending it.
     */
    private int page = 1;
    /**
     * Set by any parsed reply, whatever its status, and cleared by reload; onDataError leaves it
     * as it was.
     */
    private boolean dataLoaded = false;

    /**
     * Handed to the adapter in initFm and never reassigned, only cleared and appended to, so the
     * adapter's reference stays the same list.
     */
    private List<MomentsMainListBean> moments = new ArrayList<>();


    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null bundle.
     */
    public static FmMomentsStars newInstance() {
        FmMomentsStars star = new FmMomentsStars();
        Bundle bundle = new Bundle();
        star.setArguments(bundle);
        return star;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_moments_stars;
    }

    @Override
    protected void initFm(View v) {
        // The binder is released in onDestroyView, after which layoutFmMomentsStarRefresh is null.
        unbinder = ButterKnife.bind(this, v);

        layoutFmMomentsStarRefresh.setLayoutManager(new LinearLayoutManager(context));
        layoutFmMomentsStarRefresh.setHasFixedSize(true);
        layoutFmMomentsStarRefresh.setLoadingListener(this);
        layoutFmMomentsStarRefresh.setIScrollChangeListener(this);

        menuPopup = new Pw4MomentsIndex(context);

        // The presenter is attached to this fragment so results arrive in onDataLoaded or
        // onDataError; it is created before the adapter, which also receives it.
        momentsPresenter = new MomentsMainCallback();
        momentsPresenter.attach(this);

        adapter = new FmMomentStarAdapter(context, moments, momentsPresenter, this);
        adapter.setMoreListener(this);
        adapter.setFmFollow(true);

        layoutFmMomentsStarRefresh.setAdapter(adapter);
    }


    @Override
    protected void onVisible() {
        //allow data loading once only
        GzLog.e("FmMomentsStars", "data: [圈子] [关注人] 显示\n");
        // Refreshes only on the first visible pass, or on the first pass after reload; the request
        // goes through the layout's refresh rather than straight to the presenter.
        if (!dataLoaded) {
            layoutFmMomentsStarRefresh.refresh();
        }
    }

    /* 懒加载: 可见时加载一次 */
    @Override
    protected void data() {
        // Routing data() through onVisible lets both entry points share the dataLoaded check.
        onVisible();
    }

    @Override
    protected void onInvisible() {
        GzLog.e("FmMomentsStars", "data: [圈子] [关注人] 隐藏\n");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next reply replace the whole list.
        page = 1;
        // The first page sends empty strings for both cursor fields.
        momentsPresenter.loadMoments(page, 2, "", "");
    }

    @Override
    public void onLoadMore() {
        // page advances before the request is sent and keeps its new value if the request fails.
        page++;
        // The cursor comes from the last element now in the list; with 20 items it uses item 19's
        // regdate and msginfo id, and with an empty list both fields are sent as empty strings.
        final MomentsMainListBean lastBean = moments == null || moments.isEmpty() ? null : moments.get(moments.size() - 1);
        momentsPresenter.loadMoments(page, 2, lastBean == null ? "" : lastBean.getRegdate(), lastBean == null ? "" : lastBean.getMsginfoId());
    }


    @Override
    public void onDataLoaded(Response<String> response) {
        // The spinner stops before parsing, so it also stops when the status is non-zero.
        if (layoutFmMomentsStarRefresh != null) layoutFmMomentsStarRefresh.refreshComplete();
        this.dataLoaded = true;
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MomentsMainListBean elements instead of maps.
        Type type = new TypeToken<BaseListRespose<MomentsMainListBean>>() {
        }.getType();
        final BaseListRespose<MomentsMainListBean> list = new Gson().fromJson(response.body(), type);

        // Status 0 counts as success; any other status shows the server's msg and leaves the list
        // untouched.
        if (list.status == 0) {
            final List<MomentsMainListBean> beans = list.getList();
            if (beans != null) {
                if (page == 1) {
                    if (!moments.isEmpty()) moments.clear();
                }
                moments.addAll(beans);
                // If the list is still empty after merging, one placeholder bean with empty_flag
                // -1 is added so the adapter has a row to draw; for example, a page-1 reply with
                // zero beans ends as a list holding only that placeholder.
                if (moments.isEmpty()) {
                    MomentsMainListBean momentsMainListBean = new MomentsMainListBean();
                    momentsMainListBean.empty_flag = -1;
                    moments.add(momentsMainListBean);
                } else {
                    // setNoMore receives the size of this page's beans, not the total; the
                    // placeholder branch skips it.
                    if (layoutFmMomentsStarRefresh != null) layoutFmMomentsStarRefresh.setNoMore(beans.size());
                }
                // A full notify is needed because the list may have been cleared, extended or
                // given the placeholder; when beans is null, nothing is notified.
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(context).show(list.msg);
        }
    }

    @Override
    public void onDataError() {
        // Only stops the spinner and shows a toast; page keeps the value it was set to before the
        // request.
        if (layoutFmMomentsStarRefresh != null) layoutFmMomentsStarRefresh.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    //重置
    public void reload(boolean backTop) {
        // The flag is cleared before the visibility check, so a later onVisible still refreshes
        // even when this call returns early.
        dataLoaded = false;
        if (!isPrepared$Visible()) return;
        if (backTop && layoutFmMomentsStarRefresh != null) layoutFmMomentsStarRefresh.smoothScrollToPosition(0);
        this.onVisible();
    }


    /**
     * @param msgid 点赞状态变化的动态id, 局部刷新对应条目
     */
    public void refreshLikeState(String msgid) {
        GzLog.e("FmMomentsStars", "refreshOfLike: 首页 点赞 局部刷新\n" + adapter);
        // Before the first reply there are no rows to update.
        if (!dataLoaded) return;
        int index = -1;
        for (int i = 0; i < moments.size(); i++) {
            // The linear search stops at the first item whose msginfo id matches.
            if (moments.get(i).getMsginfoId().equals(msgid)) {
                index = i;
                break;
            }
        }
        // The Integer payload 1 goes to the adapter's payload-aware bind for that one row; an id
        // that matches nothing changes nothing.
        if (index != -1) adapter.notifyItemChanged(index, Integer.valueOf(1));
    }


    //menu-popup callbacks
    @Override
    public void showReportMenu(View v, MomentsMainListBean bean, RecyclerView.ViewHolder holder) {
        // Items without a member id open no menu.
        if (TextUtils.isEmpty(bean.getMemberId())) return;
        // The one-item list is built anew on each call, and the click handler compares the chosen
        // text against it.
        final List<String> items = new ArrayList<>();
        items.add("举报");
        menuPopup.data(items).listener(new Pw4MomentsIndex.OnPwItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (items.get(position).equals("举报")) {
                    //上报
                    momentsPresenter.recordMomentAction(bean.getMsginfoId(), EMomentsViews.REPORT);

                    Intent intent = new Intent(context, MomentsReportActivity.class);
                    // Putting the bean in the Intent requires MomentsMainListBean to be
                    // Serializable or Parcelable.
                    intent.putExtra("moments_report_bean", bean);
                    startActivity(intent);
                }
            }
        }).show(v);
    }

    @Override
    public void onScroll(int dx, int dy) {
        if (scrollListener != null) scrollListener.onScrollChanged(dx, dy);
    }

    public void setScrollListener(FragmentCallback l) {
        scrollListener = l;
    }
}
