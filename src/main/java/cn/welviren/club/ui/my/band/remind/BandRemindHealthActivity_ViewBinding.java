/*
 * Connects the health alert screen's views to its fields and sends clicks on the back button and
 * both threshold rows to onViewClicked. unbind reverses every step. Views are looked up under the
 * window's decor view unless another root is passed to the second constructor. The two switches
 * are only bound here, and the activity sets their listeners itself.
 */
package cn.welviren.club.ui.my.band.remind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.SwitchButton4iOS;

public class BandRemindHealthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BandRemindHealthActivity target;

  private View viewLayoutTitleBtnBack;

  /**
   * These hold the clickable rows apart from the target's fields, so their listeners can still be
   * cleared after those fields are nulled.
   */
  private View viewAbrhSelectLongSetAlertRoot;

  private View viewAbrhSelectHeartRateAlarmRoot;

  public BandRemindHealthActivity_ViewBinding(BandRemindHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandRemindHealthActivity_ViewBinding(final BandRemindHealthActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view is not of the declared type, as
    // checked by castView or findRequiredViewAsType. A mismatched layout therefore fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not open the number wheel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.abrhSwitchLongSetAlert = Utils.findRequiredViewAsType(source, R.id.abrh_switch_long_set_alert, "field 'abrhSwitchLongSetAlert'", SwitchButton4iOS.class);
    target.abrhBtnSelectLongSetAlert = Utils.findRequiredViewAsType(source, R.id.abrh_btn_select_long_set_alert, "field 'abrhBtnSelectLongSetAlert'", TextView.class);
    // The row is both a click target and a field, since the activity shows or hides it from the
    // switches.
    view = Utils.findRequiredView(source, R.id.abrh_select_long_set_alert_root, "field 'abrhSelectLongSetAlertRoot' and method 'onViewClicked'");
    target.abrhSelectLongSetAlertRoot = Utils.castView(view, R.id.abrh_select_long_set_alert_root, "field 'abrhSelectLongSetAlertRoot'", LinearLayout.class);
    viewAbrhSelectLongSetAlertRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.abrhSwitchHeartRateAlarm = Utils.findRequiredViewAsType(source, R.id.abrh_switch_heart_rate_alarm, "field 'abrhSwitchHeartRateAlarm'", SwitchButton4iOS.class);
    target.abrhBtnSelectHeartRateAlarm = Utils.findRequiredViewAsType(source, R.id.abrh_btn_select_heart_rate_alarm, "field 'abrhBtnSelectHeartRateAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abrh_select_heart_rate_alarm_root, "field 'abrhSelectHeartRateAlarmRoot' and method 'onViewClicked'");
    target.abrhSelectHeartRateAlarmRoot = Utils.castView(view, R.id.abrh_select_heart_rate_alarm_root, "field 'abrhSelectHeartRateAlarmRoot'", LinearLayout.class);
    viewAbrhSelectHeartRateAlarmRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BandRemindHealthActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.abrhSwitchLongSetAlert = null;
    target.abrhBtnSelectLongSetAlert = null;
    target.abrhSelectLongSetAlertRoot = null;
    target.abrhSwitchHeartRateAlarm = null;
    target.abrhBtnSelectHeartRateAlarm = null;
    target.abrhSelectHeartRateAlarmRoot = null;

    // Removing the listeners drops their reference to the activity, so views that outlive the
    // screen do not keep it in memory.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewAbrhSelectLongSetAlertRoot.setOnClickListener(null);
    viewAbrhSelectLongSetAlertRoot = null;
    viewAbrhSelectHeartRateAlarmRoot.setOnClickListener(null);
    viewAbrhSelectHeartRateAlarmRoot = null;
  }
}
