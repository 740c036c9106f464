/*
 * Shows the main moments feed as a paged list inside a refresh layout, loading it lazily the first
 * time the fragment becomes visible. Refresh and load-more callbacks from the layout ask the
 * presenter for a page. The presenter answers through onResponse or onLoadFailed, which rebuild
 * the shared momentsList that the adapter draws. A broadcast receiver, registered in initFm and
 * unregistered in onDestroy, copies like, collect, delete and type state from an updated item into
 * the matching row and redraws that row. Long-pressing a row opens a one-entry menu to delete
 * one's own moment or report someone else's.
 */
package cn.welviren.club.fragment.moments.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.callback.BaseCallback;
import cn.welviren.club.callback.FragmentCallback;
import cn.welviren.club.adapter.moment.FmMomentsMainAdapter;
import cn.welviren.club.bean.moment.MomentMainRespBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.moments.report.MomentsReportActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.Pw4MomentsIndex;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FmMomentsMain
        extends BaseLazyFragment
        implements
        BaseCallback, MomentsItemListener, GzRefreshLayout.IScrollChangeListener, XRecyclerView.LoadingListener {

    /**
     * Returned by ButterKnife.bind in initFm and used in onDestroyView to null the bound views;
     * this is why onResponse and onLoadFailed check layoutFmMomentsRefresh for null.
     */
    Unbinder unbinder;

    @BindView(R.id.layout_fm_moments_refresh)
    GzRefreshLayout layoutFmMomentsRefresh;

    @BindView(R.id.layout_fm_moments_first_flag_root)
    LinearLayout layoutFmMomentsFirstFlagRoot;

    @BindView(R.id.layout_fm_moments_first_flag_btn_close)
    ImageView layoutFmMomentsFirstFlagBtnClose;

    private FmMomentsMainAdapter adapter;
    /**
     * Page number sent to the presenter: reset to 1 on refresh and raised by one on each
     * load-more; onResponse uses page 1 to decide whether to replace the list or append to it.
     */
    private int page = 1;
    private MomentsMainCallback presenter;
    /**
     * False until the first response arrives; onVisible starts a refresh only while it is false,
     * and refreshOnVisible sets it back to false to force another one.
     */
    private boolean dataLoaded = false;
    private Pw4MomentsIndex momentsIndex;
    /**
     * The adapter is built on this same list instance, so changes made here show after a notify
     * call; the list is also handed to the presenter when a moment is deleted.
     */
    private List<MomentsMainListBean> momentsList = new ArrayList<>();
    /**
     * Optional receiver of the state and percent forwarded from onScroll; it may stay null, and is
     * then skipped.
     */
    private FragmentCallback scrollDelegate;


    public static FmMomentsMain newInstance() {
        FmMomentsMain fragment = new FmMomentsMain();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_moments_main;
    }

    @Override
    protected void initFm(View layout) {
        // Views must be bound before the setup below, because it uses the refresh layout.
        unbinder = ButterKnife.bind(this, layout);

        layoutFmMomentsRefresh.setLayoutManager(new LinearLayoutManager(context));
        layoutFmMomentsRefresh.setHasFixedSize(true);
        layoutFmMomentsRefresh.setLoadingListener(this);
        layoutFmMomentsRefresh.setIScrollChangeListener(this);
        momentsIndex = Pw4MomentsIndex.attach(context);

        presenter = new MomentsMainCallback();
        presenter.attach(this);
        adapter = new FmMomentsMainAdapter(context, momentsList, presenter, this);
        adapter.setMoreListener(this);
        layoutFmMomentsRefresh.setAdapter(adapter);

        // Listens for the refresh action that carries an updated item; the receiver is
        // unregistered in onDestroy, not in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sunpig.action_moment_main_refresh");
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    /* 懒加载: 可见时 */
    @Override
    protected void data() {
        onVisible();
    }

    @Override
    protected void onVisible() {
        GzLog.e("FmMomentsMain","data: [圈子] [主页] 显示\n");
        // Only the first showing, or a showing after refreshOnVisible, triggers a network refresh;
        // later showings keep the current list.
        if (!dataLoaded) {
            layoutFmMomentsRefresh.refresh();
        }

        GzSpUtil spu = GzSpUtil.instance();
        // The first-use banner stays visible until momentsFirstFlag() reports true.
        layoutFmMomentsFirstFlagRoot.setVisibility(spu.momentsFirstFlag() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onInvisible() {
        GzLog.e("FmMomentsMain","data: [圈子] [主页] 隐藏\n");
    }

    @OnClick(R.id.layout_fm_moments_first_flag_btn_close)
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.layout_fm_moments_first_flag_btn_close) {
            layoutFmMomentsFirstFlagRoot.setVisibility(View.GONE);
            // Stores true under this key; onVisible reads momentsFirstFlag() to set the banner
            // visibility on later showings.
            GzSpUtil.instance().putBoolean("sunpig_sp_moments_first_in", true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so code that runs after this, such as a late network
        // callback, sees them as null.
        unbinder.unbind();
    }


    /*
     * 加载数据
     */

    //刷新
    @Override
    public void onRefresh() {
        // Page 1 with empty cursor strings asks for the newest items, and onResponse then replaces
        // the list instead of appending.
        page = 1;
        presenter.loadMoments(page, 1, "", "");
    }

    //刷新
    public void refreshOnVisible(boolean scrollTop) {
        // Clearing the flag makes the next onVisible refresh even if the fragment is not visible
        // now. When isPrepared$Visible() is true, the refresh runs at once, after an optional jump
        // to the top.
        dataLoaded = false;
        if (isPrepared$Visible()) {
            if (scrollTop && layoutFmMomentsRefresh != null) {
                layoutFmMomentsRefresh.scrollToPosition(0);
            }
            FmMomentsMain.this.onVisible();
        }
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // The last row's regdate and msginfoId go along as a cursor. For example, after a first
        // page of 10 rows, page becomes 2 and the cursor is taken from the row at index 9. With an
        // empty list, both cursor values are empty strings.
        page += 1;
        MomentsMainListBean lastBean = null;
        if (momentsList != null && !momentsList.isEmpty()) {
            lastBean = momentsList.get(momentsList.size() - 1);
        }
        presenter.loadMoments(page, 1,
                null == lastBean ? "" : lastBean.getRegdate(),
                null == lastBean ? "" : lastBean.getMsginfoId()
        );
    }

    @Override
    public void onResponse(Response<String> resp) {
        // The spinner is stopped and dataLoaded is set before the status check, so a server error
        // still counts as loaded and onVisible will not retry it.
        if (null != layoutFmMomentsRefresh) layoutFmMomentsRefresh.refreshComplete();
        dataLoaded = true;
        MomentMainRespBean respBean = new Gson().fromJson(resp.body(), MomentMainRespBean.class);
        if (respBean.status != 0) {
            GzToastTool.instance(context).show(respBean.msg);
            return;
        }
        List<MomentsMainListBean> beanList = respBean.getList();
        if (null != beanList) {
            // Page 1 replaces the list; any later page appends to it.
            if (page == 1 && !momentsList.isEmpty()) momentsList.clear();
            momentsList.addAll(beanList);
            // When even the merged list is empty, a single placeholder row marked by empty_flag -1
            // stands in for the items.
            if (momentsList.isEmpty()) {
                MomentsMainListBean nulBean = new MomentsMainListBean();
                nulBean.empty_flag = -1;
                momentsList.add(nulBean);
            } else {
                // setNoMore receives the size of this batch only, not the size of the whole list.
                if (null != layoutFmMomentsRefresh)
                    layoutFmMomentsRefresh.setNoMore(beanList.size());
            }
        }
        List<MomentTopicListBean> topicList = respBean.getTopicList();
        if (null != topicList) {
            // A topic list with exactly one entry gets a fixed placeholder entry appended, so it
            // holds two; zero or several entries pass unchanged. This changes the list inside the
            // response bean.
            if (topicList.size() == 1) topicList.add(new MomentTopicListBean("敬请期待"));
            adapter.setTopicList(topicList);
        } else adapter.setTopicList(null);
        // Redraws everything, including when beanList was null and only the topics changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        // Only stops the spinner; dataLoaded stays as it was, so a first load that fails is
        // retried on the next onVisible.
        if (layoutFmMomentsRefresh != null) layoutFmMomentsRefresh.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    /*
     * 点赞 收藏 更新adapter
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null == action) return;
            if (action.equals("sunpig.action_moment_main_refresh")) {
                MomentsMainListBean refreshItem = intent.getParcelableExtra("refresh_item_4_moment_main");
                if (null == refreshItem) return;
                // indexOfMoment also copies the new like, collect, delete and type values into the
                // stored row, so the redraw below shows them. A result of -1 means the moment is
                // not in the list, and nothing is redrawn.
                int position = indexOfMoment(refreshItem);
                // the list rows start after two header views
                if (position >= 0) adapter.notifyItemChanged(position + 2, 1);
                GzLog.e("FmMomentsMain", "onReceive: 查询条目位置\n[" + position + "]   "
                        + refreshItem.getMsginfoId() +
                        "  islike=" + refreshItem.islike + " iscollect=" + refreshItem.iscollect
                );
            }
        }
    };

    /**
     * Accepts a title but does nothing with it.
     */
    public void setTitle(String title) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initFm. The receiver touches only the adapter and the list,
        // not the bound views, so it can outlive onDestroyView.
        context.unregisterReceiver(refreshReceiver);
    }


    //长按菜单
    @Override
    public void onItemLongPress(View parent, MomentsMainListBean itemBean, RecyclerView.ViewHolder holder) {
        String memId = itemBean.getMemberId();
        // Rows without a member id open no menu.
        if (TextUtils.isEmpty(memId)) return;

        final List<String> functionList = new ArrayList<>();
        // The menu gets exactly one entry: delete when the row's member id equals the stored user
        // id, otherwise report.
        if (memId.equals(GzSpUtil.instance().userId())) {
            functionList.add("删除");
        } else functionList.add("举报");

        momentsIndex.data(functionList)
                .listener((position) -> {
                    onMenuItemSelected(functionList, itemBean, holder, position);
                })
                .show(parent);
    }

    private void onMenuItemSelected(final List<String> functionList, MomentsMainListBean itemBean, RecyclerView.ViewHolder holder, int position) {
        // Ignores the choice when the adapter is missing or its canInteract() returns false.
        if (adapter == null || !adapter.canInteract()) return;
        String select = functionList.get(position);
        if (select.equals("删除")) {
            GzJAnalysisHelper.eventCount(context, "圈子_动态_删除");
            // Removal is left to the presenter, which is given the shared list, the adapter and
            // the row's holder.
            presenter.deleteMoment(itemBean, momentsList, adapter, holder);
        } else if (select.equals("举报")) {
            // Reporting records a REPORT event for the moment, counts an analytics event and opens
            // the report screen with the item as an extra.
            presenter.recordMomentEvent(itemBean.getMsginfoId(), EMomentsViews.REPORT);
            GzJAnalysisHelper.eventCount(context, "圈子_..._举报");
            Intent intentReport = new Intent(context, MomentsReportActivity.class).putExtra("moments_report_bean", itemBean);
            startActivity(intentReport);
        }
    }


    @Override
    public void onScroll(int state, int percent) {
        if (null != scrollDelegate) scrollDelegate.onScrollChanged(state, percent);
    }

    public void setScrollDelegate(FragmentCallback delegate) {
        this.scrollDelegate = delegate;
    }


    /**
     * Finds the row by msginfoId with a linear scan. On a match it overwrites the stored row's
     * islike, iscollect, delete_flag and type with the given item's values before returning the
     * index, so it is not a pure lookup. It returns -1 for a null item, an empty list or no match.
     * Example: with rows A, B and C and an update for B, B's flags are replaced and 1 is returned.
     */
    int indexOfMoment(MomentsMainListBean item) {
        if (null == item) return -1;
        if (null==momentsList || momentsList.isEmpty()) return -1;
        for (int i = 0; i < momentsList.size(); i++) {
            MomentsMainListBean t = momentsList.get(i);
            if (t.getMsginfoId().equals(item.getMsginfoId())) {
                t.islike = item.islike;
                t.iscollect = item.iscollect;
                t.delete_flag = item.delete_flag;
                t.setType(item.getType());
                return i;
            }
        }
        return -1;
    }


}
