/*
 * Wires the views of MyTkcardRecordActivity to its fields and routes back-button clicks to its
 * onClick. The constructor looks up each required view in the source view and assigns it to the
 * target, and unbind reverses this. The back-button view is kept in a field of its own so unbind
 * can detach its listener.
 */
package cn.welviren.club.ui.my.tkcard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MyTkcardRecordActivity_ViewBinding implements Unbinder {

    private MyTkcardRecordActivity target;

    private View layoutTitleBtnBackView;

    @UiThread
    public MyTkcardRecordActivity_ViewBinding(final MyTkcardRecordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing view reports
        // both in its error.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        layoutTitleBtnBackView = view;
        // The debouncing listener calls target.onClick, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.astRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ast_refresh_layout, "field 'astRefreshLayout'", GzRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyTkcardRecordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.astRefreshLayout = null;

        // Detaching the listener releases the anonymous listener that captured the activity.
        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
    }
}
