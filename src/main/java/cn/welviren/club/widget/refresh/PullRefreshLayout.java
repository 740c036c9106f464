/*
 * A container that moves its header, content and footer together by one vertical offset,
 * moveDistance. Positive values slide everything down to uncover the header above; negative values
 * slide it up to uncover the footer below. Touch handling turns drags into offset changes, and
 * release decides between starting a refresh or load and springing back. animateTo drives every
 * programmatic change through one cancelable ValueAnimator, and setMoveDistance stores the offset,
 * reports progress and requests the layout that applies it. The refreshing flag is cleared only by
 * finishRefresh and the loading flag only by loadMoreComplete.
 */
package cn.welviren.club.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新 / 上拉加载的容器: 布局里放一个内容视图 (列表或滚动视图), 头部在它上方、底部在它下方.
 * 内容到顶后继续下拉露出头部, 拉过头部高度松手即刷新 (onRefresh); 到底后上拉或开了自动加载时滚到底即加载 (onLoading).
 * 头部、底部若实现 {@link OnPullListener}, 会收到拉动比例和状态变化.
 */
public class PullRefreshLayout extends ViewGroup {

    /**
     * Finger movement is halved before it moves the layout, so a 100 px drag shifts it 50 px.
     */
    private static final float DAMPING = 0.5f;
    private static final int ANIM_MS = 300;

    protected View headerView;
    protected View footerView;
    private View targetView;

    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean autoLoadingEnable = false;
    private boolean refreshing = false;
    private boolean loading = false;
    /**
     * A negative value means no limit; onTouchEvent shows how these bound dragging.
     */
    private int pullDownMaxDistance = -1;
    private int pullUpMaxDistance = -1;
    /**
     * The current offset of header, content and footer in pixels; positive uncovers the header and
     * negative uncovers the footer.
     */
    private int moveDistance = 0;
    private boolean dragging = false;
    private float lastY;
    private float downY;
    private final int touchSlop;
    /**
     * The single offset animation; starting another one cancels it.
     */
    private ValueAnimator animator;

    private OnRefreshListener onRefreshListener;
    private PullListener pullListener;
    private OnPullRefreshListener onPullRefreshListener;
    private final List<IScrollChangeListener> scrollChangeListeners = new ArrayList<>();

    /**
     * Fires on scrolls anywhere in the window's view tree and reports the content's scroll
     * position. With auto loading on, reaching the bottom of content that has scrolled starts a
     * load without pulling the footer into view. Content that cannot scroll up never auto-loads.
     */
    private final ViewTreeObserver.OnScrollChangedListener contentScrollListener = () -> {
        if (targetView == null) return;
        float y = targetView instanceof RecyclerView
                ? ((RecyclerView) targetView).computeVerticalScrollOffset() : targetView.getScrollY();
        for (IScrollChangeListener l : scrollChangeListeners) l.onScorllChange(y);
        if (autoLoadingEnable && loadMoreEnable && !loading && !refreshing && footerView != null
                && targetView.canScrollVertically(-1) && !targetView.canScrollVertically(1)) {
            startLoading(true);
        }
    };

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /* ---------------- 监听 ---------------- */

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    /** 内容滚动: 参数是内容已向上滚过的距离. */
    public interface IScrollChangeListener {
        void onScorllChange(float scrollY);
    }

    /** 拉动过程: 比例 (相对头部高度)、位移, 以及按比例给出的头部放大量 (0..1). */
    public interface PullListener {
        void onPullProgress(float progress);

        void onPullOffset(float offset);

        void onHeaderScale(float scale);
    }

    /** 拉动的收尾: 回弹复位、刷新结束后空闲、拉过两倍最大距离松手 (请求退出). */
    public interface OnPullRefreshListener {
        void onPullReset(int revertMode);

        void onRefreshIdle();

        void onExitRequested();
    }

    /** 头部、底部视图可实现它来跟随拉动. percent 为位移与自身高度之比. */
    public interface OnPullListener {
        void onPullChange(float percent);

        void onPullHoldTrigger();

        void onPullHoldUnTrigger();

        void onPullHolding();

