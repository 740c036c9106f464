/*
 * Binds FmCurClub's view fields to views found in a source view by resource id. ButterKnife's
 * required lookups throw when a view is missing or has the wrong type. The loading tip view is
 * both a field and a click target, and its clicks go to target.onClick. unbind clears every bound
 * field, detaches the click listener and can run only once.
 */
package cn.welviren.club.fragment.club;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmCurClub_ViewBinding implements Unbinder {
    private FmCurClub target;

    /**
     * Kept apart from the target's field so unbind can still detach the listener after that field
     * is nulled.
     */
    private View loadingTipView;

    public FmCurClub_ViewBinding(final FmCurClub target, View source) {
        this.target = target;

        target.layoutFmClubsLoadingRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_clubs_loading_root, "field 'layoutFmClubsLoadingRoot'", FrameLayout.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.layout_fm_clubs_loading_tip, "field 'layoutFmClubsLoadingTip' and method 'onClick'");
        target.layoutFmClubsLoadingTip = Utils.castView(view, R.id.layout_fm_clubs_loading_tip, "field 'layoutFmClubsLoadingTip'", TextView.class);
        loadingTipView = view;
        // ButterKnife's debouncing listener ignores a click that comes while an earlier one from
        // the same binding is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutFmClubsLoadingBar = Utils.findRequiredViewAsType(source, R.id.layout_fm_clubs_loading_bar, "field 'layoutFmClubsLoadingBar'", ContentLoadingProgressBar.class);
        target.layoutFmClubsRecyclerList = Utils.findRequiredViewAsType(source, R.id.layout_fm_clubs_recycler_list, "field 'layoutFmClubsRecyclerList'", GzRefreshLayout.class);
        target.layoutFmClubsTitleTvClubname = Utils.findRequiredViewAsType(source, R.id.layout_fm_clubs_title_tv_clubname, "field 'layoutFmClubsTitleTvClubname'", TextView.class);
        target.layoutFmClubsTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_clubs_title_layout, "field 'layoutFmClubsTitleLayout'", FrameLayout.class);
        target.flFmClubLayout = Utils.findRequiredViewAsType(source, R.id.fl_fm_club_layout, "field 'flFmClubLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FmCurClub target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFmClubsLoadingRoot = null;
        target.layoutFmClubsLoadingTip = null;
        target.layoutFmClubsLoadingBar = null;
        target.layoutFmClubsRecyclerList = null;
        target.layoutFmClubsTitleTvClubname = null;
        target.layoutFmClubsTitleLayout = null;
        target.flFmClubLayout = null;

        // Removing the listener drops the view's reference to the anonymous listener and, through
        // it, to the activity.
        loadingTipView.setOnClickListener(null);
        loadingTipView = null;
    }
}
