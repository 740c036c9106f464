/*
 * Connects MyLessonSortListActivity's annotated fields to views in its layout and routes the two
 * title buttons to its onClick. The constructor must run after the content view exists, because
 * every lookup is required and fails if the id is absent. unbind reverses the work once and throws
 * on a second call.
 */
package cn.welviren.club.ui.my.lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class MyLessonSortListActivity_ViewBinding implements Unbinder {
  private MyLessonSortListActivity target;

  /**
   * Click-bound views are also kept here, because unbind clears the activity's fields before it
   * detaches these listeners.
   */
  private View layoutTitleBtnBackView;

  private View layoutTitleBtnRightView;

  public MyLessonSortListActivity_ViewBinding(MyLessonSortListActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyLessonSortListActivity_ViewBinding(final MyLessonSortListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aoucCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.aouc_couponTabLayout, "field 'aoucCouponTabLayout'", TabLayout.class);
    target.aoucCouponViewPager = Utils.findRequiredViewAsType(source, R.id.aouc_couponViewPager, "field 'aoucCouponViewPager'", GzPageViewer.class);
  }

  @Override
  public void unbind() {
    MyLessonSortListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aoucCouponTabLayout = null;
    target.aoucCouponViewPager = null;

    // Removing the listeners stops the released views from holding a reference back to the
    // activity through their click callbacks.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutTitleBtnRightView.setOnClickListener(null);
    layoutTitleBtnRightView = null;
  }
}