        void onPullFinish();

        void onPullReset();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setPullListener(PullListener listener) {
        this.pullListener = listener;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.onPullRefreshListener = listener;
    }

    public void addOnScrollChangeListener(IScrollChangeListener listener) {
        if (listener != null && !scrollChangeListeners.contains(listener)) scrollChangeListeners.add(listener);
    }

    /* ---------------- 设置 ---------------- */

    /** 找出内容视图并挂上滚动监听 (布局加载后自动做一次). */
    public void prepare() {
        // The first child that is neither header nor footer becomes the content. With only header
        // and footer present it becomes null, which canPullDown and canPullUp treat as always
        // being at the edge.
        View found = null;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != headerView && c != footerView) {
                found = c;
                break;
            }
        }
        if (found != targetView) {
            targetView = found;
        }
    }

    public void setHeaderView(View header) {
        // Goes through this class's removeView override, which also clears the field, before the
        // new header is stored.
        if (headerView != null) removeView(headerView);
        headerView = header;
        if (header != null) {
            if (header.getLayoutParams() == null) {
                // Default params match the parent width; onMeasure measures header and footer at
                // their natural height regardless.
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // The field is assigned before addView so that the addView override does not take the
            // header as the content view.
            addView(header);
        }
    }

    public void setFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        if (footer != null) {
            if (footer.getLayoutParams() == null) {
                footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            addView(footer);
        }
    }

    /**
     * When the header or footer is removed through this method, its field is cleared, so measuring
     * and layout stop treating that view specially.
     */
    @Override
    public void removeView(View view) {
        super.removeView(view);
        if (view == headerView) headerView = null;
        if (view == footerView) footerView = null;
    }

    public void setRefreshEnable(boolean enable) {
        this.refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void setAutoLoadingEnable(boolean enable) {
        this.autoLoadingEnable = enable;
    }

    public void setPullDownMaxDistance(int distance) {
        this.pullDownMaxDistance = distance;
    }

    public void setPullUpMaxDistance(int distance) {
        this.pullUpMaxDistance = distance;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /* ---------------- 刷新 ---------------- */

    public void autoRefresh() {
        // Opens to the header's measured height, which is 0 before measurement; in that case
        // nothing moves, but the state still becomes refreshing.
        autoRefresh(true, headerView == null ? 0 : headerView.getMeasuredHeight());
    }

    /** 把头部展开到 distance 并进入刷新; withAction 为 true 时回调 onRefresh. */
    public void autoRefresh(boolean withAction, int distance) {
        // Ignored while a refresh or load is in progress. Otherwise onRefresh is called right
        // away, while the header is still animating open.
        if (refreshing || loading) return;
        refreshing = true;
        notifyHeader(OnPullListener::onPullHolding);
        animateTo(distance, null);
        if (withAction && onRefreshListener != null) onRefreshListener.onRefresh();
    }

    public void refreshComplete() {
        finishRefresh();
    }

    public void finishRefresh() {
        // Does nothing unless a refresh is running. The header gets onPullFinish at once, and
        // onPullReset plus onRefreshIdle only after the spring-back ends, or immediately if the
        // offset is already 0.
        if (!refreshing) return;
        refreshing = false;
        notifyHeader(OnPullListener::onPullFinish);
        animateTo(0, () -> {
            notifyHeader(OnPullListener::onPullReset);
            if (onPullRefreshListener != null) onPullRefreshListener.onRefreshIdle();
        });
    }

    public void loadMoreComplete() {
        // Auto loads never moved the offset, so animateTo(0) runs the reset callback at once in
        // that case.
        if (!loading) return;
        loading = false;
        if (footerView instanceof OnPullListener) ((OnPullListener) footerView).onPullFinish();
        animateTo(0, () -> {
            if (footerView instanceof OnPullListener) ((OnPullListener) footerView).onPullReset();
        });
    }

    /**
     * Reached from a release past header height; animates to exactly the header height so the
     * header stays open during the refresh.
     */
    private void startRefresh() {
        refreshing = true;
        notifyHeader(OnPullListener::onPullHolding);
        animateTo(headerHeight(), null);
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    private void startLoading(boolean fromAuto) {
        loading = true;
        if (footerView instanceof OnPullListener) ((OnPullListener) footerView).onPullHolding();
        // Auto loads leave the layout where it is, while a pull load holds the footer fully in
        // view at minus its height.
        if (!fromAuto) animateTo(-footerHeight(), null);
        if (onRefreshListener != null) onRefreshListener.onLoading();
    }

    private interface HeaderCall {
        void call(OnPullListener l);
    }

    private void notifyHeader(HeaderCall c) {
        if (headerView instanceof OnPullListener) c.call((OnPullListener) headerView);
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    /**
     * percent is the offset divided by the header height, so 150 px over a 100 px header gives
     * 1.5, and onHeaderScale is capped at 1. A zero height reports 0. An offset of 0 counts as the
     * header side, so returning to rest reports 0 to the header.
     */
    private void setMoveDistance(int distance) {
        moveDistance = distance;
        if (distance >= 0 && headerView != null) {
            int h = headerHeight();
            float percent = h == 0 ? 0 : distance / (float) h;
            if (headerView instanceof OnPullListener) ((OnPullListener) headerView).onPullChange(percent);
            if (pullListener != null) {
                pullListener.onPullProgress(percent);
                pullListener.onPullOffset(distance);
                pullListener.onHeaderScale(Math.min(1f, percent));
            }
        } else if (distance < 0 && footerView instanceof OnPullListener) {
            int h = footerHeight();
            ((OnPullListener) footerView).onPullChange(h == 0 ? 0 : -distance / (float) h);
        }
        // Positions are applied only in onLayout, which reads moveDistance, so every change needs
        // a new layout pass.
        requestLayout();
    }

    private void animateTo(int target, Runnable end) {
        // Cancelling first stops two animations from fighting over the offset; the flag below
        // skips the cancelled animation's end action.
        if (animator != null) animator.cancel();
        // When the offset is already at the target, the end action runs synchronously and no
        // animator is created.
        if (moveDistance == target) {
            if (end != null) end.run();
            return;
        }
        animator = ValueAnimator.ofInt(moveDistance, target);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(a -> setMoveDistance((Integer) a.getAnimatedValue()));
        if (end != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                // Animator calls onAnimationEnd after a cancel as well, so this flag limits the
                // end action to natural completion.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!cancelled) end.run();
                }
            });
        }
        animator.start();
    }

    /* ---------------- 触摸 ---------------- */

    private boolean canPullDown() {
        // Pulling down needs the content scrolled to its top and is refused while loading.
        // Refreshing is not checked, so an open header can be dragged further.
        return refreshEnable && headerView != null && !loading
                && (targetView == null || !targetView.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        // Pulling up needs the content at its bottom and no refresh or load in progress.
        return loadMoreEnable && footerView != null && !refreshing && !loading
                && (targetView == null || !targetView.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Movement is measured from the down point, so a drag starts only after the finger
                // passes the touch slop. While refreshing, the layout never intercepts and the
                // content stays scrollable.
                if (Math.abs(dy) > touchSlop && !refreshing) {
                    // The moveDistance check lets a drag take over whenever the layout is already
                    // shifted, even in a direction that could not start a pull, so the user can
                    // push it back.
                    if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()) || moveDistance != 0) {
                        // Only a drag takes over from a spring-back; a tap on the content lets it finish.
                        if (animator != null && animator.isRunning() && !loading) animator.cancel();
                        dragging = true;
                        // lastY is reset here so the slop distance is not added to the offset on
                        // the first move.
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch landing directly on this layout halts a spring-back and freezes the
                // offset, unless a refresh or load is holding the header or footer open.
                if (animator != null && animator.isRunning() && !refreshing && !loading) animator.cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Damping is incremental: each move adds half the distance travelled since the
                // previous event.
                float dy = (ev.getY() - lastY) * DAMPING;
                lastY = ev.getY();
                int next = (int) (moveDistance + dy);
                // While the layout is at zero or on the other side, movement toward a side that
                // cannot be pulled stops at 0. Once a side is open, the offset follows the finger
                // toward it freely.
                if (next > 0 && !canPullDown() && moveDistance <= 0) next = 0;
                if (next < 0 && !canPullUp() && moveDistance >= 0) next = 0;
                // The down limit is twice the larger of pullDownMaxDistance and the header height,
                // so a max of 100 with a 150 px header allows 300 px. The up limit is
                // pullUpMaxDistance as given, and a negative setting leaves that direction
                // unbounded.
                int downMax = pullDownMaxDistance >= 0 ? Math.max(pullDownMaxDistance, headerHeight()) * 2 : Integer.MAX_VALUE;
                int upMax = pullUpMaxDistance >= 0 ? pullUpMaxDistance : Integer.MAX_VALUE;
                next = Math.max(-upMax, Math.min(downMax, next));
                if (next != moveDistance) {
                    // The header is told each time the offset crosses header height, because at or
                    // beyond that point a release will refresh.
                    boolean wasTrigger = moveDistance >= headerHeight();
                    setMoveDistance(next);
                    boolean trigger = moveDistance >= headerHeight() && headerHeight() > 0;
                    if (trigger != wasTrigger) {
                        notifyHeader(trigger ? OnPullListener::onPullHoldTrigger : OnPullListener::onPullHoldUnTrigger);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                onRelease();
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        if (moveDistance > 0) {
            // Reaching at least twice pullDownMaxDistance, such as 200 px for a max of 100,
            // requests an exit. This is reported before the refresh decision, so a refresh may
            // start as well.
            if (pullDownMaxDistance > 0 && moveDistance >= pullDownMaxDistance * 2 && onPullRefreshListener != null) {
                onPullRefreshListener.onExitRequested();
            }
            // A release at or beyond header height starts a refresh, and shorter pulls spring back
            // and report onPullReset(0). While already refreshing, the layout settles back at
            // header height.
            if (!refreshing && headerHeight() > 0 && moveDistance >= headerHeight()) {
                startRefresh();
            } else if (!refreshing) {
                animateTo(0, () -> {
                    notifyHeader(OnPullListener::onPullReset);
                    if (onPullRefreshListener != null) onPullRefreshListener.onPullReset(0);
                });
            } else {
                animateTo(headerHeight(), null);
            }
        } else if (moveDistance < 0) {
            // The footer must be pulled out by its whole height to start loading; otherwise it
            // springs back. During a load, release changes nothing.
            if (!loading && footerHeight() > 0 && -moveDistance >= footerHeight()) {
                startLoading(false);
            } else if (!loading) {
                animateTo(0, null);
            }
        }
    }

    /* ---------------- 布局 ---------------- */

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks the content view from the inflated XML children.
        prepare();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        prepare();
        // Registered on each attach and removed on detach, so every add is paired with a remove.
        getViewTreeObserver().addOnScrollChangedListener(contentScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(contentScrollListener);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The first added child that is neither header nor footer becomes the content unless one
        // is already set; prepare can replace it later.
        if (child != headerView && child != footerView && targetView == null) targetView = child;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (c == headerView || c == footerView) {
                // Header and footer are measured at their natural height with no limit; only
                // content views decide this layout's own height.
                measureChild(c, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(c, widthMeasureSpec, heightMeasureSpec);
                height = Math.max(height, c.getMeasuredHeight());
            }
        }
        // With no width constraint, the layout takes the content's measured width, or 0 when there
        // is no content.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = targetView == null ? 0 : targetView.getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (c == headerView) {
                int ch = c.getMeasuredHeight();
                // The header's bottom edge sits at moveDistance, so a 120 px header at offset 60
                // spans -60 to 60 and is half visible.
                c.layout(0, moveDistance - ch, w, moveDistance);
            } else if (c == footerView) {
                // The footer starts just below the bottom edge and slides in as the offset goes
                // negative.
                c.layout(0, h + moveDistance, w, h + moveDistance + c.getMeasuredHeight());
            } else {
                // Content shifts by the offset and keeps its own measured height.
                c.layout(0, moveDistance, w, moveDistance + c.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill this layout in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
