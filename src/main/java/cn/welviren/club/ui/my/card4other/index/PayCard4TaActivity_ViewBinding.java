/*
 * Binds the activity's view fields and click handlers from a layout root, and undoes that in
 * unbind. Both clickable views send their taps to target.onViewClicked, where the switch chooses
 * the action. unbind sets the target's fields to null and removes both listeners.
 */
package cn.welviren.club.ui.my.card4other.index;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class PayCard4TaActivity_ViewBinding implements Unbinder {
    private PayCard4TaActivity target;

    private View layoutTitleBtnBackView;
    private View apc4tBtnNextStepView;

    public PayCard4TaActivity_ViewBinding(PayCard4TaActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PayCard4TaActivity_ViewBinding(final PayCard4TaActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message raised when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // The view is kept so that unbind can remove its listener later.
        layoutTitleBtnBackView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not normally
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.apc4tEtPhone = Utils.findRequiredViewAsType(source, R.id.apc4t_et_phone, "field 'apc4tEtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apc4t_btn_next_step, "field 'apc4tBtnNextStep' and method 'onViewClicked'");
        target.apc4tBtnNextStep = Utils.castView(view, R.id.apc4t_btn_next_step, "field 'apc4tBtnNextStep'", TextView.class);
        apc4tBtnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayCard4TaActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.apc4tEtPhone = null;
        target.apc4tBtnNextStep = null;

        // Removing listeners stops a late tap from calling into an activity whose fields are
        // already null.
        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
        apc4tBtnNextStepView.setOnClickListener(null);
        apc4tBtnNextStepView = null;
    }
}
