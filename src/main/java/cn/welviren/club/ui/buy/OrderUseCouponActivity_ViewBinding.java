/*
 * Butter Knife binding for OrderUseCouponActivity: the constructor finds the six required views,
 * assigns them to the activity's fields, and routes clicks on the back and right title buttons to
 * the activity's onClick. It keeps its own references to those two buttons so unbind can remove
 * their listeners after clearing the activity's fields. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package cn.welviren.club.ui.buy;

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

public class OrderUseCouponActivity_ViewBinding implements Unbinder {

    private OrderUseCouponActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View layoutTitleBtnBackView;
    private View layoutTitleBtnRightView;

    @UiThread
    public OrderUseCouponActivity_ViewBinding(final OrderUseCouponActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView lets the same view be stored as a field and given
        // a click listener.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        layoutTitleBtnBackView = view;
        // The debouncing listener filters rapid repeat clicks before calling onClick, which
        // receives the clicked view so it can switch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.aoucCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_tab_layout, "field 'aoucCouponTabLayout'", TabLayout.class);
        target.aoucCouponViewPager = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_view_pager, "field 'aoucCouponViewPager'", LimitPagerView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        layoutTitleBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderUseCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.aoucCouponTabLayout = null;
        target.aoucCouponViewPager = null;
        target.layoutTitleBtnRight = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the activity after unbind.
        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
        layoutTitleBtnRightView.setOnClickListener(null);
        layoutTitleBtnRightView = null;
    }
}
