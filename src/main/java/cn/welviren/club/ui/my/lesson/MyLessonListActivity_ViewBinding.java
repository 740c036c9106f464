/*
 * Connects MyLessonListActivity's fields to the views in its layout and routes clicks on the three
 * title views to its onClick. The constructor looks up each required view by id and casts it to
 * the field's type. For the clickable views it also keeps the view, so unbind() can later detach
 * the listener and clear every field. unbind() may run only once; a second call throws
 * IllegalStateException.
 */
package cn.welviren.club.ui.my.lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.calendar.NCalendar;

public class MyLessonListActivity_ViewBinding implements Unbinder {
  private MyLessonListActivity target;

  private View viewBtnBack;

  private View viewTvTitle;

  private View viewBtnRight;

  public MyLessonListActivity_ViewBinding(MyLessonListActivity target) {
    // The one-argument form binds against the activity's window decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyLessonListActivity_ViewBinding(final MyLessonListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click was
    // just handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onClick'");
    target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views need only field binding, so no listener or saved view is kept for them.
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amllRecyclerView = Utils.findRequiredViewAsType(source, R.id.amll_recycler_view, "field 'amllRecyclerView'", RecyclerView.class);
    target.amllMonthPager = Utils.findRequiredViewAsType(source, R.id.amll_month_pager, "field 'amllMonthPager'", NCalendar.class);
  }

  @Override
  public void unbind() {
    MyLessonListActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.amllRecyclerView = null;
    target.amllMonthPager = null;

    // Listeners are removed so the views stop holding references to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
