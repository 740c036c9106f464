/*
 * Connects a GzLocMap screen to its views. The constructor looks up each required view by id and
 * stores it in the target's fields. For the left and right title buttons and the bottom list root,
 * it also installs a debouncing click listener that forwards to target.onClick. Those three views
 * are kept here so unbind can detach their listeners. unbind nulls every bound field and listener
 * and works once; a second call throws IllegalStateException.
 */
package cn.welviren.club.ui.home.loc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import com.amap.api.maps2d.MapView;

public class GzLocMap_ViewBinding implements Unbinder {
  private GzLocMap target;

  private View layoutTitleBtnLeftView;
  private View layoutTitleBtnRightView;
  private View layoutPwBtmListRootView;

  public GzLocMap_ViewBinding(GzLocMap target) {
    // Searches from the window's decor view, so the activity's content has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GzLocMap_ViewBinding(final GzLocMap target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.aglmMapView = Utils.findRequiredViewAsType(source, R.id.aglm_map_view, "field 'aglmMapView'", MapView.class);
    target.aglmTvClubLoc = Utils.findRequiredViewAsType(source, R.id.aglm_tv_club_loc, "field 'aglmTvClubLoc'", TextView.class);
    // The field layoutTitleBtnBack is bound to the id layout_title_btn_left. This view is both
    // stored in the target and given a click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_left, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_left, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick. The clicked view passed in is the only
        // way it can tell the three sources apart.
        target.onClick(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aglmTvClubName = Utils.findRequiredViewAsType(source, R.id.aglm_tv_club_name, "field 'aglmTvClubName'", TextView.class);
    target.layoutPwBtmListRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_pw_btm_list_recycler_view, "field 'layoutPwBtmListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_pw_btm_list_root, "field 'layoutPwBtmListRoot' and method 'onClick'");
    target.layoutPwBtmListRoot = Utils.castView(view, R.id.layout_pw_btm_list_root, "field 'layoutPwBtmListRoot'", FrameLayout.class);
    layoutPwBtmListRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GzLocMap target = this.target;
    // The target reference is cleared right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aglmMapView = null;
    target.aglmTvClubLoc = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aglmTvClubName = null;
    target.layoutPwBtmListRecyclerView = null;
    target.layoutPwBtmListRoot = null;

    // Listeners are removed through the views kept in this class, because the target's fields were
    // already nulled above.
    layoutTitleBtnLeftView.setOnClickListener(null);
    layoutTitleBtnLeftView = null;
    layoutTitleBtnRightView.setOnClickListener(null);
    layoutTitleBtnRightView = null;
    layoutPwBtmListRootView.setOnClickListener(null);
    layoutPwBtmListRootView = null;
  }
}
