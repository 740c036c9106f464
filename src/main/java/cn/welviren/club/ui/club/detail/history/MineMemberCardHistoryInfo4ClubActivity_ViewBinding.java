/*
 * Binds the activity's views by id: the constructor looks up the four views under a root view,
 * casts them into the activity's fields and wires the back button to onViewClicked. unbind clears
 * those fields and the click listener, and may run only once per binding.
 */
package cn.welviren.club.ui.club.detail.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MineMemberCardHistoryInfo4ClubActivity_ViewBinding implements Unbinder
{
    private MineMemberCardHistoryInfo4ClubActivity target;

    private View layoutTitleBtnBackView;

    public MineMemberCardHistoryInfo4ClubActivity_ViewBinding(MineMemberCardHistoryInfo4ClubActivity target)
    {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MineMemberCardHistoryInfo4ClubActivity_ViewBinding(MineMemberCardHistoryInfo4ClubActivity target, View source)
    {
        this.target = target;

        View view;
        // Fails with a message naming the field and method when the id is not found.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        layoutTitleBtnBackView = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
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
        target.ammchicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ammchic_refresh_layout, "field 'ammchicRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        MineMemberCardHistoryInfo4ClubActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.ammchicRefreshLayout = null;

        // The kept view reference is used to remove the listener, so the button no longer calls
        // back into the activity.
        layoutTitleBtnBackView.setOnClickListener(null);
        layoutTitleBtnBackView = null;
    }
}
