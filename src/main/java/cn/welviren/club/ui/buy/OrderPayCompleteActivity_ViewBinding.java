/*
 * Connects OrderPayCompleteActivity's view fields to the views in its layout and routes clicks
 * back to it. The constructor looks up each required view by id and casts it into the matching
 * field. For the four clickable views it keeps a reference and installs a debouncing listener that
 * calls onViewClicked with the clicked view. unbind reverses this: it nulls the activity's fields
 * and clears the four listeners, and it may run only once.
 */
package cn.welviren.club.ui.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class OrderPayCompleteActivity_ViewBinding implements Unbinder
{
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private OrderPayCompleteActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131363844;
    private View view2131362294;
    private View view2131362293;
    private View view2131362295;

    public OrderPayCompleteActivity_ViewBinding(OrderPayCompleteActivity target)
    {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayCompleteActivity_ViewBinding(final OrderPayCompleteActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so every bound id must
        // exist; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a burst of taps
        // does not run onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept for
        // unbind.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.aopc_btn_check_order, "field 'aopcBtnCheckOrder' and method 'onViewClicked'");
        target.aopcBtnCheckOrder = Utils.castView(view, R.id.aopc_btn_check_order, "field 'aopcBtnCheckOrder'", TextView.class);
        view2131362294 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aopc_btn_back_home_page, "field 'aopcBtnBackHomePage' and method 'onViewClicked'");
        target.aopcBtnBackHomePage = Utils.castView(view, R.id.aopc_btn_back_home_page, "field 'aopcBtnBackHomePage'", TextView.class);
        view2131362293 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.aopcTvPayResult = Utils.findRequiredViewAsType(source, R.id.aopc_tv_pay_result, "field 'aopcTvPayResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aopc_btn_share_redpacket, "field 'aopcBtnShareRedpacket' and method 'onViewClicked'");
        target.aopcBtnShareRedpacket = Utils.castView(view, R.id.aopc_btn_share_redpacket, "field 'aopcBtnShareRedpacket'", ImageView.class);
        view2131362295 = view;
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
        OrderPayCompleteActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.aopcBtnCheckOrder = null;
        target.aopcBtnBackHomePage = null;
        target.aopcTvPayResult = null;
        target.aopcBtnShareRedpacket = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so these
        // views no longer keep it reachable.
        view2131363844.setOnClickListener(null);
        view2131363844 = null;
        view2131362294.setOnClickListener(null);
        view2131362294 = null;
        view2131362293.setOnClickListener(null);
        view2131362293 = null;
        view2131362295.setOnClickListener(null);
        view2131362295 = null;
    }
}
