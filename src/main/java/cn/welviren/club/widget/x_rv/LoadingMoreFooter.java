/*
 * The default load-more footer, built in code: a progress indicator, an optional no-more icon and
 * a text label in a centered row. setState is the one place that maps states to visibility.
 * Loading shows the progress and a fixed text, no-more shows the configured hint and icon, and
 * complete hides the whole footer. setNoMoreHint stores the hint and icon, and if the footer is
 * already in the no-more state it redraws right away.
 */
package cn.welviren.club.widget.x_rv;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.widget.x_rv.progressindicator.AVLoadingIndicatorView;

/**
 * XRecyclerView 的加载更多底部: 加载中显示进度, 完成后隐藏, 没有更多时显示提示.
 */
class LoadingMoreFooter extends LinearLayout {

    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final AVLoadingIndicatorView progress;
    private final ImageView noMoreIcon;
    private final TextView text;
    private String noMoreHint = "没有更多了";
    /**
     * 0 means no icon. setState then keeps the icon view GONE.
     */
    private int noMoreIconRes = 0;
    private int state = STATE_COMPLETE;

    LoadingMoreFooter(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * density);
        setPadding(0, pad, 0, pad);
        int iconSize = (int) (20 * density);
        progress = new AVLoadingIndicatorView(context);
        progress.setIndicatorColor(Color.GRAY);
        addView(progress, new LayoutParams(iconSize, iconSize));
        noMoreIcon = new ImageView(context);
        noMoreIcon.setVisibility(GONE);
        addView(noMoreIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setTextSize(13);
        text.setPadding((int) (8 * density), 0, 0, 0);
        addView(text);
        setState(STATE_COMPLETE);
    }

    void setProgressStyle(int style, int color) {
        progress.setIndicatorId(style);
        progress.setIndicatorColor(color);
    }

    void setNoMoreHint(String hint, int iconRes) {
        // A null hint becomes empty, which hides the text in the no-more state.
        noMoreHint = hint == null ? "" : hint;
        noMoreIconRes = iconRes;
        if (iconRes != 0) noMoreIcon.setImageResource(iconRes);
        // Re-applies the state so a changed hint or icon shows without waiting for the next state
        // change.
        if (state == STATE_NOMORE) setState(STATE_NOMORE);
    }

    int getState() {
        return state;
    }

    void setState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_LOADING:
                progress.setVisibility(VISIBLE);
                noMoreIcon.setVisibility(GONE);
                text.setText("正在加载...");
                text.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progress.setVisibility(GONE);
                noMoreIcon.setVisibility(noMoreIconRes != 0 ? VISIBLE : GONE);
                text.setText(noMoreHint);
                text.setVisibility(noMoreHint.isEmpty() ? GONE : VISIBLE);
                setVisibility(VISIBLE);
                break;
            default:
                // STATE_COMPLETE and any other value hide the whole footer. Child visibilities are
                // left as they are, and the loading and no-more branches set them again.
                setVisibility(GONE);
        }
    }
}
