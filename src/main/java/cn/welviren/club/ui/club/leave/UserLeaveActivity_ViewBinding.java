/*
 * Connects UserLeaveActivity's annotated fields and its onClick handler to views found under a
 * root view, and undoes this on unbind. Each required view is looked up by id and cast to the
 * field's type. Four clickable views also get a debouncing listener that forwards to
 * target.onClick, and those views are kept so their listeners can be removed later. unbind clears
 * every field and listener and may be called only once.
 */
package cn.welviren.club.ui.club.leave;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.CornerImageView;

public class UserLeaveActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private UserLeaveActivity target;

    /**
     * These four fields keep the views that received click listeners, so unbind can detach them
     * after the activity's fields are cleared.
     */
    private View view2131363844;
    private View view2131363846;
    private View view2131362404;
    private View view2131362397;

    public UserLeaveActivity_ViewBinding(UserLeaveActivity target)
    {
        // Without an explicit root, the views are searched under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserLeaveActivity_ViewBinding(final UserLeaveActivity target, View source)
    {
        this.target = target;

        View view;
        // Required lookups fail at bind time, not later, if the id is missing from the layout. The
        // description text names the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        // DebouncingOnClickListener drops quick repeated clicks before forwarding them, which
        // keeps a double tap from, for example, sending two leave submissions.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        view2131363846 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.aulLeaveHeadIvCover = Utils.findRequiredViewAsType(source, R.id.aul_leave_head_iv_cover, "field 'aulLeaveHeadIvCover'", CornerImageView.class);
        target.aulLeaveHeadTvCardName = Utils.findRequiredViewAsType(source, R.id.aul_leave_head_tv_card_name, "field 'aulLeaveHeadTvCardName'", TextView.class);
        target.aulLeaveHeadTvCount = Utils.findRequiredViewAsType(source, R.id.aul_leave_head_tv_count, "field 'aulLeaveHeadTvCount'", TextView.class);
        target.aulLeaveHeadTvTerm = Utils.findRequiredViewAsType(source, R.id.aul_leave_head_tv_term, "field 'aulLeaveHeadTvTerm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aul_leave_tv_start_date, "field 'aulLeaveTvStartDate' and method 'onClick'");
        target.aulLeaveTvStartDate = Utils.castView(view, R.id.aul_leave_tv_start_date, "field 'aulLeaveTvStartDate'", TextView.class);
        view2131362404 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.layoutOrderPayCount = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_count, "field 'layoutOrderPayCount'", LinearLayout.class);
        target.aulLeaveTvDes = Utils.findRequiredViewAsType(source, R.id.aul_leave_tv_des, "field 'aulLeaveTvDes'", TextView.class);
        target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.aul_leave_bottom_btn_ok, "field 'aulLeaveBottomBtnOk' and method 'onClick'");
        target.aulLeaveBottomBtnOk = Utils.castView(view, R.id.aul_leave_bottom_btn_ok, "field 'aulLeaveBottomBtnOk'", TextView.class);
        view2131362397 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.aulLeaveTipStartDate = Utils.findRequiredViewAsType(source, R.id.aul_leave_tip_start_date, "field 'aulLeaveTipStartDate'", TextView.class);
    }

    @Override
    public void unbind()
    {
        UserLeaveActivity target = this.target;
        // The target reference is cleared before the fields, so a repeated call throws here
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.aulLeaveHeadIvCover = null;
        target.aulLeaveHeadTvCardName = null;
        target.aulLeaveHeadTvCount = null;
        target.aulLeaveHeadTvTerm = null;
        target.aulLeaveTvStartDate = null;
        target.layoutOrderPayCount = null;
        target.aulLeaveTvDes = null;
        target.layoutRootViewNetstate = null;
        target.aulLeaveBottomBtnOk = null;
        target.aulLeaveTipStartDate = null;

        // Removing the listeners drops the anonymous callbacks, which hold the activity as target.
        view2131363844.setOnClickListener(null);
        view2131363844 = null;
        view2131363846.setOnClickListener(null);
        view2131363846 = null;
        view2131362404.setOnClickListener(null);
        view2131362404 = null;
        view2131362397.setOnClickListener(null);
        view2131362397 = null;
    }
}
