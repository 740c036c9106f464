/*
 * Links GzDescDetail's four view fields to its layout and wires the title back button to
 * onViewClicked through a debouncing listener. Only that button's view is kept, so unbind, which
 * may run once, can clear its listener after nulling the fields.
 */
package cn.welviren.club.ui.buy.desc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class GzDescDetail_ViewBinding implements Unbinder
{
    private GzDescDetail target;

    private View view2131363844;

    public GzDescDetail_ViewBinding(GzDescDetail target)
    {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GzDescDetail_ViewBinding(final GzDescDetail target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Calls the no-argument onViewClicked, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.aopddDesDetailTvContent = Utils.findRequiredViewAsType(source, R.id.aopdd_des_detail_tv_content, "field 'aopddDesDetailTvContent'", TextView.class);
    }

    @Override
    public void unbind()
    {
        GzDescDetail target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.aopddDesDetailTvContent = null;

        view2131363844.setOnClickListener(null);
        view2131363844 = null;
    }
}
