/*
 * Binds the view fields of an FmClubReserveTk to views looked up under a source view, and routes
 * clicks on the back and right title buttons to its onViewClicked handler. The constructor must
 * run before the target touches those fields. unbind reverses the work: it nulls every bound field
 * and detaches both click listeners, and it may be called only once per binding.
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
import cn.welviren.club.widget.GzHorDateRecyclerView;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmClubReserveTk_ViewBinding implements Unbinder {
  private FmClubReserveTk target;
  /**
   * Raw references to the two clickable views are kept here so that unbind can detach their
   * listeners after the target fields are already nulled.
   */
  private View viewLayoutTitleBtnBack;
  private View viewLayoutTitleBtnRight;

  public FmClubReserveTk_ViewBinding(FmClubReserveTk target) {
    // Uses the target window's decor view as the lookup root, so the whole window hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public FmClubReserveTk_ViewBinding(final FmClubReserveTk target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.layoutFmReserveRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_reserve_recycler_view, "field 'layoutFmReserveRecyclerView'", GzRefreshLayout.class);
    target.headerFmClubReserveRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_fm_club_reserve_recycler_view, "field 'headerFmClubReserveRecyclerView'", GzHorDateRecyclerView.class);
    // The view is fetched untyped first so that one reference can be cast for the field and also
    // kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title buttons call the same handler and pass the clicked view, which is how the
        // handler tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.ivTitleBtnRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_right_icon, "field 'ivTitleBtnRightIcon'", ImageView.class);
    target.ivTitleBtnRightIconNor = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_right_icon_nor, "field 'ivTitleBtnRightIconNor'", ImageView.class);
  }

  @Override
  public void unbind() {
    FmClubReserveTk target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmReserveRecyclerView = null;
    target.headerFmClubReserveRecyclerView = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.ivTitleBtnRightIcon = null;
    target.ivTitleBtnRightIconNor = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the target.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
  }
}
