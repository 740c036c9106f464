/*
 * Base for popup windows whose content is inflated from the layout a subclass names. The
 * constructor makes the popup focusable, gives it a background, then passes the inflated view to
 * init.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    protected Activity context;
    protected View convertView;

    BasePopupWindow(Activity context) {
        super(context);
        this.context = context;
        convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        this.setContentView(convertView);
        this.setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();
        init(convertView);
    }

    protected abstract int getLayoutId();

    protected abstract void init(View contentView);
}
