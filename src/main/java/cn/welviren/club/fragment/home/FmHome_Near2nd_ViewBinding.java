/*
 * Connects the views of an FmHome_Near2nd layout to that fragment's fields, and sends clicks on
 * four of those views to target.onClick. The constructor looks up each required id in source and
 * casts the view to the field's type. It keeps the four clickable views in its own fields so
 * unbind can later detach their listeners. unbind nulls every field it set and works only once per
 * instance: a second call throws.
 */
package cn.welviren.club.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzHomeTitleActivitiesView;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmHome_Near2nd_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private FmHome_Near2nd target;

  /**
   * This field and the three below hold the clickable views themselves, so unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View view7f0a06d3;

  private View view7f0a06da;

  private View view7f0a06db;

  private View view7f0a06cb;

  public FmHome_Near2nd_ViewBinding(final FmHome_Near2nd target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.layoutFmHomeRecylerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_recyler_view, "field 'layoutFmHomeRecylerView'", GzRefreshLayout.class);
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    // Clickable views are found as plain Views first and cast afterwards, because the uncast view
    // is also stored for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.layout_fm_home_btn_guide_user_toshare, "field 'layoutFmHomeBtnGuideUserToshare' and method 'onClick'");
    target.layoutFmHomeBtnGuideUserToshare = Utils.castView(view, R.id.layout_fm_home_btn_guide_user_toshare, "field 'layoutFmHomeBtnGuideUserToshare'", ImageView.class);
    view7f0a06d3 = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap reaches target.onClick
    // once; onClick must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fm_home_title_btn_activities, "field 'layoutFmHomeTitleBtnActivities' and method 'onClick'");
    target.layoutFmHomeTitleBtnActivities = Utils.castView(view, R.id.layout_fm_home_title_btn_activities, "field 'layoutFmHomeTitleBtnActivities'", GzHomeTitleActivitiesView.class);
    view7f0a06da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutFmHomeTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_tv_title, "field 'layoutFmHomeTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_home_title_btn_locity, "field 'layoutFmHomeTitleBtnLocity' and method 'onClick'");
    target.layoutFmHomeTitleBtnLocity = Utils.castView(view, R.id.layout_fm_home_title_btn_locity, "field 'layoutFmHomeTitleBtnLocity'", TextView.class);
    view7f0a06db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutFmHomeTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_title_layout, "field 'layoutFmHomeTitleLayout'", LinearLayout.class);
    target.layoutFmClubsNoneTip = Utils.findRequiredViewAsType(source, R.id.layout_fm_clubs_none_tip, "field 'layoutFmClubsNoneTip'", TextView.class);
    // The field is matched to its view by id, and the id here does not repeat the field's name.
    target.layoutFmClubsNoneRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_user_incorrect, "field 'layoutFmClubsNoneRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_clubs_none_btn, "field 'layoutFmClubsNoneBtn' and method 'onClick'");
    target.layoutFmClubsNoneBtn = Utils.castView(view, R.id.layout_fm_clubs_none_btn, "field 'layoutFmClubsNoneBtn'", TextView.class);
    view7f0a06cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FmHome_Near2nd target = this.target;
    // Clearing the same binding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmHomeRecylerView = null;
    target.layoutRootViewNetstate = null;
    target.layoutFmHomeBtnGuideUserToshare = null;
    target.layoutFmHomeTitleBtnActivities = null;
    target.layoutFmHomeTvTitle = null;
    target.layoutFmHomeTitleBtnLocity = null;
    target.layoutFmHomeTitleLayout = null;
    target.layoutFmClubsNoneTip = null;
    target.layoutFmClubsNoneRoot = null;
    target.layoutFmClubsNoneBtn = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable after unbind.
    view7f0a06d3.setOnClickListener(null);
    view7f0a06d3 = null;
    view7f0a06da.setOnClickListener(null);
    view7f0a06da = null;
    view7f0a06db.setOnClickListener(null);
    view7f0a06db = null;
    view7f0a06cb.setOnClickListener(null);
    view7f0a06cb = null;
  }
}
