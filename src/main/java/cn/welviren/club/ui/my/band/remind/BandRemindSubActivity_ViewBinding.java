/*
 * Connects BandRemindSubActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id under the source view and casts it
 * into the target's field. For the six clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this by nulling
 * the target's fields and detaching each stored listener, and it may run only once.
 */
package cn.welviren.club.ui.my.band.remind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.SwitchButton4iOS;

public class BandRemindSubActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private BandRemindSubActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's own
   * fields are nulled.
   */
  private View view7f0a0804;

  private View view7f0a005d;

  private View view7f0a005e;

  private View view7f0a0059;

  private View view7f0a005b;

  private View view7f0a005a;

  public BandRemindSubActivity_ViewBinding(BandRemindSubActivity target) {
    // Using the decor view lets the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BandRemindSubActivity_ViewBinding(final BandRemindSubActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and ButterKnife uses it in the
    // exception thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view7f0a0804 = view;
    // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title text and the title root only receive fields; no listener is attached to either.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // This switch also gets an OnCheckedChangeListener in init, so a tap reaches both
    // onViewClicked and onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.abrs_switch_button_call_phone, "field 'abrsSwitchButtonCallPhone' and method 'onViewClicked'");
    target.abrsSwitchButtonCallPhone = Utils.castView(view, R.id.abrs_switch_button_call_phone, "field 'abrsSwitchButtonCallPhone'", SwitchButton4iOS.class);
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abrs_switch_button_sms, "field 'abrsSwitchButtonSms' and method 'onViewClicked'");
    target.abrsSwitchButtonSms = Utils.castView(view, R.id.abrs_switch_button_sms, "field 'abrsSwitchButtonSms'", SwitchButton4iOS.class);
    view7f0a005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abrs_btn_band_remind_alarm_clock, "field 'abrsBtnBandRemindAlarmClock' and method 'onViewClicked'");
    target.abrsBtnBandRemindAlarmClock = Utils.castView(view, R.id.abrs_btn_band_remind_alarm_clock, "field 'abrsBtnBandRemindAlarmClock'", TextView.class);
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abrs_btn_band_remind_healthy, "field 'abrsBtnBandRemindHealthy' and method 'onViewClicked'");
    target.abrsBtnBandRemindHealthy = Utils.castView(view, R.id.abrs_btn_band_remind_healthy, "field 'abrsBtnBandRemindHealthy'", TextView.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abrs_btn_band_remind_app, "field 'abrsBtnBandRemindApp' and method 'onViewClicked'");
    target.abrsBtnBandRemindApp = Utils.castView(view, R.id.abrs_btn_band_remind_app, "field 'abrsBtnBandRemindApp'", TextView.class);
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment container is bound last and has no click listener.
    target.abrsRoot = Utils.findRequiredViewAsType(source, R.id.abrs_root, "field 'abrsRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BandRemindSubActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.abrsSwitchButtonCallPhone = null;
    target.abrsSwitchButtonSms = null;
    target.abrsBtnBandRemindAlarmClock = null;
    target.abrsBtnBandRemindHealthy = null;
    target.abrsBtnBandRemindApp = null;
    target.abrsRoot = null;

    // Detaching the listeners stops these views from holding a reference to the activity through
    // the click handlers.
    view7f0a0804.setOnClickListener(null);
    view7f0a0804 = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a005e.setOnClickListener(null);
    view7f0a005e = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
  }
}
