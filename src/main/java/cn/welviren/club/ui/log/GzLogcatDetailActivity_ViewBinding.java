/*
 * Wires GzLogcatDetailActivity's annotated view fields and its back-button handler to views in its
 * layout, in the form ButterKnife generates. The constructor looks up each required view under the
 * source view and assigns it to the activity. unbind undoes this by nulling those fields and
 * removing the one click listener it installed.
 */
package cn.welviren.club.ui.log;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class GzLogcatDetailActivity_ViewBinding implements Unbinder {
    private GzLogcatDetailActivity target;

    /**
     * Kept so unbind can detach the click listener; the other views need no reference because
     * nothing is registered on them.
     */
    private View layoutTitleBtnBackView;

    public GzLogcatDetailActivity_ViewBinding(GzLogcatDetailActivity target) {
        // Searching from the window's decor view covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public GzLogcatDetailActivity_ViewBinding(final GzLogcatDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // so the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.layout_title_btnBack, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btnBack, "field 'layoutTitleBtnBack'", ImageView.class);
        layoutTitleBtnBackView = view;
        // The debouncing listener drops further clicks until its reset runs on the main thread, so
        // a rapid double tap finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.agldTvDomain = Utils.findRequiredViewAsType(source, R.id.agld_tv_domain, "field 'agldTvDomain'", TextView.class);
        target.agldTvHeader = Utils.findRequiredViewAsType(source, R.id.agld_tv_header, "field 'agldTvHeader'", TextView.class);
        target.agldTvBody = Utils.findRequiredViewAsType(source, R.id.agld_tv_body, "field 'agldTvBody'", TextView.class);
    }

    @Override
    public void unbind() {
        GzLogcatDetailActivity target = this.target;
        // A second unbind throws here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.agldTvDomain = null;
        target.agldTvHeader = null;
        target.agldTvBody = null;

        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;

    }
}
