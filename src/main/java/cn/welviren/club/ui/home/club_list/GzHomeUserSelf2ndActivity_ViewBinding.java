/*
 * Binds GzHomeUserSelf2ndActivity's exit icon and refresh layout from a view tree and routes exit
 * icon clicks to onViewClicked. unbind undoes this and can run only once per binding.
 */
package cn.welviren.club.ui.home.club_list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class GzHomeUserSelf2ndActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as released.
     */
    private GzHomeUserSelf2ndActivity target;

    /**
     * The exit icon view is kept so unbind can remove its click listener.
     */
    private View viewOutHomeClub;

    public GzHomeUserSelf2ndActivity_ViewBinding(GzHomeUserSelf2ndActivity target) {
        // Uses the window's decor view as the root when searching for views.
        this(target, target.getWindow().getDecorView());
    }

    public GzHomeUserSelf2ndActivity_ViewBinding(final GzHomeUserSelf2ndActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_out_home_club, "field 'ivOutHomeClub' and method 'onViewClicked'");
        target.ivOutHomeClub = Utils.castView(view, R.id.iv_out_home_club, "field 'ivOutHomeClub'", ImageView.class);
        viewOutHomeClub = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one burst of taps opens one
        // sign-out dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ahclRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ahcl_refresh_layout, "field 'ahclRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GzHomeUserSelf2ndActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOutHomeClub = null;
        target.ahclRefreshLayout = null;

        viewOutHomeClub.setOnClickListener(null);
        viewOutHomeClub = null;
    }
}
