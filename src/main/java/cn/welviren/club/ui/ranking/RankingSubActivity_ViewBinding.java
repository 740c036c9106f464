/*
 * Connects RankingSubActivity to its layout. The constructor finds each view by id and stores it
 * in the activity's fields. Clicks on the back button and both radio buttons are routed to the
 * activity's onClick. The three clickable views are also kept here, so unbind can detach their
 * listeners before clearing every field, after which the binding cannot be used again.
 */
package cn.welviren.club.ui.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class RankingSubActivity_ViewBinding implements Unbinder {
  private RankingSubActivity target;

  private View arsTitleBtnBackView;

  private View arsTitleRbLeftView;

  private View arsTitleRbRightView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public RankingSubActivity_ViewBinding(RankingSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingSubActivity_ViewBinding(final RankingSubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and names the field and method in its message,
    // so a layout without this view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ars_title_btn_back, "field 'arsTitleBtnBack' and method 'onClick'");
    target.arsTitleBtnBack = Utils.castView(view, R.id.ars_title_btn_back, "field 'arsTitleBtnBack'", ImageView.class);
    arsTitleBtnBackView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ars_title_rb_left, "field 'arsTitleRbLeft' and method 'onClick'");
    target.arsTitleRbLeft = Utils.castView(view, R.id.ars_title_rb_left, "field 'arsTitleRbLeft'", RadioButton.class);
    arsTitleRbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ars_title_rb_right, "field 'arsTitleRbRight' and method 'onClick'");
    target.arsTitleRbRight = Utils.castView(view, R.id.ars_title_rb_right, "field 'arsTitleRbRight'", RadioButton.class);
    arsTitleRbRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step, and nothing else keeps
    // a reference to them.
    target.arsRankingTabLayout = Utils.findRequiredViewAsType(source, R.id.ars_ranking_tab_layout, "field 'arsRankingTabLayout'", TabLayout.class);
    target.arsRankingViewPager = Utils.findRequiredViewAsType(source, R.id.ars_ranking_view_pager, "field 'arsRankingViewPager'", LimitPagerView.class);
  }

  @Override
  public void unbind() {
    RankingSubActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arsTitleBtnBack = null;
    target.arsTitleRbLeft = null;
    target.arsTitleRbRight = null;
    target.arsRankingTabLayout = null;
    target.arsRankingViewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    arsTitleBtnBackView.setOnClickListener(null);
    arsTitleBtnBackView = null;
    arsTitleRbLeftView.setOnClickListener(null);
    arsTitleRbLeftView = null;
    arsTitleRbRightView.setOnClickListener(null);
    arsTitleRbRightView = null;
  }
}
