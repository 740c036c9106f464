/*
 * Binds the coach reservation screen's views from the layout into fields on its target and routes
 * back-button clicks to target.onClick(). The constructor that takes only the target searches the
 * decor view of the target's window, so every bound id must be in that window's view tree.
 * unbind() nulls the fields and detaches the click listener, and it may run only once per binding.
 */
package cn.welviren.club.fragment.club.reserve;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmClubReserveCoach_ViewBinding implements Unbinder {
  private FmClubReserveCoach target;

  /**
   * Kept so unbind() can remove the click listener after the target's own field has been set to
   * null.
   */
  private View layoutTitleBtnBackView;

  public FmClubReserveCoach_ViewBinding(FmClubReserveCoach target) {
    this(target, target.getWindow().getDecorView());
  }

  public FmClubReserveCoach_ViewBinding(final FmClubReserveCoach target, View source) {
    this.target = target;

    View view;
    target.layoutFmReserveRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_reserve_recycler_view, "field 'layoutFmReserveRecyclerView'", GzRefreshLayout.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the click method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap on back calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.id_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FmClubReserveCoach target = this.target;
    // A second unbind() throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmReserveRecyclerView = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;

    // Removing the listener drops the anonymous class's captured reference to the target.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
