/*
 * Connects CommentsDetailActivity's annotated fields to the views in its layout and wires the back
 * button to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. Every lookup is required, so
 * a missing id or a view of the wrong class fails during binding instead of later.
 */
package cn.welviren.club.ui.home.review;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class CommentsDetailActivity_ViewBinding implements Unbinder
{
    public CommentsDetailActivity_ViewBinding(CommentsDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public CommentsDetailActivity_ViewBinding(final CommentsDetailActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // Kept separately so unbind can still remove the click listener after the target's field
        // has been cleared.
        layoutTitleBtnBackView = view;
        // The debouncing listener forwards clicks to doClick and ignores rapid repeats, so the
        // back button does not fire twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.acdRecyclerView = Utils.findRequiredViewAsType(source, R.id.acd_recycler_view, "field 'acdRecyclerView'", GzRefreshLayout.class);
        target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    }

    @Override
    public void unbind()
    {
        CommentsDetailActivity target = this.target;
        // A second unbind throws, because the first call sets target to null just below.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.acdRecyclerView = null;
        target.layoutRootViewNetstate = null;

        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
    }

    private CommentsDetailActivity target;
    private View layoutTitleBtnBackView;
}
