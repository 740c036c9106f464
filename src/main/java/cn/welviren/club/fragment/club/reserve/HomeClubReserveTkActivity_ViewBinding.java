/*
 * Binds the HomeClubReserveTkActivity fields to views looked up under a source view, and routes
 * clicks on the back button to the activity's onClick. Of the bound views, only the back button
 * gets a listener. unbind nulls every bound field and detaches that listener, and it may be called
 * only once per binding.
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

public class HomeClubReserveTkActivity_ViewBinding implements Unbinder {
  private HomeClubReserveTkActivity target;

  /**
   * Kept so that unbind can remove the back button's listener after the activity field is nulled.
   */
  private View viewLayoutTitleBtnBack;

  public HomeClubReserveTkActivity_ViewBinding(HomeClubReserveTkActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public HomeClubReserveTkActivity_ViewBinding(final HomeClubReserveTkActivity target, View source) {
    this.target = target;

    View view;
    target.layoutFmReserveRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_reserve_recycler_view, "field 'layoutFmReserveRecyclerView'", GzRefreshLayout.class);
    target.headerFmClubReserveRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_fm_club_reserve_recycler_view, "field 'headerFmClubReserveRecyclerView'", GzHorDateRecyclerView.class);
    // The view is fetched untyped so that it serves both as the cast field and as the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    // The share and right title views are bound but get no click listener here.
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeClubReserveTkActivity target = this.target;
    // Guards against a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmReserveRecyclerView = null;
    target.headerFmClubReserveRecyclerView = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;

    // Dropping the listener releases the anonymous listener's reference to the activity.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
  }
}
