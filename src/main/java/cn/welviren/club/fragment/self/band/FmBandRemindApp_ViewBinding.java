/*
 * ButterKnife binding for FmBandRemindApp. The constructor finds each required view by id, casts
 * it and stores it in the fragment's fields. The back button and both switches get debouncing
 * click listeners that forward to onViewClicked. The switches therefore report both clicks, here,
 * and checked changes, through the listener the fragment sets itself. unbind clears the fragment's
 * view fields, removes the three click listeners and drops the target. Calling unbind again throws
 * IllegalStateException.
 */
package cn.welviren.club.fragment.self.band;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.SwitchButton4iOS;

public class FmBandRemindApp_ViewBinding implements Unbinder {
    private FmBandRemindApp target;

    /**
     * The target parameter is not declared final, but it is never reassigned, so the anonymous
     * listeners can still capture it.
     */
    public FmBandRemindApp_ViewBinding(FmBandRemindApp target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        // The right title button is only looked up, with no click listener, because the fragment's
        // click method is not bound to it.
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.abs_switch_button_wechat, "field 'absSwitchButtonWechat' and method 'onViewClicked'");
        target.absSwitchButtonWechat = Utils.castView(view, R.id.abs_switch_button_wechat, "field 'absSwitchButtonWechat'", SwitchButton4iOS.class);
        view2131361892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.abs_switch_button_qq, "field 'absSwitchButtonQq' and method 'onViewClicked'");
        target.absSwitchButtonQq = Utils.castView(view, R.id.abs_switch_button_qq, "field 'absSwitchButtonQq'", SwitchButton4iOS.class);
        view2131361890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FmBandRemindApp target = this.target;
        // A null target means the bindings were already cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.absSwitchButtonWechat = null;
        target.absSwitchButtonQq = null;

        view2131363844.setOnClickListener(null);
        view2131363844 = null;
        view2131361892.setOnClickListener(null);
        view2131361892 = null;
        view2131361890.setOnClickListener(null);
        view2131361890 = null;
    }

    /**
     * These fields keep the three clickable views so unbind can remove their listeners after the
     * fragment's own fields are cleared.
     */
    private View view2131363844;
    private View view2131361892;
    private View view2131361890;
}
