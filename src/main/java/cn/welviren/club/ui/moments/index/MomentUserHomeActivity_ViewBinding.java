/*
 * Connects a MomentUserHomeActivity to the views under a given root view. The constructor looks up
 * each view by resource id, casts it to the type of the matching activity field and stores it
 * there. For eleven of those views it also installs a click listener, and every listener forwards
 * to the activity's single onViewClicked(View) handler, which must tell the views apart by the
 * View it receives. The clickable views are also kept in this object's own fields so that unbind()
 * can later detach their listeners. unbind() may run only once after construction, and it clears
 * every bound field and listener.
 */
package cn.welviren.club.ui.moments.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.refresh.GzPullToRefresh;
import cn.welviren.club.widget.wave.WaveLoadingView;

/**
 * Holds the activity being bound plus one reference per clickable view, so that teardown can reach
 * both sides without searching the view tree again.
 */
public class MomentUserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind(), which uses it to detect a second
   * unbind call.
   */
  private MomentUserHomeActivity target;

  /**
   * Each view field below keeps a clickable view only so unbind() can remove its listener.
   * Non-clickable views are written straight into the activity and are not tracked here.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  private View viewLayoutTitleMomentDetailIvAvatar;

  private View viewAmuhHeaderBgIvCover;

  private View viewAmuhHeaderIvAvatar;

  private View viewAmuhHeaderTagLevel;

  private View viewAmuhHeaderTvClub;

  private View viewAmuhMomentsIvMore;

  private View viewAmuhMomentsBtnRoot;

  private View viewAmuhSportRecordBtnMore;

  private View viewAmuhHeaderBtnChangeBg;

  /**
   * Binds views in a fixed order, so the first missing or wrongly typed view stops binding with an
   * exception. Activity fields assigned before that point stay set and later ones stay unassigned.
   * It must run on the UI thread because it touches views and sets listeners.
   */
  @UiThread
  public MomentUserHomeActivity_ViewBinding(final MomentUserHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source. The description
    // string names the field and method only for that error message.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout element and the
    // activity field type must agree.
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind() replaces the listener. The debouncing base class drops a rapid
    // repeat click before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view ends up here, so adding a new clickable view means adding a
        // matching branch inside onViewClicked.
        target.onViewClicked(v);
      }
    });
    // Lookup and cast in one call, used for views that need no listener. It fails the same way
    // when the view is missing or of the wrong type.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_moment_detail_iv_avatar, "field 'layoutTitleMomentDetailIvAvatar' and method 'onViewClicked'");
    target.layoutTitleMomentDetailIvAvatar = Utils.castView(view, R.id.layout_title_moment_detail_iv_avatar, "field 'layoutTitleMomentDetailIvAvatar'", GzAvatarView.class);
    viewLayoutTitleMomentDetailIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleMomentDetailIvGender = Utils.findRequiredViewAsType(source, R.id.layout_title_moment_detail_iv_gender, "field 'layoutTitleMomentDetailIvGender'", ImageView.class);
    target.layoutTitleMomentDetailTvName = Utils.findRequiredViewAsType(source, R.id.layout_title_moment_detail_tv_name, "field 'layoutTitleMomentDetailTvName'", TextView.class);
    target.layoutTitleMomentDetailRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_moment_detail_root, "field 'layoutTitleMomentDetailRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // The pull-to-refresh container is only stored here; no refresh listener is attached by this
    // binding.
    target.amuhPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amuh_pull_refresh_layout, "field 'amuhPullRefreshLayout'", GzPullToRefresh.class);
    target.amuhHeaderRoot = Utils.findRequiredViewAsType(source, R.id.amuh_header_root, "field 'amuhHeaderRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.amuh_header_bg_iv_cover, "field 'amuhHeaderBgIvCover' and method 'onViewClicked'");
    target.amuhHeaderBgIvCover = Utils.castView(view, R.id.amuh_header_bg_iv_cover, "field 'amuhHeaderBgIvCover'", ImageView.class);
    viewAmuhHeaderBgIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amuh_header_iv_avatar, "field 'amuhHeaderIvAvatar' and method 'onViewClicked'");
    target.amuhHeaderIvAvatar = Utils.castView(view, R.id.amuh_header_iv_avatar, "field 'amuhHeaderIvAvatar'", GzAvatarView.class);
    viewAmuhHeaderIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amuhHeaderIvGender = Utils.findRequiredViewAsType(source, R.id.amuh_header_iv_gender, "field 'amuhHeaderIvGender'", ImageView.class);
    target.amuhHeaderTvRemark = Utils.findRequiredViewAsType(source, R.id.amuh_header_tv_remark, "field 'amuhHeaderTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amuh_header_tag_level, "field 'amuhHeaderTagLevel' and method 'onViewClicked'");
    target.amuhHeaderTagLevel = Utils.castView(view, R.id.amuh_header_tag_level, "field 'amuhHeaderTagLevel'", TextView.class);
    viewAmuhHeaderTagLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amuh_header_tv_club, "field 'amuhHeaderTvClub' and method 'onViewClicked'");
    target.amuhHeaderTvClub = Utils.castView(view, R.id.amuh_header_tv_club, "field 'amuhHeaderTvClub'", TextView.class);
    viewAmuhHeaderTvClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amuhHeaderTvNickname = Utils.findRequiredViewAsType(source, R.id.amuh_header_tv_nickname, "field 'amuhHeaderTvNickname'", TextView.class);
    // Each RecyclerView is only looked up here. Adapters and layout managers have to be set by the
    // activity after binding.
    target.amuhHeaderRvUserStatus = Utils.findRequiredViewAsType(source, R.id.amuh_header_rv_user_status, "field 'amuhHeaderRvUserStatus'", RecyclerView.class);
    target.amuhMomentsRvList = Utils.findRequiredViewAsType(source, R.id.amuh_moments_rv_list, "field 'amuhMomentsRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.amuh_moments_iv_more, "field 'amuhMomentsIvMore' and method 'onViewClicked'");
    target.amuhMomentsIvMore = Utils.castView(view, R.id.amuh_moments_iv_more, "field 'amuhMomentsIvMore'", ImageView.class);
    viewAmuhMomentsIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amuh_moments_btn_root, "field 'amuhMomentsBtnRoot' and method 'onViewClicked'");
    target.amuhMomentsBtnRoot = Utils.castView(view, R.id.amuh_moments_btn_root, "field 'amuhMomentsBtnRoot'", LinearLayout.class);
    viewAmuhMomentsBtnRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids come from a layout whose ids start with item_fm_self, yet they fill the
    // sport-record fields. That layout must be included in the activity's view hierarchy, or
    // findRequiredViewAsType throws.
    target.amuhSportRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_fm_self_tv_name, "field 'amuhSportRecordTitle'", TextView.class);
    target.amuhSportRecordMore = Utils.findRequiredViewAsType(source, R.id.item_fm_self_tv_more, "field 'amuhSportRecordMore'", TextView.class);
    target.amuhSportRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_fm_self_mylesson_recycler_view, "field 'amuhSportRecordRecyclerView'", RecyclerView.class);
    // The whole title row, not just the "more" text, receives the click. The field is typed
    // LinearLayout, so the row root must be one.
    view = Utils.findRequiredView(source, R.id.item_fm_self_title_root, "field 'amuhSportRecordBtnMore' and method 'onViewClicked'");
    target.amuhSportRecordBtnMore = Utils.castView(view, R.id.item_fm_self_title_root, "field 'amuhSportRecordBtnMore'", LinearLayout.class);
    viewAmuhSportRecordBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amuhNearLesssonTitle = Utils.findRequiredViewAsType(source, R.id.amuh_near_lesson_title, "field 'amuhNearLesssonTitle'", TextView.class);
    target.amuhNearLesssonRecyclerView = Utils.findRequiredViewAsType(source, R.id.amuh_near_lesson_recycler_view, "field 'amuhNearLesssonRecyclerView'", RecyclerView.class);
    // The nearby-lessons container is bound as a plain LinearLayout, likely so the activity can
    // show or hide the whole section through one view.
    target.amuhNearLessonsRoot = Utils.findRequiredViewAsType(source, R.id.amuh_nearby_lessons_root, "field 'amuhNearLessonsRoot'", LinearLayout.class);
    target.amuhHeaderUserInfoRoot = Utils.findRequiredViewAsType(source, R.id.amuh_header_user_info_root, "field 'amuhHeaderUserInfoRoot'", LinearLayout.class);
    // Stored as a plain View without a cast, so any view type at this id is accepted.
    target.amuhHeaderBgFilter = Utils.findRequiredView(source, R.id.amuh_header_bg_filter, "field 'amuhHeaderBgFilter'");
    target.amuhHeaderWaveView = Utils.findRequiredViewAsType(source, R.id.amuh_header_wave_view, "field 'amuhHeaderWaveView'", WaveLoadingView.class);
    target.amuhHeaderBgCoverRoot = Utils.findRequiredViewAsType(source, R.id.amuh_header_bg_cover_root, "field 'amuhHeaderBgCoverRoot'", FrameLayout.class);
    // This result is assigned to the activity field without castView, which works only because
    // that field is declared as View. Changing the field to a narrower type would need a cast
    // here.
    view = Utils.findRequiredView(source, R.id.amuh_header_btn_change_bg, "field 'amuhHeaderBtnChangeBg' and method 'onViewClicked'");
    target.amuhHeaderBtnChangeBg = view;
    viewAmuhHeaderBtnChangeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, because the nulling steps
    // below still need it.
    MomentUserHomeActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as used, even if a later step were to throw.
    this.target = null;

    // Nulling every bound field stops the activity from reaching views that may outlive it or be
    // rebuilt, and keeps later code from touching stale views.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleMomentDetailIvAvatar = null;
    target.layoutTitleMomentDetailIvGender = null;
    target.layoutTitleMomentDetailTvName = null;
    target.layoutTitleMomentDetailRoot = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.amuhPullRefreshLayout = null;
    target.amuhHeaderRoot = null;
    target.amuhHeaderBgIvCover = null;
    target.amuhHeaderIvAvatar = null;
    target.amuhHeaderIvGender = null;
    target.amuhHeaderTvRemark = null;
    target.amuhHeaderTagLevel = null;
    target.amuhHeaderTvClub = null;
    target.amuhHeaderTvNickname = null;
    target.amuhHeaderRvUserStatus = null;
    target.amuhMomentsRvList = null;
    target.amuhMomentsIvMore = null;
    target.amuhMomentsBtnRoot = null;
    target.amuhSportRecordTitle = null;
    target.amuhSportRecordMore = null;
    target.amuhSportRecordRecyclerView = null;
    target.amuhSportRecordBtnMore = null;
    target.amuhNearLesssonTitle = null;
    target.amuhNearLesssonRecyclerView = null;
    target.amuhNearLessonsRoot = null;
    target.amuhHeaderUserInfoRoot = null;
    target.amuhHeaderBgFilter = null;
    target.amuhHeaderWaveView = null;
    target.amuhHeaderBgCoverRoot = null;
    target.amuhHeaderBtnChangeBg = null;

    // Replacing each listener with null breaks the view-to-listener-to-activity chain created in
    // the constructor. After that, a view kept alive elsewhere no longer holds the activity in
    // memory and cannot call onViewClicked.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleMomentDetailIvAvatar.setOnClickListener(null);
    viewLayoutTitleMomentDetailIvAvatar = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    viewAmuhHeaderBgIvCover.setOnClickListener(null);
    viewAmuhHeaderBgIvCover = null;
    viewAmuhHeaderIvAvatar.setOnClickListener(null);
    viewAmuhHeaderIvAvatar = null;
    viewAmuhHeaderTagLevel.setOnClickListener(null);
    viewAmuhHeaderTagLevel = null;
    viewAmuhHeaderTvClub.setOnClickListener(null);
    viewAmuhHeaderTvClub = null;
    viewAmuhMomentsIvMore.setOnClickListener(null);
    viewAmuhMomentsIvMore = null;
    viewAmuhMomentsBtnRoot.setOnClickListener(null);
    viewAmuhMomentsBtnRoot = null;
    viewAmuhSportRecordBtnMore.setOnClickListener(null);
    viewAmuhSportRecordBtnMore = null;
    // This is the last listener removed. After this line no reference to the activity or its views
    // remains in this object.
    viewAmuhHeaderBtnChangeBg.setOnClickListener(null);
    viewAmuhHeaderBtnChangeBg = null;
  }
}
