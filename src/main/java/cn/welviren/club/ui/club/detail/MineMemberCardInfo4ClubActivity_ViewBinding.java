/*
 * Binds the activity's views by id and sends clicks on the back button, the right title button and
 * the person count to onViewClicked through debounced listeners. unbind undoes all of it exactly
 * once.
 */
package cn.welviren.club.ui.club.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MineMemberCardInfo4ClubActivity_ViewBinding implements Unbinder
{

    /**
     * Cleared in unbind, and it also shows whether the bindings are still active.
     */
    private MineMemberCardInfo4ClubActivity target;
    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * target's own fields are cleared.
     */
    private View viewTitleBtnBack;
    private View viewTitleBtnRight;
    private View viewPersonNum;

    public MineMemberCardInfo4ClubActivity_ViewBinding(MineMemberCardInfo4ClubActivity target)
    {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MineMemberCardInfo4ClubActivity_ViewBinding(final MineMemberCardInfo4ClubActivity target, View source)
    {
        this.target = target;

        View view;
        // Clickable views are fetched with findRequiredView and then cast, because the same view
        // is needed both for the field and for the listener. The description string goes into the
        // error if the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewTitleBtnBack = view;
        // The debouncing listener ignores a repeat click that comes in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clickable are found and cast in a single call.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewTitleBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.ammcicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ammcic_refresh_layout, "field 'ammcicRefreshLayout'", GzRefreshLayout.class);
        target.tvClubDetailTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_club_detail_title_num, "field 'tvClubDetailTitleNum'", TextView.class);
        target.bgClubDetailTileFrame = Utils.findRequiredViewAsType(source, R.id.bg_club_detail_tile_frame, "field 'bgClubDetailTileFrame'", LinearLayout.class);
        target.layoutTeamCardHeader = Utils.findRequiredViewAsType(source, R.id.layout_member_card_header, "field 'layoutTeamCardHeader'", RelativeLayout.class);
        target.layoutHeaderTitle = Utils.findRequiredViewAsType(source, R.id.layout_header_title, "field 'layoutHeaderTitle'", TextView.class);
        target.layoutTimeTitleSecond = Utils.findRequiredViewAsType(source, R.id.layout_time_title_second, "field 'layoutTimeTitleSecond'", TextView.class);
        target.layoutTimeTitle = Utils.findRequiredViewAsType(source, R.id.layout_time_title, "field 'layoutTimeTitle'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", TextView.class);
        target.layoutPersonTitle = Utils.findRequiredViewAsType(source, R.id.layout_person_title, "field 'layoutPersonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_person_num, "field 'layoutPersonNum' and method 'onViewClicked'");
        target.layoutPersonNum = Utils.castView(view, R.id.layout_person_num, "field 'layoutPersonNum'", TextView.class);
        viewPersonNum = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        // A local copy lets this.target be cleared first while the fields are still reachable
        // through it.
        MineMemberCardInfo4ClubActivity target = this.target;

        // Calling unbind a second time throws instead of failing quietly.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.ammcicRefreshLayout = null;
        target.tvClubDetailTitleNum = null;
        target.bgClubDetailTileFrame = null;
        target.layoutTeamCardHeader = null;
        target.layoutHeaderTitle = null;
        target.layoutTimeTitleSecond = null;
        target.layoutTimeTitle = null;
        target.layoutTime = null;
        target.layoutPersonTitle = null;
        target.layoutPersonNum = null;

        // Removing the listeners stops the views from holding the inner classes, which refer to
        // the activity.
        viewTitleBtnBack.setOnClickListener(null);
        viewTitleBtnBack = null;
        viewTitleBtnRight.setOnClickListener(null);
        viewTitleBtnRight = null;
        viewPersonNum.setOnClickListener(null);
        viewPersonNum = null;
    }
}
