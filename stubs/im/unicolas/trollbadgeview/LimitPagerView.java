// Replacement for trollbadgeview's LimitPagerView (im.unicolas.trollbadgeview.LimitPagerView), its
// ViewPager, which no registry serves: the AndroidX ViewPager.
package im.unicolas.trollbadgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LimitPagerView extends ViewPager {

    public LimitPagerView(Context context) {
        super(context);
    }

    public LimitPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean scrollable = true;

    /** false: the user can't swipe between pages (setCurrentItem still works). */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
