/*
 * Binds four views of FmUserData from the root view: the title layout, the share button, the tab
 * layout and the pager. Clicks on the share button are routed to target.onClick. The constructor
 * fills the fields; unbind nulls them, removes the click listener, and throws if it is called a
 * second time.
 */
package cn.welviren.club.fragment.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class FmUserData_ViewBinding implements Unbinder {
  private FmUserData target;

  /**
   * Kept so that unbind can remove the click listener even after the target's own field has been
   * cleared.
   */
  private View view7f0a0774;

  public FmUserData_ViewBinding(final FmUserData target, View source) {
    this.target = target;

    target.layoutFmUserDataTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_user_data_title_layout, "field 'layoutFmUserDataTitleLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_fm_user_data_title_btn_share, "field 'layoutFmUserDataTitleBtnShare' and method 'onClick'");
    target.layoutFmUserDataTitleBtnShare = Utils.castView(view, R.id.layout_fm_user_data_title_btn_share, "field 'layoutFmUserDataTitleBtnShare'", ImageView.class);
    view7f0a0774 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding one to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFmUserDataTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_user_data_tab_layout, "field 'layoutFmUserDataTabLayout'", TabLayout.class);
    target.layoutFmUserDataViewPager = Utils.findRequiredViewAsType(source, R.id.layout_fm_user_data_view_pager, "field 'layoutFmUserDataViewPager'", LimitPagerView.class);
  }

  @Override
  public void unbind() {
    FmUserData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmUserDataTitleLayout = null;
    target.layoutFmUserDataTitleBtnShare = null;
    target.layoutFmUserDataTabLayout = null;
    target.layoutFmUserDataViewPager = null;

    // Removing the listener drops the anonymous class's hold on the target fragment.
    view7f0a0774.setOnClickListener(null);
    view7f0a0774 = null;
  }
}
