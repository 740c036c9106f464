/*
 * Pager whose touch paging can be switched off at runtime. When disabled, it neither intercepts
 * nor consumes touches, so they pass to its children and parents and pages do not change by swipe.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import im.unicolas.trollbadgeview.LimitPagerView;

public class GzPageViewer extends LimitPagerView {


    private static final String TAG = "GzPageViewer";

    public GzPageViewer(Context context) {
        this(context,null);
    }

    private void init(Context context) {
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnable)
            return super.onInterceptTouchEvent(ev);
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable)
            return super.onTouchEvent(ev);
        else return false;
    }

    private boolean scrollEnable;

    public void setScrollEnable(boolean enable){
        scrollEnable = enable;
    }

    /**
     * Paging starts enabled, and the one-argument constructor also comes here.
     */
    public GzPageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollEnable = true;
        init(context);
    }




}
