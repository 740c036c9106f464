/*
 * Wires the moments detail screen's views into fields of a MomentsDetailActivity and sends clicks
 * on seven of them to its single onViewClicked(View) handler. The constructor looks up each view
 * by id inside the given source view and casts it to the field's type. For each clickable view, it
 * also keeps the view in a private field of this class and attaches a debouncing listener.
 * unbind() may be called once after construction: it nulls the activity's view fields and detaches
 * the seven listeners, using the views kept here.
 */
package cn.welviren.club.ui.moments.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.likeview.GzLikeLayout;

/**
 * Holds the activity as target until unbind(). A null target marks the bindings as cleared, which
 * guards against a second unbind.
 */
public class MomentsDetailActivity_ViewBinding implements Unbinder {
  private MomentsDetailActivity target;

  /**
   * Each view field of this class keeps one clicked view, so unbind() can remove its listener
   * after the activity's own field has already been nulled.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  private View viewAmdBottomBtnLike;

  private View viewAmdBottomBtnFavoriteRoot;

  private View viewAmdBottomBtnReviewPublish;

  private View viewAmdBottomEtReviewInput;

  private View viewLayoutTitleMomentDetailIvAvatar;

  /**
   * Runs on the UI thread and searches the source view tree. A missing id, or a view of a
   * different class, makes the lookup throw an IllegalStateException naming the field, so a layout
   * lacking any of these nineteen ids fails here rather than at first use.
   */
  @UiThread
  public MomentsDetailActivity_ViewBinding(final MomentsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType wherever a listener
    // is needed, because the untyped View is also stored in viewLayoutTitleBtnBack for unbind().
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once. The handler receives the clicked view and
    // must tell the seven buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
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
    // Bound as GzRefreshLayout, so the layout must declare that class or a subclass under this id,
    // or the cast check throws.
    target.amdReviewsListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amd_reviews_list_refresh_layout, "field 'amdReviewsListRefreshLayout'", GzRefreshLayout.class);
    target.amdBottomBtnReview = Utils.findRequiredViewAsType(source, R.id.amd_bottom_btn_review, "field 'amdBottomBtnReview'", FrameLayout.class);
    target.amdBottomTvLikeCount = Utils.findRequiredViewAsType(source, R.id.amd_bottom_tv_like_count, "field 'amdBottomTvLikeCount'", TextView.class);
    target.amdBottomIvLike = Utils.findRequiredViewAsType(source, R.id.amd_bottom_iv_like, "field 'amdBottomIvLike'", ImageView.class);
    // The like button is bound as a GzLikeLayout and shares the same onViewClicked(View) entry as
    // every other clickable view here.
    view = Utils.findRequiredView(source, R.id.amd_bottom_btn_like, "field 'amdBottomBtnLike' and method 'onViewClicked'");
    target.amdBottomBtnLike = Utils.castView(view, R.id.amd_bottom_btn_like, "field 'amdBottomBtnLike'", GzLikeLayout.class);
    viewAmdBottomBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // amdBottomIvFavorite is cast to TextView, so the layout must declare a TextView or subclass
    // under this id; changing the field type needs a matching layout change.
    target.amdBottomIvFavorite = Utils.findRequiredViewAsType(source, R.id.amd_bottom_iv_favorite, "field 'amdBottomIvFavorite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amd_bottom_btn_favorite_root, "field 'amdBottomBtnFavoriteRoot' and method 'onViewClicked'");
    target.amdBottomBtnFavoriteRoot = Utils.castView(view, R.id.amd_bottom_btn_favorite_root, "field 'amdBottomBtnFavoriteRoot'", FrameLayout.class);
    viewAmdBottomBtnFavoriteRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amd_bottom_btn_review_publish, "field 'amdBottomBtnReviewPublish' and method 'onViewClicked'");
    target.amdBottomBtnReviewPublish = Utils.castView(view, R.id.amd_bottom_btn_review_publish, "field 'amdBottomBtnReviewPublish'", TextView.class);
    viewAmdBottomBtnReviewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amdBottomLayoutLikeRoot = Utils.findRequiredViewAsType(source, R.id.amd_bottom_layout_like_root, "field 'amdBottomLayoutLikeRoot'", FrameLayout.class);
    // The review input EditText also gets a click listener, so taps on the text field reach
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.amd_bottom_et_review_input, "field 'amdBottomEtReviewInput' and method 'onViewClicked'");
    target.amdBottomEtReviewInput = Utils.castView(view, R.id.amd_bottom_et_review_input, "field 'amdBottomEtReviewInput'", EditText.class);
    viewAmdBottomEtReviewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amdRoot = Utils.findRequiredViewAsType(source, R.id.amd_root, "field 'amdRoot'", LinearLayout.class);
    // The avatar in the title area is bound as a GzAvatarView and is the last clickable view.
    // unbind() must detach it along with the other six.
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
  }

  /**
   * Copies target into a local and clears the field before anything else. A second call then hits
   * the null check and throws instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any activity code that runs after unbind
    // must not rely on them.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.amdReviewsListRefreshLayout = null;
    target.amdBottomBtnReview = null;
    target.amdBottomTvLikeCount = null;
    target.amdBottomIvLike = null;
    target.amdBottomBtnLike = null;
    target.amdBottomIvFavorite = null;
    target.amdBottomBtnFavoriteRoot = null;
    target.amdBottomBtnReviewPublish = null;
    target.amdBottomLayoutLikeRoot = null;
    target.amdBottomEtReviewInput = null;
    target.amdRoot = null;
    target.layoutTitleMomentDetailIvAvatar = null;
    target.layoutTitleMomentDetailIvGender = null;
    target.layoutTitleMomentDetailTvName = null;
    target.layoutTitleMomentDetailRoot = null;

    // Listeners are removed through the views kept in this class because the activity's fields are
    // already null. Each anonymous listener captures target, so leaving one attached would keep
    // the activity reachable from its view.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    viewAmdBottomBtnLike.setOnClickListener(null);
    viewAmdBottomBtnLike = null;
    viewAmdBottomBtnFavoriteRoot.setOnClickListener(null);
    viewAmdBottomBtnFavoriteRoot = null;
    viewAmdBottomBtnReviewPublish.setOnClickListener(null);
    viewAmdBottomBtnReviewPublish = null;
    viewAmdBottomEtReviewInput.setOnClickListener(null);
    viewAmdBottomEtReviewInput = null;
    viewLayoutTitleMomentDetailIvAvatar.setOnClickListener(null);
    viewLayoutTitleMomentDetailIvAvatar = null;
  }
}
