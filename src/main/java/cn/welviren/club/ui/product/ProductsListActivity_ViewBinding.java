/*
 * Binds the title bar, tab layout and view pager of ProductsListActivity to its fields. The
 * constructor looks up each required view in the source view and casts it to the field's type.
 * unbind clears those fields, and a second call throws because target is set to null first.
 */
package cn.welviren.club.ui.product;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class ProductsListActivity_ViewBinding implements Unbinder {

    private ProductsListActivity target;

    @UiThread
    public ProductsListActivity_ViewBinding(final ProductsListActivity target, View source) {
        this.target = target;

        // The back button is only bound here; its click listener is set in init.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.aplTabLayout = Utils.findRequiredViewAsType(source, R.id.apl_tab_layout, "field 'aplTabLayout'", TabLayout.class);
        target.aplViewPager = Utils.findRequiredViewAsType(source, R.id.apl_view_pager, "field 'aplViewPager'", GzPageViewer.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductsListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.aplTabLayout = null;
        target.aplViewPager = null;
    }
}
