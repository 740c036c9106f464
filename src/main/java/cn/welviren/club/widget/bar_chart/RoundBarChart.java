/*
 * Subclass of BarChart that changes two things: it prepends each page of items in reverse order,
 * and it draws each bar with only its top corners rounded.
 */
package cn.welviren.club.widget.bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

/**
 * 圆头柱子的 BarChart, 用于分页加载的数据: setList 把新的一页 (按新到旧排列) 倒过来加到图表
 * 最左边, 所以位置 0 是最早加载的最后一条, 最右边是最新的一条; 调用方先用 setCurrentIndex
 * 把选中位置挪过新加的柱子数, 选中的柱子就不变. 清空用 getList().clear().
 */
public class RoundBarChart extends BarChart {

    public RoundBarChart(Context context) {
        super(context);
    }

    public RoundBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setList(List<? extends PartModel> items) {
        if (items != null) {
            // Inserting each item at index 0 reverses the page, so a page [c, b, a] ends up as a,
            // b, c at the front, ahead of the bars already there.
            for (PartModel p : items) list.add(0, p);
        }
        afterDataChanged();
    }

    @Override
    protected void drawBar(Canvas canvas, RectF r, Paint paint) {
        // The radius is capped by half the width and by the height, so corners never overlap. A
        // bar 20 wide and 6 tall gets radius 6.
        float radius = Math.min(r.width() / 2, r.height());
        Path path = new Path();
        // 只有柱顶是圆角
        path.addRoundRect(r, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
