/*
 * ButterKnife binding for SeatSelectActivity. The constructor looks up each required view in
 * source, casts it and stores it in the activity's fields, and routes the back and reserve views
 * to the activity's onClick through DebouncingOnClickListener. unbind undoes this, nulling the
 * fields and removing the two click listeners; those two views are kept in fields for that reason.
 */
package cn.welviren.club.ui.buy.seat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class SeatSelectActivity_ViewBinding implements Unbinder {
  private SeatSelectActivity target;

  private View layoutTitleBtnBackView;

  private View assSeatBtnReserveView;

  @UiThread
  public SeatSelectActivity_ViewBinding(final SeatSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.assSeatTvLessonPos = Utils.findRequiredViewAsType(source, R.id.ass_seat_tv_lesson_pos, "field 'assSeatTvLessonPos'", TextView.class);
    target.assSeatTvLessonDate = Utils.findRequiredViewAsType(source, R.id.ass_seat_tv_lesson_date, "field 'assSeatTvLessonDate'", TextView.class);
    target.assSeatSeatTable = Utils.findRequiredViewAsType(source, R.id.ass_seat_seat_table_root, "field 'assSeatSeatTable'", FrameLayout.class);
    target.assSeatTvSeatPos = Utils.findRequiredViewAsType(source, R.id.ass_seat_tv_seat_pos, "field 'assSeatTvSeatPos'", TextView.class);
    target.assSeatTvSeatPrice = Utils.findRequiredViewAsType(source, R.id.ass_seat_tv_seat_price, "field 'assSeatTvSeatPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ass_seat_btn_reserve, "field 'assSeatBtnReserve' and method 'onClick'");
    target.assSeatBtnReserve = Utils.castView(view, R.id.ass_seat_btn_reserve, "field 'assSeatBtnReserve'", TextView.class);
    assSeatBtnReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.assSeatTvTkPrice = Utils.findRequiredViewAsType(source, R.id.ass_seat_tv_tk_price, "field 'assSeatTvTkPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatSelectActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.assSeatTvLessonPos = null;
    target.assSeatTvLessonDate = null;
    target.assSeatSeatTable = null;
    target.assSeatTvSeatPos = null;
    target.assSeatTvSeatPrice = null;
    target.assSeatBtnReserve = null;
    target.assSeatTvTkPrice = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    assSeatBtnReserveView.setOnClickListener(null);
    assSeatBtnReserveView = null;
  }
}
