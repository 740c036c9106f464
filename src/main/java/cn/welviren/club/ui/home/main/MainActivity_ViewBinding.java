/*
 * Wires MainActivity to its layout: five bottom navigation GzNagLayout views and a BannerViewPager
 * are looked up by id in a source view and stored into the activity's fields. The first four tabs
 * and the moments tab all route their clicks into the activity's single onClick method. The
 * constructor does all the lookups and listener setup, and unbind undoes them. unbind may run only
 * once, and afterwards the activity's view fields are null and the tab listeners are detached.
 */
package cn.welviren.club.ui.home.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzNagLayout;
import cn.welviren.club.widget.banner_youth.view.BannerViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The tab views are kept here, apart from the activity's fields, so that unbind can still reach
   * them to remove their listeners after those fields have been nulled.
   */
  private View homeView;
  private View jianshenClubView;
  private View dataView;
  private View selfView;
  private View momentsView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set
    // before this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.am_btm_btn_home, "field 'amBtmBtnHome' and method 'onClick'");
    target.amBtmBtnHome = Utils.castView(view, R.id.am_btm_btn_home, "field 'amBtmBtnHome'", GzNagLayout.class);
    homeView = view;
    // Each tab gets a ButterKnife debouncing listener, which drops a second click arriving before
    // the main thread re-enables clicks, so fast taps across tabs do not both fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five tabs call the same handler, so onClick has to tell them apart by the clicked
        // view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_jianshen_club, "field 'amBtmBtnJianshenClub' and method 'onClick'");
    target.amBtmBtnJianshenClub = Utils.castView(view, R.id.am_btm_btn_jianshen_club, "field 'amBtmBtnJianshenClub'", GzNagLayout.class);
    jianshenClubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_data, "field 'amBtmBtnData' and method 'onClick'");
    target.amBtmBtnData = Utils.castView(view, R.id.am_btm_btn_data, "field 'amBtmBtnData'", GzNagLayout.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_self, "field 'amBtmBtnSelf' and method 'onClick'");
    target.amBtmBtnSelf = Utils.castView(view, R.id.am_btm_btn_self, "field 'amBtmBtnSelf'", GzNagLayout.class);
    selfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.am_btm_btn_moments, "field 'amBtmBtnMoments' and method 'onClick'");
    target.amBtmBtnMoments = Utils.castView(view, R.id.am_btm_btn_moments, "field 'amBtmBtnMoments'", GzNagLayout.class);
    momentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pager has no click listener, so no private reference is kept for it.
    target.amFmViewPager = Utils.findRequiredViewAsType(source, R.id.am_fm_view_pager, "field 'amFmViewPager'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above instead of
    // running twice.
    this.target = null;

    target.amBtmBtnHome = null;
    target.amBtmBtnJianshenClub = null;
    target.amBtmBtnData = null;
    target.amBtmBtnSelf = null;
    target.amBtmBtnMoments = null;
    target.amFmViewPager = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    homeView.setOnClickListener(null);
    homeView = null;
    jianshenClubView.setOnClickListener(null);
    jianshenClubView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    selfView.setOnClickListener(null);
    selfView = null;
    momentsView.setOnClickListener(null);
    momentsView = null;
  }
}
