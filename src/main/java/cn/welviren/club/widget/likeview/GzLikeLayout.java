/*
 * A frame layout that plays a like effect on demand. Every current child scales to 1.4 and back
 * with an overshoot, while a temporary red "+1" label rises, fades and then removes itself.
 * playLikeAnimation does nothing while the layout is disabled, and the three other public methods
 * simply call it.
 */
package cn.welviren.club.widget.likeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 点赞按钮外框: 点赞时里面的内容弹一下 (放大后回弹), 同时一个红色 "+1" 向上飘出并淡出.
 */
public class GzLikeLayout extends FrameLayout {

    private static final long DURATION = 500;

    public GzLikeLayout(Context context) {
        this(context, null);
    }

    public GzLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children may draw outside this layout's bounds, so the enlarged content and the rising
        // label are not cut off.
        setClipChildren(false);
    }

    public void playLikeAnimation() {
        if (!isEnabled()) return;
        AnimatorSet set = new AnimatorSet();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ObjectAnimator sx = ObjectAnimator.ofFloat(c, View.SCALE_X, 1f, 1.4f, 1f);
            ObjectAnimator sy = ObjectAnimator.ofFloat(c, View.SCALE_Y, 1f, 1.4f, 1f);
            set.playTogether(sx, sy);
        }
        set.setDuration(DURATION);
        set.setInterpolator(new OvershootInterpolator());
        set.start();
        floatPlusOne();
    }

    public void likeAnimation() {
        playLikeAnimation();
    }

    public void playLikeAnim() {
        playLikeAnimation();
    }

    public void startLikeAnim() {
        playLikeAnimation();
    }

    private void floatPlusOne() {
        final TextView plus = new TextView(getContext());
        plus.setText("+1");
        plus.setTextColor(Color.parseColor("#FFFF4D4F"));
        plus.setTextSize(12);
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The rise is 24 dp converted to pixels and negated to move upward; at density 2 the label
        // climbs 48 px over the same 500 ms.
        float rise = -getResources().getDisplayMetrics().density * 24;
        // The label is removed when its animation ends, so each call adds one label that cleans
        // itself up afterwards.
        plus.animate().translationY(rise).alpha(0f).setDuration(DURATION)
                .withEndAction(() -> removeView(plus)).start();
    }
}
