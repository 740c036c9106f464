/*
 * A ListView that measures every row into its own height, leaves drag gestures to its parent, and
 * can never take focus.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // auto->layout_height =wrap_content
        // 用 MeasureSpec.AT_MOST 表示一个父控件给子控件指定一个最大的指定不能超过最大整型的一半即可
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for ACTION_MOVE means the list does not consume drags, so its own
        // scrolling does not react to them.
        if(ev.getAction() == MotionEvent.ACTION_MOVE)//解决scrollview 和 listview的滑动冲突
            return false;

        return super.onTouchEvent(ev);
    }


    @Override
    public void setFocusable(boolean focusable) {
        // The argument is ignored, so every call, including setFocusable(true), leaves the list
        // unfocusable.
        super.setFocusable(false);//始终不可获得焦点
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
