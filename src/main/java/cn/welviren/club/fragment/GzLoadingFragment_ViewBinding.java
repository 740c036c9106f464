/*
 * Binds GzLoadingFragment's views once its layout exists: a TextView and an ImageView are looked
 * up by id and stored in the fragment's fields, and taps on the text view reach the fragment's
 * onClick through a debouncing listener. unbind clears those fields and the listener, and may be
 * called only once.
 */
package cn.welviren.club.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class GzLoadingFragment_ViewBinding implements Unbinder {
    private GzLoadingFragment target;
    /**
     * Keeps the clickable view so unbind can remove its listener after the fragment's field has
     * been cleared.
     */
    private View viewLayoutFmSunpigTvTip;

    public GzLoadingFragment_ViewBinding(final GzLoadingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_fm_sunpig_tv_tip, "field 'layoutFmSunpigTvTip' and method 'onClick'");
        target.layoutFmSunpigTvTip = Utils.castView(view, R.id.layout_fm_sunpig_tv_tip, "field 'layoutFmSunpigTvTip'", TextView.class);
        viewLayoutFmSunpigTvTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.layoutFmSunpigIvTip = Utils.findRequiredViewAsType(source, R.id.layout_fm_sunpig_iv_tip, "field 'layoutFmSunpigIvTip'", ImageView.class);
    }

    @Override
    public void unbind() {
        GzLoadingFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFmSunpigTvTip = null;
        target.layoutFmSunpigIvTip = null;

        viewLayoutFmSunpigTvTip.setOnClickListener(null);
        viewLayoutFmSunpigTvTip = null;
    }
}
