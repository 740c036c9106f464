/*
 * Connects the activity's annotated view fields to views found under a given root, and routes
 * back-button clicks to onViewClicked through a debouncing listener. The single-argument
 * constructor uses the activity window's decor view as the root. unbind clears every bound field
 * and the click listener, and may run only once.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class RefinementCoachLessonListActivity_ViewBinding implements Unbinder {
    private RefinementCoachLessonListActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view2131363844;

    public RefinementCoachLessonListActivity_ViewBinding(RefinementCoachLessonListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefinementCoachLessonListActivity_ViewBinding(final RefinementCoachLessonListActivity target, View source) {
        this.target = target;

        View view;
        // If the view is missing, findRequiredView throws, and the message names both the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.arcllRefreshLayout = Utils.findRequiredViewAsType(source, R.id.arcll_refresh_layout, "field 'arcllRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RefinementCoachLessonListActivity target = this.target;
        // A second call to unbind reaches this branch and throws, because target was set to null
        // by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are, so a repeated call is caught by the null
        // check above.
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.arcllRefreshLayout = null;

        view2131363844.setOnClickListener(null);
        view2131363844 = null;
    }
}
