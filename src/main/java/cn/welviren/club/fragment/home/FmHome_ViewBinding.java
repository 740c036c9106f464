/*
 * ButterKnife binder for FmHome: the constructor looks up six views in source by id and stores
 * them in the fragment's fields. It also sends clicks on the city tab and on the daily-share title
 * to target.onClick through DebouncingOnClickListener. unbind reverses this once by clearing the
 * fields and detaching both listeners, and a second call throws.
 */
package cn.welviren.club.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class FmHome_ViewBinding implements Unbinder {
  private FmHome target;

  /**
   * These two references are kept here so unbind can remove their click listeners after the
   * fragment's own fields are set to null.
   */
  private View layoutFmHomeCityView;
  private View layoutFmHomeTitleRootDailyShareView;

  public FmHome_ViewBinding(FmHome target, View source) {
    this.target = target;

    View view;
    target.layoutFmHomeTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_title_layout, "field 'layoutFmHomeTitleLayout'", FrameLayout.class);
    target.layoutFmHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_tab_layout, "field 'layoutFmHomeTabLayout'", TabLayout.class);
    target.layoutFmHomeViewPager = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_view_pager, "field 'layoutFmHomeViewPager'", LimitPagerView.class);
    target.layoutFmHomeTitleDailyShareTvDate = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_title_daily_share_tv_date, "field 'layoutFmHomeTitleDailyShareTvDate'", TextView.class);
    // findRequiredView throws if the id is missing from source, so the layout must contain every
    // bound view.
    view = Utils.findRequiredView(source, R.id.layout_fm_home_tab_city_layout, "field 'layoutFmHomeCity' and method 'onClick'");
    target.layoutFmHomeCity = Utils.castView(view, R.id.layout_fm_home_tab_city_layout, "field 'layoutFmHomeCity'", TextView.class);
    layoutFmHomeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fm_home_title_root_daily_share, "field 'layoutFmHomeTitleRootDailyShare' and method 'onClick'");
    target.layoutFmHomeTitleRootDailyShare = Utils.castView(view, R.id.layout_fm_home_title_root_daily_share, "field 'layoutFmHomeTitleRootDailyShare'", FrameLayout.class);
    layoutFmHomeTitleRootDailyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FmHome target = this.target;
    // Setting target to null first makes a repeated unbind fail at this check instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmHomeTitleLayout = null;
    target.layoutFmHomeTabLayout = null;
    target.layoutFmHomeViewPager = null;
    target.layoutFmHomeTitleDailyShareTvDate = null;
    target.layoutFmHomeCity = null;
    target.layoutFmHomeTitleRootDailyShare = null;

    layoutFmHomeCityView.setOnClickListener(null);
    layoutFmHomeCityView = null;
    layoutFmHomeTitleRootDailyShareView.setOnClickListener(null);
    layoutFmHomeTitleRootDailyShareView = null;
  }
}
