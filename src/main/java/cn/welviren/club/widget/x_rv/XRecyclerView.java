/*
 * A RecyclerView with pull-to-refresh and load-more. It wraps the caller's adapter in a
 * WrapAdapter that places the refresh header, the added headers, the data rows and an optional
 * footer. Touch moves at the top of the list are divided by DRAG_RATE and passed to the header; on
 * release, the header decides whether a refresh starts, which calls LoadingListener.onRefresh.
 * When scrolling goes idle near the end, onScrollStateChanged sets isLoadingData, shows the
 * footer's loading state and calls onLoadMore. The caller ends each cycle with refreshComplete,
 * loadMoreComplete or setNoMore. An observer registered on the inner adapter passes its
 * notifications on to the wrapper.
 */
package cn.welviren.club.widget.x_rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新和上拉加载更多的 RecyclerView.
 * <p>
 * 列表的适配器被包在 WrapAdapter 里: 位置 0 是刷新头 (不拉时高度为 0), 其后是 addHeaderView 加的头,
 * 然后是数据行, 最后是加载更多的底部. getAdapter() 返回这层包装, 所以数据行的位置要加上头的数目.
 * 列表适配器自己 notifyItemXxx 时给的位置也已算上头 (如 holder.getAdapterPosition(), 数据下标 + 1), 原样转给包装.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * A finger move of 90 px grows the header by 30 px.
     */
    private static final float DRAG_RATE = 3f;
    /**
     * View types from 10000 up are taken: refresh header, footer, then 10002 + k for the k-th
     * added header. WrapAdapter rejects inner types that fall in the range in use.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final ArrayList<View> headerViews = new ArrayList<>();
    private ArrowRefreshHeader refreshHeader;
    private LoadingMoreFooter loadingFooter;
    /**
     * The view placed at the footer position: the default footer, or the one given to setFootView.
     */
    private View footView;
    private CustomFooterViewCallBack footerViewCallBack;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Keeps the footer present even when load-more is off, and keeps the no-more state when a
     * refresh starts.
     */
    private boolean pureNoMore = false;
    /**
     * Blocks further onLoadMore calls until loadMoreComplete or setNoMore clears it.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private int limitNumberToCallLoadMore = 1;
    /**
     * -1 marks that no previous touch Y is recorded.
     */
    private float lastY = -1;
    /** 累计的纵向滚动距离, 回到顶部时归零. */
    protected int scrollDyCounter = 0;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The observer is registered only on the inner adapter of the current wrapper.
            if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header and footer are created once per list and reused by every wrapper that
        // setAdapter builds.
        refreshHeader = new ArrowRefreshHeader(context);
        loadingFooter = new LoadingMoreFooter(context);
        footView = loadingFooter;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        // Disabling load-more hides the default footer. The full notify is needed because
        // hasFooter, and so the item count, may change.
        if (!enabled) loadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        this.limitNumberToCallLoadMore = limit;
    }

    public void setArrowImageView(int resId) {
        refreshHeader.setArrowImageResource(resId);
    }

    public void setRefreshProgressStyle(int style, int color) {
        refreshHeader.setProgressStyle(style, color);
    }

    public void setLoadingMoreProgressStyle(int style, int color) {
        loadingFooter.setProgressStyle(style, color);
    }

    public void setArrowTextColor(int color) {
        refreshHeader.setArrowTextColor(color);
    }

    public void setHeaderBackgroudColor(int color) {
        refreshHeader.setBackgroundColor(color);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A full notify, because every later position shifts when a header is added.
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** 用自己的底部视图替换默认的加载更多底部, 状态变化通过 callBack 告知. */
    public void setFootView(@NonNull View view, @NonNull CustomFooterViewCallBack callBack) {
        this.footView = view;
        this.footerViewCallBack = callBack;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** 开始一次刷新: 显示刷新头并回调 onRefresh. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            // Scrolls to the top so the header at position 0 is laid out while it shows as
            // refreshing.
            scrollToPosition(0);
            scrollDyCounter = 0;
            refreshHeader.showRefreshing();
            startRefresh();
        }
    }

    /** 新的一轮刷新从第一页开始, 之前的"没有更多"作废. */
    private void startRefresh() {
        // Unless pure no-more is set, a refresh clears the no-more state so load-more can fire
        // again.
        if (!pureNoMore) setNoMore(false);
        loadingListener.onRefresh();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refresh();
        } else {
            refreshComplete();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // A custom footer is told through the callback. The default footer is hidden only when not
        // in no-more, so an existing no-more hint stays visible.
        if (footerViewCallBack != null) {
            footerViewCallBack.onLoadMoreComplete(footView);
        } else if (!isNoMore) {
            loadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /** 结束刷新和加载更多两种状态. */
    public void completeLoading() {
        refreshHeader.refreshComplete();
        loadMoreComplete();
    }

    public void finishLoading() {
        completeLoading();
    }

    public void setNoMore(boolean noMore) {
        // Also clears isLoadingData, so setNoMore can end a load-more cycle by itself.
        isLoadingData = false;
        isNoMore = noMore;
        if (footerViewCallBack != null) {
            footerViewCallBack.onSetNoMore(footView, noMore);
        } else {
            loadingFooter.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /** 不能再加载时显示的提示, 即使加载更多关着也显示. */
    public void setPureNoMore(boolean noMore, String hint) {
        setPureNoMore(noMore, hint, 0);
    }

    public void setPureNoMore(boolean noMore, String hint, int iconRes) {
        pureNoMore = noMore;
        loadingFooter.setNoMoreHint(hint, iconRes);
        setNoMore(noMore);
        // pureNoMore changes hasFooter, so the item count may change.
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    /** 页面销毁时调用: 停止动画并放开监听. */
    public void destroy() {
        // Cancels the header animation and posted tasks, drops both callbacks and detaches the
        // observer. unregisterAdapterDataObserver throws IllegalStateException for an observer
        // that is not registered, which is ignored here.
        refreshHeader.stop();
        loadingListener = null;
        footerViewCallBack = null;
        if (wrapAdapter != null && wrapAdapter.adapter != null) {
            try {
                wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the previous inner adapter so its notifications no longer
        // reach the new wrapper.
        if (wrapAdapter != null && wrapAdapter.adapter != null) {
            try {
                wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
            } catch (IllegalStateException ignored) {
            }
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // Builds a fresh wrapper and sets it before registering the observer, so forwarded
        // notifications always have a wrapper to go to.
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    private boolean isOnTop() {
        // True only while the refresh header is attached to the list and the list cannot scroll
        // further up.
        return refreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The first event after a reset has no earlier Y, so it starts from its own position and
        // gives a delta of 0.
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the delta independent of how the list itself moves.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && isOnTop() && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // Returning before super stops the list from scrolling while the header is
                    // being pulled open.
                    if (refreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            default:
                // Up, cancel and every other action clear lastY and let the header settle. A
                // refresh starts only when releaseAction reports one and a listener is set.
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    startRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollDyCounter += dy;
        // Resets when the sum turns negative or the list is at its top. Example: scrolling down
        // 300, then up 320, gives -20, which is reset to 0.
        if (scrollDyCounter < 0 || !canScrollVertically(-1)) scrollDyCounter = 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more checks run only on idle, with a listener set, no load running and load-more
        // enabled.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled) return;
        LayoutManager lm = getLayoutManager();
        if (lm == null) return;
        int last;
        if (lm instanceof GridLayoutManager) {
            last = ((GridLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            // For staggered grids, the last visible position is the largest across all spans.
            last = into[0];
            for (int v : into) last = Math.max(last, v);
        } else if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            return;
        }
        int count = lm.getItemCount();
        // Example: 20 rows, no added headers and a footer give count 22. With limit 1, loading
        // starts once position 20 (the last data row) is visible. count > childCount keeps a list
        // that fits on one screen from loading, and a running refresh also blocks it.
        if (lm.getChildCount() > 0 && last >= count - limitNumberToCallLoadMore - 1
                && count > lm.getChildCount() && !isNoMore
                && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
            // Set before the callbacks so a later idle cannot start a second load before this one
            // ends.
            isLoadingData = true;
            if (footerViewCallBack != null) {
                footerViewCallBack.onLoadingMore(footView);
            } else {
                loadingFooter.setState(LoadingMoreFooter.STATE_LOADING);
            }
            loadingListener.onLoadMore();
        }
    }

    /**
     * Maps wrapper positions to the inner adapter by subtracting headersCount. Header and footer
     * positions get their own view types and never reach the inner adapter for binding.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(false);
        }

        /**
         * The 1 is the refresh header, which always sits at position 0.
         */
        int headersCount() {
            return 1 + headerViews.size();
        }

        boolean hasFooter() {
            return loadingMoreEnabled || pureNoMore;
        }

        boolean isHeaderOrFooter(int position) {
            // The footer, when present, is always the last position.
            return position < headersCount() || (hasFooter() && position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            return headersCount() + adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            // The header at wrapper position i (1-based among headers) gets type 10002 + i - 1,
            // which onCreateViewHolder maps back to headerViews.
            if (position < headersCount()) return TYPE_HEADER_BASE + position - 1;
            int adjPos = position - headersCount();
            if (adjPos < adapter.getItemCount()) {
                int type = adapter.getItemViewType(adjPos);
                // Inner types between 10000 and the last header type would clash with the ones in
                // use here and are rejected.
                if (type >= TYPE_REFRESH_HEADER && type < TYPE_HEADER_BASE + headerViews.size()) {
                    throw new IllegalStateException("XRecyclerView 保留了 10000 起的视图类型");
                }
                return type;
            }
            // The only position left after the data rows is the footer.
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjPos = position - headersCount();
            if (position >= headersCount() && adjPos < adapter.getItemCount()) return adapter.getItemId(adjPos);
            return NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each header and footer is a single View instance, so detach first removes it from
            // any parent before giving it to a new holder.
            if (viewType == TYPE_REFRESH_HEADER) return new SimpleHolder(detach(refreshHeader));
            if (viewType == TYPE_FOOTER) return new SimpleHolder(detach(footView));
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new SimpleHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detach(View v) {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            // Replaces non-RecyclerView layout params with match-parent width and the view's
            // existing height. This keeps the refresh header's 0 height rather than wrapping its
            // content.
            if (!(v.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            }
            return v;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer views carry their own state and have nothing to bind.
            if (isHeaderOrFooter(position)) return;
            adapter.onBindViewHolder(holder, position - headersCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isHeaderOrFooter(position)) return;
            // An empty payload list means a full bind, so the two-argument form is used.
            if (payloads.isEmpty()) adapter.onBindViewHolder(holder, position - headersCount());
            else adapter.onBindViewHolder(holder, position - headersCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager glm = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers and footer span the whole row. Example: with span count 3,
                        // position 0 takes 3 spans, while data rows ask the previous lookup with
                        // the header offset removed.
                        if (isHeaderOrFooter(position)) return glm.getSpanCount();
                        return old == null ? 1 : old.getSpanSize(position - headersCount());
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In staggered grids, headers and footer are set to full span when they attach.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isHeaderOrFooter(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // Only the inner adapter's own holders are passed on. SimpleHolder marks header and
            // footer holders.
            if (!(holder instanceof SimpleHolder)) adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) adapter.onViewRecycled(holder);
        }
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}
