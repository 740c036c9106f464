/*
 * Connects MyDiaryActivity's annotated fields to the views of its layout and sends clicks from
 * both title buttons to its onClick. The constructor finds each required view by id under source,
 * checks its type and stores it in the activity's field. The back and right buttons each get a
 * debouncing listener that passes the clicked view on, so onClick can tell them apart by id. The
 * buttons are also kept in this object so unbind can remove their listeners after clearing the
 * activity's fields. A second unbind call throws.
 */
package cn.welviren.club.ui.club.diary;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MyDiaryActivity_ViewBinding implements Unbinder
{
    private MyDiaryActivity target;

    /**
     * Held only so unbind can take the click listener off the back button.
     */
    private View backView;
    /**
     * Held only so unbind can take the click listener off the right title button.
     */
    private View rightView;

    @UiThread
    public MyDiaryActivity_ViewBinding(final MyDiaryActivity target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the message names the field and the onClick method
        // that rely on it.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Passes the clicked view so onClick can choose the action by its id.
                target.onClick(v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        rightView = view;
        // Same dispatch as the back button; onClick's switch on the view id sends this one to the
        // bottom sheet.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.amdRecyclerView = Utils.findRequiredViewAsType(source, R.id.amd_recycler_view, "field 'amdRecyclerView'", RecyclerView.class);
        target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        MyDiaryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails at the null check instead of clearing fields
        // again.
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.amdRecyclerView = null;
        target.layoutRootViewNetstate = null;

        // Listeners are removed after the fields are nulled; the buttons are reached through
        // backView and rightView, not through the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
