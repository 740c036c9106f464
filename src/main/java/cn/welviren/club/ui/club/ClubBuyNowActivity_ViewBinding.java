/*
 * Connects ClubBuyNowActivity's annotated fields to the views of its layout and sends back-button
 * clicks to its onClick. The constructor finds each required view by id under source, checks its
 * type and stores it in the activity's field. unbind undoes this: it clears the fields and the
 * click listener, and a second call throws.
 */
package cn.welviren.club.ui.club;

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
import cn.welviren.club.widget.GzRefreshLayout;

public class ClubBuyNowActivity_ViewBinding implements Unbinder
{
    private ClubBuyNowActivity target;

    /**
     * Kept only so unbind can remove the click listener it set on the back button.
     */
    private View backView;

    @UiThread
    public ClubBuyNowActivity_ViewBinding(final ClubBuyNowActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout has no such view, and the message names both the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops taps that come too quickly after one it has handled, so a
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.acdRecyclerView = Utils.findRequiredViewAsType(source, R.id.acd_recycler_view, "field 'acdRecyclerView'", GzRefreshLayout.class);
        target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        ClubBuyNowActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the null check above and
        // throws.
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.acdRecyclerView = null;
        target.layoutRootViewNetstate = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
