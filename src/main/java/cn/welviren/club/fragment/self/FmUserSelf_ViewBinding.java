/*
 * Wires FmUserSelf's views. The constructor looks up five views by id, fails if any is missing or
 * of the wrong type, and assigns them to the target's fields. It also attaches debounced click
 * listeners to the settings and message buttons, both of which call target.onClick, and keeps
 * those two views in fields of their own. unbind nulls the target's fields and detaches both
 * listeners. It works only once: a second call throws IllegalStateException because target is
 * already null.
 */
package cn.welviren.club.fragment.self;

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

import im.unicolas.trollbadgeview.LabelView;

public class FmUserSelf_ViewBinding implements Unbinder {
    private FmUserSelf target;

    private View view2131363084;
    private View view2131363083;

    @UiThread
    public FmUserSelf_ViewBinding(final FmUserSelf target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_fm_self_title_btn_settings, "field 'layoutFmSelfTitleBtnSettings' and method 'onClick'");
        target.layoutFmSelfTitleBtnSettings = Utils.castView(view, R.id.layout_fm_self_title_btn_settings, "field 'layoutFmSelfTitleBtnSettings'", ImageView.class);
        view2131363084 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap starts a
        // single screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.layoutFmSelfTitleTvName = Utils.findRequiredViewAsType(source, R.id.layout_fm_self_title_tv_name, "field 'layoutFmSelfTitleTvName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_fm_self_title_btn_msg, "field 'layoutFmSelfTitleBtnMsg' and method 'onClick'");
        target.layoutFmSelfTitleBtnMsg = Utils.castView(view, R.id.layout_fm_self_title_btn_msg, "field 'layoutFmSelfTitleBtnMsg'", LabelView.class);
        view2131363083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.layoutFmSelfTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_self_title_root, "field 'layoutFmSelfTitleRoot'", FrameLayout.class);
        target.layoutFmSelfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_self_refresh_layout, "field 'layoutFmSelfRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FmUserSelf target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the cleanup makes any repeat unbind fail the null check above.
        this.target = null;

        target.layoutFmSelfTitleBtnSettings = null;
        target.layoutFmSelfTitleTvName = null;
        target.layoutFmSelfTitleBtnMsg = null;
        target.layoutFmSelfTitleRoot = null;
        target.layoutFmSelfRefreshLayout = null;

        // Removing the listeners drops the anonymous classes' references to the fragment along
        // with the saved views.
        view2131363084.setOnClickListener(null);
        view2131363084 = null;
        view2131363083.setOnClickListener(null);
        view2131363083 = null;
    }
}
