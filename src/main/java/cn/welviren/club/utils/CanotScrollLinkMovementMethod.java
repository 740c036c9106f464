/*
 * Fires the ClickableSpan under a touch in a TextView without ever scrolling the text. One shared
 * instance is created on first use.
 */
package cn.welviren.club.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只响应文字中的链接(话题等)点击, 不滚动文字; 点在链接之外时不消费事件, 交给列表项本身处理.
 */
public class CanotScrollLinkMovementMethod extends LinkMovementMethod {

    private static CanotScrollLinkMovementMethod sInstance;

    public static CanotScrollLinkMovementMethod instance() {
        if (sInstance == null) sInstance = new CanotScrollLinkMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and all other actions return false, so the text never scrolls and the parent still
        // receives those events.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false;

        // Converts the touch point to text coordinates by subtracting the padding and adding the
        // scroll offset, before asking the layout for the line and the character offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) return false;
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        if (links.length == 0) return false;
        // A DOWN on a link returns true so that the following UP arrives here too. Only the UP
        // fires the first link found at that offset.
        if (action == MotionEvent.ACTION_UP) links[0].onClick(widget);
        return true;
    }
}
