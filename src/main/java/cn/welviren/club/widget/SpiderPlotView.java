/*
 * Draws a radar chart from a list of beans. setData copies the beans and decodes one dot bitmap
 * per bean into a parallel list, and onDraw reads both lists by the same index. onDraw places
 * every point with the shared angle helper, so the grid rings, spokes, score polygon, dots and
 * labels all sit on the same axes. Nothing is drawn with fewer than three beans, or when the view
 * is too small to leave room for the labels.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.welviren.club.bean.SpiderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜘蛛网 (雷达) 图: 每个 SpiderBean 一条轴, 第一条朝正上方, 顺时针排开; 分数 0~100 对应
 * 中心到最外圈. 画 4 圈网格和轴线, 分数连成的多边形半透明填充, 每个顶点画该项的圆点图
 * (dotResId, 没有时画实心圆), 轴的外端写项目名.
 * setData 之后调 update() 重画.
 */
public class SpiderPlotView extends View {

    /**
     * Score that reaches the outer ring; scores are clamped to 0..MAX_SCORE before scaling, so 50
     * lands at half the radius.
     */
    private static final float MAX_SCORE = 100f;
    /**
     * Number of evenly spaced grid rings: with radius 100 they sit at 25, 50, 75 and 100.
     */
    private static final int WEB_LEVELS = 4;

    private final List<SpiderBean> data = new ArrayList<>();
    /**
     * Parallel to data: entry i is the dot for bean i, or null when it has no dotResId; onDraw
     * indexes both lists together, so they must stay the same size.
     */
    private final List<Bitmap> dots = new ArrayList<>();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpiderPlotView(Context context) {
        this(context, null);
    }

    public SpiderPlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(dp(1));
        webPaint.setColor(0xFFE0E0E0);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(0x55FF6A00);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1.5f));
        linePaint.setColor(0xFFFF6A00);
        dotPaint.setColor(0xFFFF6A00);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null list clears the chart; the dot bitmaps are decoded here, on the calling thread, not
     * at draw time.
     */
    public void setData(List<SpiderBean> spiders) {
        data.clear();
        dots.clear();
        if (spiders != null) data.addAll(spiders);
        for (SpiderBean bean : data) {
            // A zero id still adds a null entry, so the index keeps matching the bean.
            dots.add(bean.dotResId != 0 ? BitmapFactory.decodeResource(getResources(), bean.dotResId) : null);
        }
    }

    public void update() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        // A polygon needs at least three axes; with fewer beans not even the grid is drawn.
        if (n < 3) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Margin of two text heights plus 8dp kept free around the web for labels; at 12dp text
        // that is 32dp.
        float labelSpace = textPaint.getTextSize() * 2 + dp(8);
        // The web fits the smaller half-dimension: a 300x200 px view at density 1 gives min(150,
        // 100) - 32 = 68.
        float radius = Math.min(cx, cy) - labelSpace;
        // A view too small for the label margin would give a zero or negative radius, so drawing
        // stops.
        if (radius <= 0) return;

        // 网格
        for (int level = 1; level <= WEB_LEVELS; level++) {
            float r = radius * level / WEB_LEVELS;
            Path web = new Path();
            for (int i = 0; i < n; i++) {
                // sin for x and minus cos for y put angle 0 straight up and turn clockwise, since
                // screen y grows downward.
                float x = cx + (float) (r * Math.sin(angle(i, n)));
                float y = cy - (float) (r * Math.cos(angle(i, n)));
                if (i == 0) web.moveTo(x, y);
                else web.lineTo(x, y);
            }
            web.close();
            canvas.drawPath(web, webPaint);
        }
        for (int i = 0; i < n; i++) {
            // One spoke per axis, from the centre to the outer ring.
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.sin(angle(i, n))),
                    cy - (float) (radius * Math.cos(angle(i, n))), webPaint);
        }

        // 分数区域
        float[] xs = new float[n];
        // Vertex positions are kept so the dots drawn below sit exactly on the polygon corners.
        float[] ys = new float[n];
        Path area = new Path();
        for (int i = 0; i < n; i++) {
            // Out-of-range scores are clamped so the polygon stays inside the web: 120 becomes
            // 100, -5 becomes 0.
            float score = Math.max(0f, Math.min(MAX_SCORE, data.get(i).score));
            float r = radius * score / MAX_SCORE;
            xs[i] = cx + (float) (r * Math.sin(angle(i, n)));
            ys[i] = cy - (float) (r * Math.cos(angle(i, n)));
            if (i == 0) area.moveTo(xs[i], ys[i]);
            else area.lineTo(xs[i], ys[i]);
        }
        area.close();
        // The same path is filled first and then stroked with the outline paint on top.
        canvas.drawPath(area, areaPaint);
        canvas.drawPath(area, linePaint);

        // 顶点圆点和名称
        float dotR = dp(5);
        for (int i = 0; i < n; i++) {
            SpiderBean bean = data.get(i);
            Bitmap dot = dots.get(i);
            if (dot != null) {
                // The bitmap is scaled into a 10dp square centred on the vertex, whatever its own
                // size.
                canvas.drawBitmap(dot, null, new RectF(xs[i] - dotR, ys[i] - dotR, xs[i] + dotR, ys[i] + dotR), null);
            } else {
                // The fallback dot is smaller than the bitmap square, with radius 3.5dp.
                canvas.drawCircle(xs[i], ys[i], dotR * 0.7f, dotPaint);
            }
            if (bean.name != null) {
                // Labels sit halfway into the label margin beyond the outer ring, on the axis
                // angle.
                float lr = radius + labelSpace / 2;
                float lx = cx + (float) (lr * Math.sin(angle(i, n)));
                // drawText puts the baseline at y, so adding a third of the text size moves the
                // text down toward the centre of that point.
                float ly = cy - (float) (lr * Math.cos(angle(i, n))) + textPaint.getTextSize() / 3;
                canvas.drawText(bean.name, lx, ly, textPaint);
            }
        }
    }

    private static double angle(int i, int n) {
        // Angle of axis i in radians, clockwise from up: with 5 axes, axis 1 is at 72 degrees.
        return 2 * Math.PI * i / n;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
