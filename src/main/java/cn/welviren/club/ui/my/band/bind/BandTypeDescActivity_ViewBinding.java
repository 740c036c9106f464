/*
 * Connects BandTypeDescActivity's five annotated fields to its layout and routes the back and bind
 * buttons to onViewClicked through debounced listeners. The two clickable views are kept so unbind
 * can remove their listeners after nulling the target's fields. unbind works once and throws if
 * called again.
 */
package cn.welviren.club.ui.my.band.bind;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class BandTypeDescActivity_ViewBinding implements Unbinder {
    private BandTypeDescActivity target;

    private View backView;
    private View toBindView;

    /**
     * Defaults the search root to the decor view, which contains the whole content layout.
     */
    public BandTypeDescActivity_ViewBinding(BandTypeDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BandTypeDescActivity_ViewBinding(final BandTypeDescActivity target, View source) {
        this.target = target;

        View view;
        // A missing back button id throws here, with the description naming both the field and
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        // The WebView must exist in the layout; a missing id throws here rather than when init
        // loads a page.
        target.abtdDescWeb = Utils.findRequiredViewAsType(source, R.id.abtd_desc_web, "field 'abtdDescWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.abtd_btn_tobind, "field 'abtdBtnTobind' and method 'onViewClicked'");
        target.abtdBtnTobind = Utils.castView(view, R.id.abtd_btn_tobind, "field 'abtdBtnTobind'", TextView.class);
        toBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BandTypeDescActivity target = this.target;
        // target doubles as the bound flag, so a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.abtdDescWeb = null;
        target.abtdBtnTobind = null;
        // Clearing the listeners drops the anonymous listeners' reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        toBindView.setOnClickListener(null);
        toBindView = null;
    }
}
