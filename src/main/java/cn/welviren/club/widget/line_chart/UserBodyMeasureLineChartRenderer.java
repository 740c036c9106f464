package cn.welviren.club.widget.line_chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import cn.welviren.club.utils.ViewUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 用户体测折线图渲染，x 为 4 的点以较大的圆环标出
 */
public class UserBodyMeasureLineChartRenderer extends LineChartRenderer {

    private static final String TAG = "UserBodyMeasureLineChar";

    /**
     * 每个数据集的圆点位图缓存
     */
    private HashMap<IDataSet, DataSetImageCache> mImageCaches = new HashMap<>();

    private Context context;

    /**
     * The context is kept to turn dp sizes into pixels while drawing.
     */
    public UserBodyMeasureLineChartRenderer(Context context, LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        // dotPaint is shared by every custom circle, so style and anti-aliasing are fixed here and
        // its color is set right before each draw.
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 点坐标
     */
    private float[] mCirclesBuffer = new float[2];

    @Override
    protected void drawCircles(Canvas c) {

        // The cache's fill() draws with mRenderPaint, so it must be in FILL style before any
        // bitmap is built below.
        mRenderPaint.setStyle(Paint.Style.FILL);

        float phaseY = mAnimator.getPhaseY();

        // One buffer is reused for every point to avoid allocating per entry.
        mCirclesBuffer[0] = 0;
        mCirclesBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            // Hidden sets, sets whose isDrawCirclesEnabled() is false and sets with no entries draw nothing.
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());


            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());


            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            boolean isDrawCircleHoleEnabled = dataSet.isDrawCircleHoleEnabled()
                    && circleHoleRadius < circleRadius
                    && circleHoleRadius > 0.f;
            // Hollow rings need both an enabled hole and getCircleHoleColor() equal to exactly 0x112233.
            boolean isChangeColor = isDrawCircleHoleEnabled && dataSet.getCircleHoleColor() == 0x112233;
            DataSetImageCache cache;
            if (mImageCaches.containsKey(dataSet)) {
                cache = mImageCaches.get(dataSet);
            } else {
                cache = new DataSetImageCache();
                mImageCaches.put(dataSet, cache);
            }


            // Bitmaps are redrawn only on first use or when the color count getCircleColorCount() differs from the
            // cached array length, so the hole and color flags take effect only then.
            boolean changeRequired = cache.init(dataSet);

            if (changeRequired) {
                cache.fill(dataSet, isDrawCircleHoleEnabled, isChangeColor);
            }

            BarLineScatterCandleBubbleRenderer.XBounds bounds = mXBounds;
            int range = bounds.range + bounds.min;

