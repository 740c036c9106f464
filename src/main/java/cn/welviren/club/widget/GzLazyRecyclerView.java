/*
 * Extends RecyclerView with two scroll-driven behaviours, both held in one AutoLoadScrollListener.
 * The first pauses and resumes GzImgLoader as the scroll state changes. The second asks an
 * onLoadMoreListener for more data when a downward scroll nears the end of a LinearLayoutManager
 * list. The isLoadingMore flag is shared with loadFinish: after loadMore fires, no further request
 * is made until the owner calls loadFinish.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.utils.GzImgLoader;

/**
 * 懒加载 RecyclerView,可自动处理滑动停止/滑动时暂停加载
 * 使用 {@link GzLazyRecyclerView#setLazyLoad} 即可
 */
public class GzLazyRecyclerView
        extends RecyclerView
        implements GzLazyRvLoadFinishedCallBack {

    private static final String TAG = "GzLazyRecyclerView";

    private onLoadMoreListener loadMoreListener;
    private boolean isScrollListener = true;
    /**
     * Set when loadMore fires and cleared only by loadFinish, so one gesture, which produces many
     * onScrolled calls, requests one page rather than one per frame.
     */
    private boolean isLoadingMore;

    private Context context;

    public GzLazyRecyclerView(Context context) {
        this(context, null);
    }

    public GzLazyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLazyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        isLoadingMore = false;
        // setOnScrollListener holds a single slot, so a later setLazyLoad replaces this default
        // (no pause while dragging, pause while flinging) instead of stacking a second listener.
        setOnScrollListener(new AutoLoadScrollListener(false, true));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 设置加载完成,可加载更多
     */
    @Override
    public void loadFinish(Object obj) {
        // Re-arms the end-of-list check in AutoLoadScrollListener.onScrolled; the argument is
        // ignored.
        isLoadingMore = false;
    }

    private class AutoLoadScrollListener extends OnScrollListener {

        private final boolean pauseOnScroll;
        private final boolean pauseOnFling;

        /**
         * @param pauseOnScroll Whether {@link GzImgLoader} pauses loading tasks while the list view is scrolling
         * @param pauseOnFling  Whether {@link GzImgLoader} pauses loading tasks while the list view is flinging
         */
        public AutoLoadScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
            this.pauseOnScroll = pauseOnScroll;
            this.pauseOnFling = pauseOnFling;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
            if (context == null) return;
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    GzImgLoader.instance().resume(context);
                    break;
                case SCROLL_STATE_DRAGGING: //手指拖动滑动
                    if (pauseOnScroll) GzImgLoader.instance().pause(context);
                    else GzImgLoader.instance().resume(context);
                    break;
                case SCROLL_STATE_SETTLING: //快速滑动
                    if (pauseOnFling) GzImgLoader.instance().pause(context);
                    else GzImgLoader.instance().resume(context);
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Detection only runs for LinearLayoutManager and its subclasses, because it relies on
            // findLastVisibleItemPosition.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                int lastVisibleItemPotion = manager.findLastVisibleItemPosition(); //最后一个屏幕可见item的position
                int itemCount = getAdapter().getItemCount();

                if (loadMoreListener != null) {
                    if (!isLoadingMore) {
                        // Triggers two items before the end and only on downward scrolls: with 20
                        // items, a last visible position of 18 and a dy of 12 call loadMore, while
                        // a dy of 0 or less does not.
                        if (lastVisibleItemPotion >= (itemCount - 2) && dy > 0) {
                            loadMoreListener.loadMore();
                            isLoadingMore = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only the pause policy; load-more detection carries over because the new listener
     * contains it too.
     */
    public void setLazyLoad(boolean pauseOnScroll, boolean pauseOnFling) {
        setOnScrollListener(new AutoLoadScrollListener(pauseOnScroll, pauseOnFling));
    }

    public void setLoadMoreListener(onLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface onLoadMoreListener {
        void loadMore();
    }
}
