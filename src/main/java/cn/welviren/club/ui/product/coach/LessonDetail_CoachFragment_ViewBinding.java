/*
 * Binds the coach lesson detail layout to its fragment. The constructor looks up each view in the
 * given root and casts it to its widget type, assigning it into a fragment field. Five of those
 * views also get a debounced click listener that forwards to the fragment's single onClick. The
 * binder keeps the fragment and those five clickable views so that unbind can null every field and
 * detach the listeners. The layout must be inflated before construction, and unbind may run only
 * once.
 */
package cn.welviren.club.ui.product.coach;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

public class LessonDetail_CoachFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that it has already run.
   */
  private LessonDetail_CoachFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener without
   * looking the view up again.
   */
  private View layoutTitleBtnBackView;

  private View layoutFmLdCoachHeaderIvAvatarView;

  private View layoutFmLdTuankeTvLocView;

  private View layoutFmLdTuankeBtnCommntMoreView;

  private View layoutFmLdTuankeBottomTvOrderTotalView;

  /**
   * Every id looked up below must exist in source with a compatible type, or the lookup fails with
   * an exception and the fragment fields stay partly assigned.
   */
  public LessonDetail_CoachFragment_ViewBinding(final LessonDetail_CoachFragment target,
                                                View source) {
    this.target = target;

    View view;
    // The description string is only used to build the exception message when the id is absent
    // from source, so it names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener suppresses rapid repeated clicks. Every listener in this constructor
    // calls the same target.onClick, so the fragment must tell the five views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no listener.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutFmLdTuankeHeaderIvCover = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_iv_cover, "field 'layoutFmLdTuankeHeaderIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_ld_coach_header_iv_avatar, "field 'layoutFmLdCoachHeaderIvAvatar' and method 'onClick'");
    // The cast target is the custom GzAvatarView, so the layout must declare that widget at this
    // id, not a plain ImageView.
    target.layoutFmLdCoachHeaderIvAvatar = Utils.castView(view, R.id.layout_fm_ld_coach_header_iv_avatar, "field 'layoutFmLdCoachHeaderIvAvatar'", GzAvatarView.class);
    layoutFmLdCoachHeaderIvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFmLdCoachHeaderAuthMark = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_header_auth_mark, "field 'layoutFmLdCoachHeaderAuthMark'", ImageView.class);
    target.layoutFmLdCoachHeaderTvName = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_header_tv_name, "field 'layoutFmLdCoachHeaderTvName'", TextView.class);
    target.layoutFmLdCoachHeaderTvPrice = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_header_tv_price, "field 'layoutFmLdCoachHeaderTvPrice'", TextView.class);
    target.layoutFmLdTuankeHeaderRatingBar = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_rating_bar, "field 'layoutFmLdTuankeHeaderRatingBar'", RatingBar.class);
    target.layoutFmLdTuankeHeaderTvScore = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_score, "field 'layoutFmLdTuankeHeaderTvScore'", TextView.class);
    target.layoutFmLdTuankeHeaderTvFatty = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_fatty, "field 'layoutFmLdTuankeHeaderTvFatty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_tv_loc, "field 'layoutFmLdTuankeTvLoc' and method 'onClick'");
    target.layoutFmLdTuankeTvLoc = Utils.castView(view, R.id.layout_fm_ld_tuanke_tv_loc, "field 'layoutFmLdTuankeTvLoc'", TextView.class);
    layoutFmLdTuankeTvLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFmLdCoachGallery = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_gallery, "field 'layoutFmLdCoachGallery'", RecyclerView.class);
    target.layoutFmLdCoachGalleryRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_gallery_root, "field 'layoutFmLdCoachGalleryRoot'", LinearLayout.class);
    target.layoutFmLdCoachPersonal = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_personal, "field 'layoutFmLdCoachPersonal'", TextView.class);
    target.layoutFmLdCoachHorour = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_horour, "field 'layoutFmLdCoachHorour'", TextView.class);
    target.layoutFmLdCoachExcel = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_coach_excel, "field 'layoutFmLdCoachExcel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_btn_commnt_more, "field 'layoutFmLdTuankeBtnCommntMore' and method 'onClick'");
    target.layoutFmLdTuankeBtnCommntMore = Utils.castView(view, R.id.layout_fm_ld_tuanke_btn_commnt_more, "field 'layoutFmLdTuankeBtnCommntMore'", TextView.class);
    layoutFmLdTuankeBtnCommntMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFmLdTuankeRcComment = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_rc_comment, "field 'layoutFmLdTuankeRcComment'", RecyclerView.class);
    target.layoutFmLdTuankeScrollView = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_scroll_view, "field 'layoutFmLdTuankeScrollView'", NestedScrollView.class);
    // The bottom order total is bound like the other clickable views, so taps on it also reach
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_bottom_tv_order_total, "field 'layoutFmLdTuankeBottomTvOrderTotal' and method 'onClick'");
    target.layoutFmLdTuankeBottomTvOrderTotal = Utils.castView(view, R.id.layout_fm_ld_tuanke_bottom_tv_order_total, "field 'layoutFmLdTuankeBottomTvOrderTotal'", TextView.class);
    layoutFmLdTuankeBottomTvOrderTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFmLdTuankeReviewsRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_reviews_root, "field 'layoutFmLdTuankeReviewsRoot'", LinearLayout.class);
    // This id uses a different naming prefix from the rest, but it is still looked up in the same
    // source hierarchy and must be present there.
    target.itemFmHomeNear2ndRclCoachTags = Utils.findRequiredViewAsType(source, R.id.item_fm_home_near2nd_rcl_coach_tags, "field 'itemFmHomeNear2ndRclCoachTags'", FlowTagLayout.class);
    target.llLessonDetailCoachPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_lesson_detail_coach_price_info, "field 'llLessonDetailCoachPriceInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LessonDetail_CoachFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing fields, so it no longer holds the
    // fragment even if a later step throws.
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view hierarchy after its views
    // are destroyed; the fragment must not touch these fields after unbind.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.layoutFmLdTuankeHeaderIvCover = null;
    target.layoutFmLdCoachHeaderIvAvatar = null;
    target.layoutFmLdCoachHeaderAuthMark = null;
    target.layoutFmLdCoachHeaderTvName = null;
    target.layoutFmLdCoachHeaderTvPrice = null;
    target.layoutFmLdTuankeHeaderRatingBar = null;
    target.layoutFmLdTuankeHeaderTvScore = null;
    target.layoutFmLdTuankeHeaderTvFatty = null;
    target.layoutFmLdTuankeTvLoc = null;
    target.layoutFmLdCoachGallery = null;
    target.layoutFmLdCoachGalleryRoot = null;
    target.layoutFmLdCoachPersonal = null;
    target.layoutFmLdCoachHorour = null;
    target.layoutFmLdCoachExcel = null;
    target.layoutFmLdTuankeBtnCommntMore = null;
    target.layoutFmLdTuankeRcComment = null;
    target.layoutFmLdTuankeScrollView = null;
    target.layoutFmLdTuankeBottomTvOrderTotal = null;
    target.layoutFmLdTuankeReviewsRoot = null;
    target.itemFmHomeNear2ndRclCoachTags = null;
    target.llLessonDetailCoachPriceInfo = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners stops
    // these views from keeping the fragment reachable.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutFmLdCoachHeaderIvAvatarView.setOnClickListener(null);
    layoutFmLdCoachHeaderIvAvatarView = null;
    layoutFmLdTuankeTvLocView.setOnClickListener(null);
    layoutFmLdTuankeTvLocView = null;
    layoutFmLdTuankeBtnCommntMoreView.setOnClickListener(null);
    layoutFmLdTuankeBtnCommntMoreView = null;
    layoutFmLdTuankeBottomTvOrderTotalView.setOnClickListener(null);
    layoutFmLdTuankeBottomTvOrderTotalView = null;
  }
}
