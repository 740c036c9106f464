/*
 * Connects MomentsStarsListActivity's annotated fields to the views of a layout and wires the back
 * button's click to onViewClicked. The constructor looks up each required view by ID and casts it,
 * so a missing or mistyped view fails at bind time with the field name in the message. unbind then
 * clears the fields and the click listener. One binding serves one target and can be unbound only
 * once.
 */
package cn.welviren.club.ui.moments.stars;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentsStarsListActivity_ViewBinding implements Unbinder {
    private MomentsStarsListActivity target;
    private View view2131363844;

    public MomentsStarsListActivity_ViewBinding(MomentsStarsListActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MomentsStarsListActivity_ViewBinding(final MomentsStarsListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // Kept so unbind can remove the click listener from this exact view.
        view2131363844 = view;
        // The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);

        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.amslRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amsl_refresh_layout, "field 'amslRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MomentsStarsListActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.amslRefreshLayout = null;

        view2131363844.setOnClickListener((View.OnClickListener) null);
        view2131363844 = null;
    }
}
