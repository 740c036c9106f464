/*
 * Looks up the views of a RefinementCoachLessonDetailActivity screen under a root view and stores
 * each one into a field of the activity. These include the lesson header texts, their container
 * layouts, an image RecyclerView, a GzPullToRefresh layout and the title bar. Clicks on the
 * ask-coach button and the back button go through a debouncing listener to the activity's
 * onViewClicked. The activity may use the fields only after a constructor has run and before
 * unbind clears them. unbind also detaches both click listeners, and a second call throws. Each
 * lookup is required, so a missing id or a wrong view type throws and names the field.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.refresh.GzPullToRefresh;

public class RefinementCoachLessonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null value is the only guard against unbinding twice.
   */
  private RefinementCoachLessonDetailActivity target;

  /**
   * Keeps the ask-coach view, so its listener can be removed in unbind after the activity's fields
   * are cleared.
   */
  private View view7f0a020a;

  /**
   * Keeps the back-button view, for the same reason as the field above.
   */
  private View view7f0a0804;

  public RefinementCoachLessonDetailActivity_ViewBinding(RefinementCoachLessonDetailActivity target) {
    // Uses the window's decor view as the root. The activity's content must be set before this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RefinementCoachLessonDetailActivity_ViewBinding(final RefinementCoachLessonDetailActivity target,
                                                         View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, so the uncast View can be kept for removing the
    // listener. The description names both the field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.arcld_bottom_btn_ask_coach, "field 'arcldBottomBtnAskCoach' and method 'onViewClicked'");
    target.arcldBottomBtnAskCoach = Utils.castView(view, R.id.arcld_bottom_btn_ask_coach, "field 'arcldBottomBtnAskCoach'", TextView.class);
    view7f0a020a = view;
    // Drops a repeat tap that comes before the first one is handled, so onViewClicked runs once
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The ask-coach and back buttons call the same handler, so onViewClicked has to branch on
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // Views that are only read or filled in get a combined find-and-cast, with the same
    // throw-on-missing rule.
    target.headerRefineCoachlessonDetailIvCover = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_iv_cover, "field 'headerRefineCoachlessonDetailIvCover'", ImageView.class);
    target.headerRefineCoachlessonDetailTvTags = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_tags, "field 'headerRefineCoachlessonDetailTvTags'", TextView.class);
    target.headerRefineCoachlessonDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_title, "field 'headerRefineCoachlessonDetailTvTitle'", TextView.class);
    target.headerRefineCoachlessonDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_price, "field 'headerRefineCoachlessonDetailTvPrice'", TextView.class);
    target.headerRefineCoachlessonDetailTvLessonsCount = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_lessons_count, "field 'headerRefineCoachlessonDetailTvLessonsCount'", TextView.class);
    target.headerRefineCoachlessonDetailTvCont = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_cont, "field 'headerRefineCoachlessonDetailTvCont'", TextView.class);
    target.headerRefineCoachlessonDetailTvLessonDesc = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_lesson_desc, "field 'headerRefineCoachlessonDetailTvLessonDesc'", TextView.class);
    target.headerRefineCoachlessonDetailTvLessonEffect = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_lesson_effect, "field 'headerRefineCoachlessonDetailTvLessonEffect'", TextView.class);
    target.headerRefineCoachlessonDetailLessonDescRoot = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_lesson_desc_root, "field 'headerRefineCoachlessonDetailLessonDescRoot'", LinearLayout.class);
    target.headerRefineCoachlessonDetailLessonEffectRoot = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_lesson_effect_root, "field 'headerRefineCoachlessonDetailLessonEffectRoot'", LinearLayout.class);
    target.headerRefineCoachlessonDetailTvDayscountTitle = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_dayscount_title, "field 'headerRefineCoachlessonDetailTvDayscountTitle'", TextView.class);
    target.headerRefineCoachlessonDetailTvDayscountDesc = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_tv_dayscount_desc, "field 'headerRefineCoachlessonDetailTvDayscountDesc'", TextView.class);
    target.headerRefineCoachlessonDetailDayscountRoot = Utils.findRequiredViewAsType(source, R.id.header_refine_coachlesson_detail_dayscount_root, "field 'headerRefineCoachlessonDetailDayscountRoot'", LinearLayout.class);
    // The RecyclerView is only stored here. Its adapter and layout manager are left to the
    // activity.
    target.arcldDetailImgsList = Utils.findRequiredViewAsType(source, R.id.arcld_detail_imgs_list, "field 'arcldDetailImgsList'", RecyclerView.class);
    // The field is typed as GzPullToRefresh, so the view in the layout must be that class or a
    // subclass, or the cast throws.
    target.arcldRefreshLayout = Utils.findRequiredViewAsType(source, R.id.arcld_refresh_layout, "field 'arcldRefreshLayout'", GzPullToRefresh.class);
    // The back button is bound the same way as the ask-coach button and shares its handler.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view7f0a0804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.tvIdLessonDetailKcal = Utils.findRequiredViewAsType(source, R.id.tv_id_lesson_detail_kcal, "field 'tvIdLessonDetailKcal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so this.target can be cleared before the fields are.
    RefinementCoachLessonDetailActivity target = this.target;
    // A repeat call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcldBottomBtnAskCoach = null;
    target.headerRefineCoachlessonDetailIvCover = null;
    target.headerRefineCoachlessonDetailTvTags = null;
    target.headerRefineCoachlessonDetailTvTitle = null;
    target.headerRefineCoachlessonDetailTvPrice = null;
    target.headerRefineCoachlessonDetailTvLessonsCount = null;
    target.headerRefineCoachlessonDetailTvCont = null;
    target.headerRefineCoachlessonDetailTvLessonDesc = null;
    target.headerRefineCoachlessonDetailTvLessonEffect = null;
    target.headerRefineCoachlessonDetailLessonDescRoot = null;
    target.headerRefineCoachlessonDetailLessonEffectRoot = null;
    target.headerRefineCoachlessonDetailTvDayscountTitle = null;
    target.headerRefineCoachlessonDetailTvDayscountDesc = null;
    target.headerRefineCoachlessonDetailDayscountRoot = null;
    target.arcldDetailImgsList = null;
    target.arcldRefreshLayout = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.tvIdLessonDetailKcal = null;

    // Detaching both listeners drops the anonymous listeners that hold the activity. Without this,
    // the views would keep the activity reachable.
    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
    view7f0a0804.setOnClickListener(null);
    view7f0a0804 = null;
  }
}
