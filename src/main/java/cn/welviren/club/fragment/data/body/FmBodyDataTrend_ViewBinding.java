/*
 * Binds the line chart field of FmBodyDataTrend from the root view at construction and clears it
 * on unbind. findRequiredViewAsType fails if the id is missing or the view has another type, and a
 * second unbind throws IllegalStateException.
 */
package cn.welviren.club.fragment.data.body;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;

import com.github.mikephil.charting.charts.GzLineChart;

public class FmBodyDataTrend_ViewBinding implements Unbinder {
  private FmBodyDataTrend target;

  public FmBodyDataTrend_ViewBinding(FmBodyDataTrend target, View source) {
    this.target = target;

    target.layoutFmBodyDataTrendLineChart = Utils.findRequiredViewAsType(source, R.id.layout_fm_body_data_trend_line_chart, "field 'layoutFmBodyDataTrendLineChart'", GzLineChart.class);
  }

  @Override
  public void unbind() {
    FmBodyDataTrend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmBodyDataTrendLineChart = null;
  }
}
