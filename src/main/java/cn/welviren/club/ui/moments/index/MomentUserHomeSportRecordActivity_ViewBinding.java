/*
 * Connects the activity's ButterKnife fields to views found under either the decor view or a given
 * root. It routes back-button clicks to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses this once: it nulls the target's view fields, detaches the click listener and drops its
 * own references. A second unbind call throws IllegalStateException because target is already
 * null.
 */
package cn.welviren.club.ui.moments.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentUserHomeSportRecordActivity_ViewBinding implements Unbinder {
    private MomentUserHomeSportRecordActivity target;

    /**
     * Holds the back-button view so unbind can remove the listener it set, without going through
     * the target's field.
     */
    private View view7f0a0804;

    public MomentUserHomeSportRecordActivity_ViewBinding(MomentUserHomeSportRecordActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated; findRequiredView fails when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public MomentUserHomeSportRecordActivity_ViewBinding(final MomentUserHomeSportRecordActivity target, View source) {
        this.target = target;

        View view;
        // The back button is looked up once, and that single view serves for both the field cast
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view7f0a0804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.amuhsrRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amuhsr_refresh_layout, "field 'amuhsrRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MomentUserHomeSportRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, and that cleared value is what makes a second
        // unbind throw.
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.amuhsrRefreshLayout = null;

        // The listener is removed through the saved view, since the target's field was nulled just
        // above.
        view7f0a0804.setOnClickListener(null);
        view7f0a0804 = null;
    }
}
