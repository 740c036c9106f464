/*
 * Binds the alarm clock screen's views to its fields and routes both title buttons to
 * onViewClicked, then undoes all of it in unbind. The first constructor looks the views up under
 * the window's decor view, the second under any given root.
 */
package cn.welviren.club.ui.my.band.remind;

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

public class BandRemindAlarmClockActivity_ViewBinding implements Unbinder {
  private BandRemindAlarmClockActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's matching field has been
   * nulled.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  public BandRemindAlarmClockActivity_ViewBinding(BandRemindAlarmClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandRemindAlarmClockActivity_ViewBinding(final BandRemindAlarmClockActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has a different type. A layout change therefore fails here at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on back calls onViewClicked once.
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
    target.abracRecyclerView = Utils.findRequiredViewAsType(source, R.id.abrac_recycler_view, "field 'abracRecyclerView'", RecyclerView.class);
    target.abracRoot = Utils.findRequiredViewAsType(source, R.id.abrac_root, "field 'abracRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BandRemindAlarmClockActivity target = this.target;
    // unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.abracRecyclerView = null;
    target.abracRoot = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
  }
}
