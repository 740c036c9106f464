/*
 * Binds MineCoachInfo4ClubActivity's view fields and title-button clicks from a root view, and
 * releases them in unbind. The constructor looks up each view by id, assigns it to the activity's
 * field, and sends back-button and right-button clicks to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once per binding.
 */
package cn.welviren.club.ui.club.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MineCoachInfo4ClubActivity_ViewBinding implements Unbinder {
    private MineCoachInfo4ClubActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View viewBack;
    private View viewRight;

    public MineCoachInfo4ClubActivity_ViewBinding(MineCoachInfo4ClubActivity target) {
        // Uses the window's decor view as the search root, so it needs the content view to be
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    public MineCoachInfo4ClubActivity_ViewBinding(final MineCoachInfo4ClubActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewBack = view;
        // Debouncing drops rapid repeat taps, so a quick double tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_v) {
                target.onViewClicked(p_v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_v) {
                target.onViewClicked(p_v);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.ammcicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ammcic_refresh_layout, "field 'ammcicRefreshLayout'", GzRefreshLayout.class);
        target.tvClubDetailTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_club_detail_title_num, "field 'tvClubDetailTitleNum'", TextView.class);
        target.bgClubDetailTileFrame = Utils.findRequiredViewAsType(source, R.id.bg_club_detail_tile_frame, "field 'bgClubDetailTileFrame'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineCoachInfo4ClubActivity t = target;
        // A second unbind fails here because the first call has already cleared target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        t.layoutTitleBtnBack = null;
        t.layoutTitleTvTitle = null;
        t.layoutTitleBtnRight = null;
        t.layoutTitleRoot = null;
        t.ammcicRefreshLayout = null;
        t.tvClubDetailTitleNum = null;
        t.bgClubDetailTileFrame = null;

        // Removing the listeners stops the views from keeping the unbound activity reachable
        // through the anonymous listener classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
