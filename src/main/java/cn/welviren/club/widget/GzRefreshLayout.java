/*
 * Pull-to-refresh list that styles its refresh and load-more indicators and pauses image loading
 * while the list moves, resuming it when the list stops. It also forwards moving scrolls to an
 * optional listener and marks the last page when a page comes back short.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.widget.x_rv.XRecyclerView;

public class GzRefreshLayout extends XRecyclerView {

    private static final String TAG = "GzRefreshLayout";
    private Context context;

    public GzRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Detaches the scroll listener added in init(); after that, scrolling no longer pauses or
     * resumes image loading.
     */
    public void removeListener() {
        if (mOnScrollListener != null)
            removeOnScrollListener(mOnScrollListener);
    }

    private void init(Context context) {
        this.context = context;
        setArrowImageView(R.mipmap.refresh_pull_tip);//设置刷新箭头

        setRefreshProgressStyle(3, getResources().getColor(R.color.color_main_theme_dark));

        setLoadingMoreProgressStyle(3, getResources().getColor(R.color.color_main_theme_dark)); //设置加载更多的样式

        //滚动时暂停/恢复图片加载
        addOnScrollListener(mOnScrollListener);
    }

    /**
     * Last state reported to the scroll listener; onScrolled() reads it.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Recorded before the Activity check, so onScrolled() keeps the right state even when
            // loading control is skipped.
            scrollState = newState;

            // No pause or resume once the Activity is destroyed or finishing.
            if (context != null
                    && context instanceof Activity
                    && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()))
                return;

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: //滚动停止
                    GzImgLoader.instance().resume(context);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: //正在滚动
                case RecyclerView.SCROLL_STATE_SETTLING: //惯性滚动
                    GzImgLoader.instance().pause(context);
                    break;
            }
        }
    };

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only scrolls while dragging or flinging are forwarded; scrolls in the idle state are
        // not.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            if (scrollChangeListener != null) {
                scrollChangeListener.onScroll(scrollDyCounter, dy);
            }
        }
    }

    private IScrollChangeListener scrollChangeListener;

    public interface IScrollChangeListener {
        void onScroll(int dxCounter, int dy);
    }

    public void setIScrollChangeListener(IScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }


    /**
     * Assumes a page size of 15.
     */
    public void setNoMore(int size) {
        setNoMore(size, 15);
    }

    public void setNoMore(int size, int pageSize) {
        // A page shorter than the page size marks the end: 10 of 15 sets no more, while exactly 15
        // leaves loading on.
        setNoMore(size < pageSize ? true : false);
    }

    public GzRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
