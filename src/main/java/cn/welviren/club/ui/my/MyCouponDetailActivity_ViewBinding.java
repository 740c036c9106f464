/*
 * Connects MyCouponDetailActivity's fields to views found by ID under the source view, and sends
 * clicks on the back button to target.onClick(). The constructor binds everything. unbind nulls
 * the fields, detaches the back button's listener and throws if it is called a second time.
 */
package cn.welviren.club.ui.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class MyCouponDetailActivity_ViewBinding implements Unbinder {
    private MyCouponDetailActivity target;

    /**
     * The back button is the only clickable view, and it is kept so that unbind can remove its
     * listener.
     */
    private View viewBack;

    @UiThread
    public MyCouponDetailActivity_ViewBinding(final MyCouponDetailActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout without this ID fails when binding, not later.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops quick repeated taps. It calls the no-argument onClick,
        // which matches the activity's method signature.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // Plain typed lookups fill fields that have no click handling.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.aoucCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_tab_layout, "field 'aoucCouponTabLayout'", TabLayout.class);
        target.aoucCouponViewPager = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_view_pager, "field 'aoucCouponViewPager'", LimitPagerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.aoucCouponTabLayout = null;
        target.aoucCouponViewPager = null;

        // Removing the listener releases the anonymous listener's hold on the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
