/*
 * Binds GzLogcatListActivity's annotated view fields and routes both title-bar buttons to its
 * onViewClicked(View), in the form ButterKnife generates. The constructor finds every required
 * view from a root view and installs debounced click listeners. unbind nulls the activity's fields
 * and detaches those listeners, and it may run only once.
 */
package cn.welviren.club.ui.log;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class GzLogcatListActivity_ViewBinding implements Unbinder {
    private GzLogcatListActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View layoutTitleBtnBackView;
    private View layoutTitleBtnRightView;

    public GzLogcatListActivity_ViewBinding(GzLogcatListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GzLogcatListActivity_ViewBinding(final GzLogcatListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btnBack, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btnBack, "field 'layoutTitleBtnBack'", ImageView.class);
        layoutTitleBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onViewClicked can tell the back and right
                // buttons apart by id.
                target.onViewClicked(v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        // This id is both cast into a TextView field and given a listener, so the layout's right
        // button must be a TextView or castView throws.
        view = Utils.findRequiredView(source, R.id.layout_title_btnRight, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btnRight, "field 'layoutTitleBtnRight'", TextView.class);
        layoutTitleBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.agllRecyclerView = Utils.findRequiredViewAsType(source, R.id.agll_recycler_view, "field 'agllRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GzLogcatListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.agllRecyclerView = null;

        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
        // Removing the listeners drops the anonymous listeners, which still refer to the activity
        // through the captured target.
        layoutTitleBtnRightView.setOnClickListener(null);
        layoutTitleBtnRightView = null;
    }
}
