/*
 * A ViewPager whose touch handling is gated by one flag: when it is false, both touch methods
 * return false without passing the event on, so swipes go to other views while code can still
 * change pages.
 */
package cn.welviren.club.widget.banner_youth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关掉手势滑动的 ViewPager: setScrollable(false) 后只能用 setCurrentItem 翻页.
 */
public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the pager's own drag handling never runs while scrolling is
        // off.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
