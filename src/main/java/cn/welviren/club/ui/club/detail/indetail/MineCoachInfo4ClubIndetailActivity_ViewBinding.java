/*
 * Connects the activity's four view fields to the inflated layout and routes clicks on the back
 * button to onViewClicked, then undoes all of it in unbind. Each lookup throws an exception naming
 * the field if its id is missing from the layout. The back button view is kept so its listener can
 * be removed later.
 */
package cn.welviren.club.ui.club.detail.indetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MineCoachInfo4ClubIndetailActivity_ViewBinding implements Unbinder {

    private MineCoachInfo4ClubIndetailActivity target;

    private View viewLayoutTitleBtnBack;

    public MineCoachInfo4ClubIndetailActivity_ViewBinding(MineCoachInfo4ClubIndetailActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MineCoachInfo4ClubIndetailActivity_ViewBinding(
            final MineCoachInfo4ClubIndetailActivity target,
            View source
    ) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewLayoutTitleBtnBack = view;
        // The debouncing listener ignores further clicks until the pending one is handled, so a
        // quick double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.ammchicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ammchic_refresh_layout, "field 'ammchicRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineCoachInfo4ClubIndetailActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.ammchicRefreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewLayoutTitleBtnBack.setOnClickListener(null);
        viewLayoutTitleBtnBack = null;
    }
}
