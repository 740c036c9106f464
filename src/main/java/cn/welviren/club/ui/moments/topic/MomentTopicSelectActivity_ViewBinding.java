/*
 * Connects MomentTopicSelectActivity to its layout with ButterKnife. It looks up the title bar
 * views and the refresh list under a root view, assigns them to the activity's fields, and sends
 * clicks on the back and finish buttons to onViewClicked. unbind clears those fields and
 * listeners, and it may be called only once.
 */
package cn.welviren.club.ui.moments.topic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentTopicSelectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked so that a second call is rejected.
     */
    private MomentTopicSelectActivity target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View view7f0a0804;
    private View view7f0a0806;

    public MomentTopicSelectActivity_ViewBinding(MomentTopicSelectActivity target) {
        // Searches the whole window through its decor view, so it must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public MomentTopicSelectActivity_ViewBinding(final MomentTopicSelectActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing under the root; castView then checks
        // for the ImageView type.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view7f0a0804 = view;
        // Each click reaches onViewClicked with the view itself, whose id selects back or finish;
        // the debouncing base class drops repeated clicks that fire in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        view7f0a0806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.amtsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amts_refresh_layout, "field 'amtsRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MomentTopicSelectActivity target = this.target;
        // A second call throws instead of touching listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.amtsRefreshLayout = null;

        // Detaching the listeners removes their hold on the activity through the anonymous
        // handlers.
        view7f0a0804.setOnClickListener(null);
        view7f0a0804 = null;
        view7f0a0806.setOnClickListener(null);
        view7f0a0806 = null;
    }
}
