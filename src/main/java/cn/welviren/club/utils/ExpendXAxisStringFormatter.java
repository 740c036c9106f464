/*
 * Labels chart x-axis positions with the dates from a list of trend beans. Each axis value is used
 * as an index into that list.
 */
package cn.welviren.club.utils;

import cn.welviren.club.bean.BodyDataTrendBean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;


import java.text.DecimalFormat;
import java.util.List;

public class ExpendXAxisStringFormatter implements IAxisValueFormatter {

    private static final String TAG = "ExpendXAxisStringFormat";

    private DecimalFormat df;
    private List<BodyDataTrendBean> list;

    public ExpendXAxisStringFormatter(List<BodyDataTrendBean> list) {
        this.list = list;
        df = new DecimalFormat("#######.##");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Negative positions have no bean, so they get an empty label.
        if (value < 0){
            return "";
        }
        try {
            // The cast truncates toward zero, so 2.7 reads index 2.
            String strDate = list.get((int) value).getDate();
            GzLog.e(TAG, "getFormattedValue: x轴 \n" + strDate);
            if (!strDate.equals("-")) {
                // Drops the first two characters of the date.
                return strDate.substring(2);
            } else {
                return "";
            }
        }catch (Exception e){
            GzLog.e(TAG, "getFormattedValue: x轴 异常 \n" + e.getMessage());
        }
        return "";
    }
}
