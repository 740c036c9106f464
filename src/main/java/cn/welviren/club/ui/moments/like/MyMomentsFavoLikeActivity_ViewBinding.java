/*
 * Fills MyMomentsFavoLikeActivity's @BindView fields and wires its back-button click. The
 * constructor looks up each required view under a root view and casts it to the field's type, and
 * unbind reverses that. The one-argument constructor uses the activity window's decor view as the
 * root. The back button is kept in a field so unbind can remove its listener. unbind may run only
 * once.
 */
package cn.welviren.club.ui.moments.like;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class MyMomentsFavoLikeActivity_ViewBinding implements Unbinder
{

    private MyMomentsFavoLikeActivity target;

    /**
     * Keeps the back button after binding so unbind can detach its click listener; it is null
     * after unbind.
     */
    private View view2131363844;

    public MyMomentsFavoLikeActivity_ViewBinding(MyMomentsFavoLikeActivity target)
    {
        // Uses the whole window's decor view as the search root, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyMomentsFavoLikeActivity_ViewBinding(final MyMomentsFavoLikeActivity target, View source)
    {
        this.target = target;

        View view;
        // The message names both the field and the click method, and it goes into the error raised
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.ammflTabLayout = Utils.findRequiredViewAsType(source, R.id.ammfl_tab_layout, "field 'ammflTabLayout'", TabLayout.class);
        target.ammflPagerView = Utils.findRequiredViewAsType(source, R.id.ammfl_pager_view, "field 'ammflPagerView'", LimitPagerView.class);
    }

    @Override
    public void unbind()
    {
        MyMomentsFavoLikeActivity target = this.target;
        // A second unbind fails here rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.ammflTabLayout = null;
        target.ammflPagerView = null;

        // The listener is removed before the reference is dropped, so the button no longer points
        // back at the activity.
        view2131363844.setOnClickListener(null);
        view2131363844 = null;
    }
}
