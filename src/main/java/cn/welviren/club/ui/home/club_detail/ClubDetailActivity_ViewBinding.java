/*
 * Wires ClubDetailActivity's views by id. The constructor finds each required view in the source
 * view, casts it to its field type and stores it in the activity. For the back button and both
 * call views, it also sets a debounced click listener that forwards to onViewClicked. unbind()
 * undoes this once: it nulls the activity's fields and removes the three listeners. A second call
 * throws because target is already null.
 */
package cn.welviren.club.ui.home.club_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class ClubDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as finished.
     */
    private ClubDetailActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set or the
     * required lookups fail.
     */
    public ClubDetailActivity_ViewBinding(ClubDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ClubDetailActivity_ViewBinding(ClubDetailActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.acdClubDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.acd_club_detail_recycler_view, "field 'acdClubDetailRecyclerView'", GzRefreshLayout.class);
        View view;
        // The description names both the field and the click method, so a missing view reports
        // what depended on it.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // The raw view is kept so unbind can remove its listener after the activity field is
        // cleared.
        this.layoutTitleBtnBackView = view;
        // The debouncing listener drops repeat taps that follow too closely, so one tap cannot
        // trigger finish or the call sheet twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_club_detail_call, "field 'tvClubDetailCall' and method 'onViewClicked'");
        target.tvClubDetailCall = Utils.castView(view, R.id.tv_club_detail_call, "field 'tvClubDetailCall'", TextView.class);
        this.tvClubDetailCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_tv_club_detail_call, "field 'flTvClubDetailCall' and method 'onViewClicked'");
        target.flTvClubDetailCall = Utils.castView(view, R.id.fl_tv_club_detail_call, "field 'flTvClubDetailCall'", FrameLayout.class);
        this.flTvClubDetailCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        ClubDetailActivity target = this.target;
        // Fails loudly on a second unbind instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acdClubDetailRecyclerView = null;
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutBtnShare = null;
        target.layoutTitleRoot = null;
        target.tvClubDetailCall = null;
        target.flTvClubDetailCall = null;

        // Listeners are cleared through the kept views because the activity fields were nulled
        // just above.
        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
        tvClubDetailCallView.setOnClickListener(null);
        tvClubDetailCallView = null;
        flTvClubDetailCallView.setOnClickListener(null);
        flTvClubDetailCallView = null;
    }

    /**
     * The three views that received click listeners, kept only so unbind can detach them.
     */
    private View layoutTitleBtnBackView;
    private View tvClubDetailCallView;
    private View flTvClubDetailCallView;
}
