/*
 * A pull-to-refresh header whose visible height is the height in its own layout params. That
 * height starts at 0 and is changed by finger moves or by a 300 ms ValueAnimator. The state value
 * decides whether the arrow or the progress indicator shows and what the status text says. onMove
 * switches between normal and release-to-refresh by comparing the height with contentHeight, and
 * releaseAction commits to refreshing. refreshComplete shows done, then posts reset, which
 * collapses the header and later returns it to normal. Several checks compare states with < or <=,
 * so the numeric order of the constants matters.
 */
package cn.welviren.club.widget.x_rv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.widget.x_rv.progressindicator.AVLoadingIndicatorView;

/**
 * XRecyclerView 的下拉刷新头: 高度随手指变化, 超过内容高度时松手即刷新.
 */
class ArrowRefreshHeader extends LinearLayout {

    /**
     * States below STATE_REFRESHING mean the user can still pull. XRecyclerView and onMove rely on
     * this order.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final LinearLayout container;
    private final ImageView arrow;
    private final AVLoadingIndicatorView progress;
    private final TextView status;
    private final int contentHeight;
    private int state = STATE_NORMAL;
    private ValueAnimator animator;
    /**
     * Held as fields so that stop can cancel exactly these posted instances with removeCallbacks.
     */
    private final Runnable resetTask = this::reset;
    private final Runnable normalTask = () -> setState(STATE_NORMAL);

    ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // 60 dp (120 px at density 2) is both the pull threshold for refreshing and the height
        // kept while refreshing.
        contentHeight = (int) (60 * density);
        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        FrameLayout icon = new FrameLayout(context);
        int iconSize = (int) (24 * density);
        arrow = new ImageView(context);
        progress = new AVLoadingIndicatorView(context);
        progress.setIndicatorColor(Color.GRAY);
        progress.setVisibility(GONE);
        icon.addView(arrow, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        icon.addView(progress, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        status = new TextView(context);
        status.setTextColor(Color.GRAY);
        status.setTextSize(13);
        status.setPadding((int) (10 * density), 0, 0, 0);
        container.addView(icon);
        container.addView(status);
        // The inner row keeps the full contentHeight while the outer header's height varies with
        // the pull.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        // Starts at height 0 so nothing shows. XRecyclerView keeps this height when it converts
        // the layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    int getContentHeight() {
        return contentHeight;
    }

    int getState() {
        return state;
    }

    void setArrowImageResource(int resId) {
        arrow.setImageResource(resId);
    }

    void setProgressStyle(int style, int color) {
        progress.setIndicatorId(style);
        progress.setIndicatorColor(color);
    }

    void setArrowTextColor(int color) {
        status.setTextColor(color);
        arrow.setColorFilter(color);
        progress.setIndicatorColor(color);
    }

    void setState(int newState) {
        state = newState;
        // The arrow is hidden while refreshing and when done. In the release state it is turned
        // 180 degrees.
        arrow.setVisibility(newState == STATE_REFRESHING || newState == STATE_DONE ? GONE : VISIBLE);
        progress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
        arrow.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                status.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                status.setText("正在刷新...");
                break;
            case STATE_DONE:
                status.setText("刷新完成");
                break;
            default:
                status.setText("下拉刷新");
        }
    }

    int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Negative heights from an upward drag are clamped to 0.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** 手指移动 delta 像素 (已除以阻尼). */
    void onMove(float delta) {
        // When the header is collapsed, upward moves (delta <= 0) are ignored so ordinary
        // scrolling is not affected.
        if (getVisibleHeight() > 0 || delta > 0) {
            // Cancels any running collapse animation so the finger has sole control of the height.
            if (animator != null) animator.cancel();
            setVisibleHeight((int) (getVisibleHeight() + delta));
            // Only the normal and release states follow the height; refreshing and done are left
            // alone. Example: with contentHeight 120, a height of 130 gives release and dragging
            // back to 110 gives normal again.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** 松手: 拉过内容高度则进入刷新并返回 true, 否则收起. */
    boolean releaseAction() {
        boolean startRefresh = false;
        // With nothing pulled there is nothing to settle, and no refresh starts.
        if (getVisibleHeight() == 0) return false;
        // Example: contentHeight 120 and height 150 in the release state starts a refresh. If the
        // header was already refreshing, it only settles back and no second refresh starts.
        if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        // Refreshing settles at contentHeight; any other state collapses to 0.
        smoothScrollTo(state == STATE_REFRESHING ? contentHeight : 0);
        return startRefresh;
    }

    void showRefreshing() {
        setState(STATE_REFRESHING);
        if (animator != null) animator.cancel();
        setVisibleHeight(contentHeight);
    }

    void refreshComplete() {
        // A header that is already normal and collapsed is left as is, so nothing is posted.
        if (state == STATE_NORMAL && getVisibleHeight() == 0) return;
        setState(STATE_DONE);
        // The 200 ms delay keeps the done text visible before the header collapses.
        postDelayed(resetTask, 200);
    }

    void reset() {
        smoothScrollTo(0);
        // The 300 ms delay matches the collapse animation, so the text changes back to normal only
        // once the header has closed.
        postDelayed(normalTask, 300);
    }

    /**
     * Only stops the animation and the posted tasks. State and height stay as they are.
     */
    void stop() {
        if (animator != null) animator.cancel();
        removeCallbacks(resetTask);
        removeCallbacks(normalTask);
    }

    private void smoothScrollTo(int destHeight) {
        if (animator != null) animator.cancel();
        // Animates from the current height. Example: from 150 to 120 over 300 ms, with each frame
        // written through setVisibleHeight.
        animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    View content() {
        return container;
    }
}
