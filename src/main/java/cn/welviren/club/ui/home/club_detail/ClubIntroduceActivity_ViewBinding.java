/*
 * Binds ClubIntroduceActivity's annotated fields to views found under a given root and sends
 * clicks on the back, address and phone views to its onClick; unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as the root. Each lookup throws, naming
 * the field, if the id is absent or the view has the wrong type. The three clickable views are
 * also kept here so unbind can remove their listeners after clearing the target's fields.
 */
package cn.welviren.club.ui.home.club_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.banner_youth.Banner;

public class ClubIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ClubIntroduceActivity target;

  /**
   * Held only so unbind can detach the listener; the target's own field is cleared separately.
   */
  private View layoutTitleBtnBackView;

  private View aciBtnClubLocView;

  private View aciBtnClubPhoneView;

  public ClubIntroduceActivity_ViewBinding(ClubIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubIntroduceActivity_ViewBinding(final ClubIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the untyped view is also needed to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending,
    // then forwards to onClick, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutFmHomeBanner = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_banner, "field 'layoutFmHomeBanner'", Banner.class);
    target.layoutClubDetailHeadTvName = Utils.findRequiredViewAsType(source, R.id.layout_club_detail_head_tv_name, "field 'layoutClubDetailHeadTvName'", TextView.class);
    target.layoutClubDetailHeadTvState = Utils.findRequiredViewAsType(source, R.id.layout_club_detail_head_tv_state, "field 'layoutClubDetailHeadTvState'", TextView.class);
    target.layoutFmLdTuankeHeaderRatingBar = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_rating_bar, "field 'layoutFmLdTuankeHeaderRatingBar'", RatingBar.class);
    target.layoutFmLdTuankeHeaderTvFatty = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_fatty, "field 'layoutFmLdTuankeHeaderTvFatty'", TextView.class);
    target.layoutFmLdTuankeScoreRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_score_root, "field 'layoutFmLdTuankeScoreRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aci_btn_club_loc, "field 'aciBtnClubLoc' and method 'onClick'");
    target.aciBtnClubLoc = Utils.castView(view, R.id.aci_btn_club_loc, "field 'aciBtnClubLoc'", TextView.class);
    aciBtnClubLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aci_btn_club_phone, "field 'aciBtnClubPhone' and method 'onClick'");
    target.aciBtnClubPhone = Utils.castView(view, R.id.aci_btn_club_phone, "field 'aciBtnClubPhone'", ImageView.class);
    aciBtnClubPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aciTvIntroduce = Utils.findRequiredViewAsType(source, R.id.aci_tv_introduce, "field 'aciTvIntroduce'", TextView.class);
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    target.layoutFmLdTuankeHeaderTvLeft = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_left, "field 'layoutFmLdTuankeHeaderTvLeft'", TextView.class);
    target.layoutClubDetailHeadMore = Utils.findRequiredViewAsType(source, R.id.layout_club_detail_head_more, "field 'layoutClubDetailHeadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubIntroduceActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the guard holds even
    // if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.layoutFmHomeBanner = null;
    target.layoutClubDetailHeadTvName = null;
    target.layoutClubDetailHeadTvState = null;
    target.layoutFmLdTuankeHeaderRatingBar = null;
    target.layoutFmLdTuankeHeaderTvFatty = null;
    target.layoutFmLdTuankeScoreRoot = null;
    target.aciBtnClubLoc = null;
    target.aciBtnClubPhone = null;
    target.aciTvIntroduce = null;
    target.layoutRootViewNetstate = null;
    target.layoutFmLdTuankeHeaderTvLeft = null;
    target.layoutClubDetailHeadMore = null;

    // Removing the listeners stops the views from reaching the target through the anonymous
    // listener classes.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    aciBtnClubLocView.setOnClickListener(null);
    aciBtnClubLocView = null;
    aciBtnClubPhoneView.setOnClickListener(null);
    aciBtnClubPhoneView = null;
  }
}