            // The bound is inclusive, so the loop visits bounds.range + 1 entries starting at
            // bounds.min.
            for (int j = bounds.min; j <= range; j++) {

                Entry e = dataSet.getEntryForIndex(j);

                // A missing entry ends the loop for this set instead of skipping one point.
                if (e == null)
                    break;

                mCirclesBuffer[0] = e.getX();
                // The second coordinate is scaled by phaseY before transforming, so the points
                // follow the animation phase.
                mCirclesBuffer[1] = e.getY() * phaseY;

                trans.pointValuesToPixel(mCirclesBuffer);

                // Failing isInBoundsRight() stops the loop, so later entries of this set are never checked.
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0]))
                    break;

                // Points failing isInBoundsLeft() or isInBoundsY() are skipped one at a time and the loop goes on.
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0])
                        || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1]))
                    continue;

                //画点
                if (isOnlyDrawRingDot) {
                    //渲染圆位图
                    dotPaint.setColor(Color.parseColor("#404250"));
                    // The backdrop is 1.5dp wider than circleRadius and drawn first, so it shows
                    // as a border around the bitmap drawn over it.
                    c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], circleRadius + ViewUtils.dp2px(context, 1.5f), dotPaint);
                    // getBitmap wraps j by the number of colors, so colors cycle along the
                    // entries.
                    Bitmap circleBitmap = cache.getBitmap(j);
                    if (circleBitmap != null) {
                        // Offsetting by circleRadius puts the bitmap's drawing center
                        // (circleRadius, circleRadius) on the point.
                        c.drawBitmap(circleBitmap, mCirclesBuffer[0] - circleRadius, mCirclesBuffer[1] - circleRadius, null);
                    }
                } else {
                    // In this mode entries whose getX() is 0 get no circle at all.
                    if (e.getX() != 0) {
                        if (e.getX() == 4) {
                            //x 为 4 的点画成较大的圆环
                            if (dataSet.getCircleColorCount() > 0) {
                                int circleColor = dataSet.getCircleColor(0);
                                dotPaint.setColor(circleColor);
                                // Largest first: each smaller fill covers the middle of the
                                // previous one, leaving a 1dp colored band (7.5 to 6.5dp), a 3dp
                                // gap in #404250 and a 3.5dp colored center. Reversing the order
                                // hides the inner circles.
                                c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], ViewUtils.dp2px(context, 7.5f), dotPaint);
                                dotPaint.setColor(Color.parseColor("#404250"));
                                c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], ViewUtils.dp2px(context, 6.5f), dotPaint);
                                dotPaint.setColor(circleColor);
                                c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], ViewUtils.dp2px(context, 3.5f), dotPaint);
                            }
                        } else {
                            dotPaint.setColor(Color.parseColor("#404250"));
                            c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], circleRadius + ViewUtils.dp2px(context, 1.5f), dotPaint);
                            Bitmap circleBitmap = cache.getBitmap(j);
                            if (circleBitmap != null) {
                                c.drawBitmap(circleBitmap, mCirclesBuffer[0] - circleRadius, mCirclesBuffer[1] - circleRadius, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 为 true 时所有点都画成普通圆点
     */
    private boolean isOnlyDrawRingDot = false;

    /**
     * 设置是否所有点都画成普通圆点
     */
    public void setOnlyDrawRingDot(boolean onlyDrawRingDot) {
        // Takes effect on the next draw of both circles and values.
        isOnlyDrawRingDot = onlyDrawRingDot;
    }

    private Paint dotPaint = new Paint();
    /**
     * Color for the value text above entries whose getX() is 4.
     */
    private int colorCurDotVal = Color.parseColor("#F9BB00");

    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {

            List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {

                ILineDataSet dataSet = dataSets.get(i);

                // Sets with no entries are skipped.
                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1)
                    continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                //值文字相对点的纵向偏移
                int valOffset = (int) (dataSet.getCircleRadius() * 2.0f);

                // valOffset is twice circleRadius truncated to int, halved when isDrawCirclesEnabled() is false, the
                // same case in which drawCircles draws nothing for the set; radius 4.6 gives 9,
                // then 4.
                if (!dataSet.isDrawCirclesEnabled()) {
                    valOffset = valOffset / 2;
                }

                mXBounds.set(mChart, dataSet);

                // positions holds x,y pairs, so pair j / 2 maps back to entry j / 2 + mXBounds.min
                // below.
                float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(),
                        mAnimator.getPhaseY(),
                        mXBounds.min,
                        mXBounds.max);

                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    // Same early stop as in drawCircles.
                    if (!mViewPortHandler.isInBoundsRight(x))
                        break;

                    if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsY(y)) {

                        Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);

                        if (dataSet.isDrawValuesEnabled()) {

                            if (isOnlyDrawRingDot) {
                                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - valOffset,
                                        dataSet.getValueTextColor(j / 2));
                            } else {
                                // The value sits 9.5dp above the point, 2dp clear of the 7.5dp
                                // outer ring, and uses colorCurDotVal instead of getValueTextColor(j / 2).
                                if (entry.getX() == 4) {
                                    //x 为 4 的点的值画在较大的圆环之上
                                    drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x,
                                            y - ViewUtils.dp2px(context, 9.5f),
                                            colorCurDotVal);
                                } else {
                                    drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - valOffset, dataSet.getValueTextColor(j / 2));
                                }
                            }
                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                            Drawable icon = entry.getIcon();

                            Utils.drawImage(
                                    c,
                                    icon,
                                    (int) (x + iconsOffset.x),
                                    (int) (y + iconsOffset.y),
                                    icon.getIntrinsicWidth(),
                                    icon.getIntrinsicHeight());
                        }
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }


    /**
     * Class representing the bitmap cache that is used for drawing the colored circles.
     * There is a bitmap and canvas for each dataset
     */
    private class DataSetImageCache {

        /**
         * Bitmap for drawing the circles onto
         */
        private Bitmap[] circleBitmaps;

        /**
         * Path for drawing circles
         */
        private Path mCirclePathBuffer = new Path();

        /**
         * Fills the cache with bitmaps for the given dataset.
         */
        protected void fill(ILineDataSet dataSet, boolean drawCircleHole, boolean isChangeColor) {

            int colorCount = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            //给圆点填充颜色，抽象成位图
            for (int i = 0; i < colorCount; i++) {

                Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                // The side is 2.1 times circleRadius, a little more than the diameter, truncated;
                // radius 10 gives 21×21 px.
                Bitmap circleBitmap = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);

                Canvas canvas = new Canvas(circleBitmap);
                // Stored by color index; getBitmap reads it modulo the array length.
                circleBitmaps[i] = circleBitmap;
                mRenderPaint.setColor(dataSet.getCircleColor(i));

                if (isChangeColor) {
                    //画成空心圆环
                    mCirclePathBuffer.reset();
                    // Outer circle clockwise, inner counter-clockwise: under the default non-zero
                    // fill rule the opposite winding leaves the inner disc empty, so the path
                    // fills as a ring.
                    mCirclePathBuffer.addCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius,
                            Path.Direction.CW);
                    mCirclePathBuffer.addCircle(
                            circleRadius,
                            circleRadius,
                            circleHoleRadius,
                            Path.Direction.CCW);
                    canvas.drawPath(mCirclePathBuffer, mRenderPaint);
                } else {
                    canvas.drawCircle(
                            circleRadius,
                            circleRadius,
                            circleRadius,
                            mRenderPaint);

                    // The hole is painted over the filled disc with mCirclePaintInner, whose color
                    // drawCircles sets from getCircleHoleColor() before fill runs.
                    if (drawCircleHole) {
                        canvas.drawCircle(
                                circleRadius,
                                circleRadius,
                                circleHoleRadius,
                                mCirclePaintInner);
                    }
                }
            }
        }

        /**
         * Returns the cached Bitmap at the given index.
         */
        protected Bitmap getBitmap(int index) {
            return circleBitmaps[index % circleBitmaps.length];
        }

        /**
         * Sets up the cache, returns true if a change of cache was required.
         */
        protected boolean init(ILineDataSet dataSet) {
            int size = dataSet.getCircleColorCount();
            boolean changeRequired = false;

            // A null array or a length change reallocates and forces fill(); an unchanged length
            // keeps the old bitmaps.
            if (circleBitmaps == null) {
                circleBitmaps = new Bitmap[size];
                changeRequired = true;
            } else if (circleBitmaps.length != size) {
                circleBitmaps = new Bitmap[size];
                changeRequired = true;
            }

            return changeRequired;
        }
    }
}
