/*
 * Draws a ring-shaped "rose" chart of body-composition values inside a custom View, with a
 * labelled marker line per slice and a fixed two-line title in the middle. setData copies the
 * slices and triggers a redraw. onDraw then resets the shared bounding rectangle, draws every
 * sector (each later one inset a little more), covers the middle with a white disc and writes the
 * centre titles. pieChartCircleRectF and mTextPaint are shared scratch state, resized and
 * recoloured between steps, so each drawing step sets the text size and colour it needs before
 * drawing.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GzBodyMeasureRoseLeafPieChart extends View
{
    private float pieChartCircleRadius = 100;
    private float mTextSize = 14;//sp
    private float mTextWidth;
    private float mTextHeight;
    private float textBottom;
    private TextPaint mTextPaint;

    /**
     * Shared bounds of the full-size pie; drawAllSectors insets it per slice and must reset it
     * afterwards.
     */
    private RectF pieChartCircleRectF = new RectF();
    /**
     * Scratch rectangle reused by every getTextBounds call; its contents are valid only until the
     * next measurement.
     */
    private Rect calculRect = new Rect();
    private List<PieceDataHolder> pieceDataHolders = new ArrayList<>();
    private Paint paintCenterCircle = new Paint();
    /**
     * Holds the value of the first slice passed to setData; the drawing code shown does not read
     * it.
     */
    private float maxValue = 0;
    private float markerLineLength = 60;

    public GzBodyMeasureRoseLeafPieChart(Context context)
    {
        super(context);
        init(null, 0);
    }

    public GzBodyMeasureRoseLeafPieChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public GzBodyMeasureRoseLeafPieChart(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * The result is truncated to an int, so fractional pixels are dropped, e.g. 5.5 dp at density
     * 2.0 gives 11.
     */
    private int sp2px(float spVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }

    private int dp2px(float dpVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    /**
     * Sets the default radius (80 dp), label size and marker-line length in pixels, and configures
     * the left-aligned anti-aliased text paint and the white centre paint.
     */
    private void init(AttributeSet attrs, int defStyle)
    {
        pieChartCircleRadius = dp2px(80f);
        mTextSize = sp2px(13f);
        markerLineLength = dp2px(14f);

        //Text
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        //paint for center
        paintCenterCircle.setAntiAlias(true);
        paintCenterCircle.setColor(Color.WHITE);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Applies mTextSize to the paint and caches the resulting line height and bottom offset.
     */
    private void invalidateTextPaintAndMeasurements()
    {
        mTextPaint.setTextSize(sp2px(mTextSize));
        Paint.FontMetrics pfm = mTextPaint.getFontMetrics();
        mTextHeight = pfm.descent - pfm.ascent;
        textBottom = pfm.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Recomputed on every draw so the pie stays centred after a size change.
        initPieChartCircleRectF();

        // 1. draw sectors
        drawAllSectors(canvas);

        // 2. draw pie center
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, pieChartCircleRadius * 0.6f, paintCenterCircle);

        // 3. draw pie center texts
        drawCenter(canvas);
    }

    /**
     * Splits 360 degrees in proportion to each value, starting at 45 degrees (clockwise from 3
     * o'clock). With values 30 and 70 the first slice spans 45–153 degrees and the second 153–405
     * degrees. An empty list draws nothing.
     */
    private void drawAllSectors(Canvas canvas)
    {
        float currentStartAngle;
        float angleLength;
        float passedMark = 0;
        float totalMark = 0;
        for (PieceDataHolder holder : pieceDataHolders)
        {
            totalMark += holder.value;
        }

        for (int i = 0; i < pieceDataHolders.size(); i++)
        {
            PieceDataHolder holder = pieceDataHolders.get(i);
            currentStartAngle = passedMark / totalMark * 360 + 45f;
            passedMark += holder.value;
            angleLength = holder.value / totalMark * 360;
            // each following sector is drawn a little smaller
            float gap = dp2px(5f) * i;
            pieChartCircleRectF.set(
                    pieChartCircleRectF.left + gap,
                    pieChartCircleRectF.top + gap,
                    pieChartCircleRectF.right - gap,
                    pieChartCircleRectF.bottom - gap
            );
            drawSector(canvas, holder.color, currentStartAngle, angleLength);
            // Resets the bounds so the next slice's inset starts from the full-size rectangle
            // rather than accumulating.
            initPieChartCircleRectF();
            // The marker points at the slice's middle angle, e.g. 99 degrees for a 45–153 slice.
            drawMarkerLineAndText(canvas, holder.color, currentStartAngle + angleLength / 2, holder.marker, holder.value, holder.scope, holder.isOverRange);
        }
    }

    protected void drawSector(Canvas canvas, int c, float startingAngle, float angleLength)
    {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(c);
        canvas.drawArc(pieChartCircleRectF, startingAngle, angleLength, true, paint);
    }

    //在扇形外沿画线标注
    protected void drawMarkerLineAndText(Canvas canvas, int c, float startingAngle, String markerText, float value, String scope, boolean isOverRange)
    {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(c);
        Path path = new Path();
        path.close();

        path.moveTo(getWidth() / 2f, getHeight() / 2f);
        // The end point lies markerLineLength beyond the pie radius, using the View centre
        // truncated to whole pixels.
        float x1 = (float) ((getWidth() / 2) + (markerLineLength + pieChartCircleRadius) * Math.cos(Math.toRadians(startingAngle)));
        float y1 = (float) ((getHeight() / 2) + (markerLineLength + pieChartCircleRadius) * Math.sin(Math.toRadians(startingAngle)));
        path.lineTo(x1, y1);
        int lineLengthDv = 20;
        float x2;
        //left side
        if (270 > startingAngle && startingAngle > 90)
        {
            x2 = x1 - lineLengthDv;
        } else
        {
            x2 = x1 + lineLengthDv;
        }
        path.lineTo(x2, y1);

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x2, y1, dp2px(3), paint);

        paint.setStyle(Paint.Style.STROKE);

        //text
        mTextPaint.setTextSize(sp2px(14));
        // Measured only to get the combined width and height of the "marker value" label at 14 sp.
        String showContent = markerText + " " + value;

        mTextPaint.getTextBounds(showContent, 0, showContent.length(), calculRect);
        float txtHeight = calculRect.height();
        float txtWidth = calculRect.width();

        mTextPaint.getTextBounds(" ", 0, 1, calculRect);
        float spaceWidth = mTextPaint.measureText(" ");

        mTextPaint.setTextSize(sp2px(12));
        mTextPaint.getTextBounds(scope, 0, scope.length(), calculRect);
        float subTxtWidth = calculRect.width();
        float subTxtHeight = calculRect.height();
        if (270 > startingAngle && startingAngle > 90)
        {
            //位置在左侧
            mTextPaint.setTextSize(sp2px(14));
            // On the left, the label is right-aligned against the dot: the name starts one full
            // label width plus 5.5 dp left of x2, and the value is placed so it ends 5.5 dp before
            // x2.
            float cx = x2 - txtWidth - dp2px(5.5f);
            // Lowering the baseline by 40% of the text height roughly centres the label vertically
            // on the tail line.
            float cy = y1 + (txtHeight * 0.4f);
            mTextPaint.setColor(Color.parseColor("#414141"));
            canvas.drawText(markerText, cx, cy, mTextPaint);
            // Values flagged as out of range are drawn in a different colour from the name.
            mTextPaint.setColor(Color.parseColor(isOverRange ? "#FF7E77" : "#414141"));
            canvas.drawText(String.valueOf(value), x2 - dp2px(5.5f) - mTextPaint.measureText(String.valueOf(value)), cy, mTextPaint);

            mTextPaint.setTextSize(sp2px(12));
            mTextPaint.setColor(Color.parseColor("#9B9B9B"));
            // The scope line is placed 2 dp plus its own height below the main label and
            // right-aligned with it.
            canvas.drawText(scope, x2 - dp2px(5.5f) - subTxtWidth, cy + (+dp2px(2f) + subTxtHeight), mTextPaint);
        } else
        {
            //位置在右侧
            mTextPaint.setTextSize(sp2px(14));
            float cx = x2 + dp2px(5.5f);
            float cy = y1 + (txtHeight * 0.4f);
            mTextPaint.setColor(Color.parseColor("#414141"));
            canvas.drawText(markerText, cx, cy, mTextPaint);
            mTextPaint.setColor(Color.parseColor(isOverRange ? "#FF7E77" : "#414141"));
            // On the right, the value starts after the measured name plus one space width, so its
            // position follows the name's length.
            canvas.drawText(String.valueOf(value), cx + mTextPaint.measureText(markerText) + spaceWidth, cy, mTextPaint);

            mTextPaint.setTextSize(sp2px(12));
            mTextPaint.setColor(Color.parseColor("#9B9B9B"));
            canvas.drawText(scope, cx, cy + (+dp2px(2f) + subTxtHeight), mTextPaint);
        }
    }

    private void initPieChartCircleRectF()
    {
        // Centres a square of side twice the radius in the View.
        pieChartCircleRectF.left = (getWidth() / 2f) - pieChartCircleRadius;
        pieChartCircleRectF.top = (getHeight() / 2f) - pieChartCircleRadius;
        pieChartCircleRectF.right = pieChartCircleRectF.left + (pieChartCircleRadius) * 2;
        pieChartCircleRectF.bottom = pieChartCircleRectF.top + (pieChartCircleRadius) * 2;
    }

    //绘制扇形图中心
    private void drawCenter(Canvas c)
    {
        String titleCn = "人体成分";
        String titleEn = "Body composition";

        mTextPaint.setTextSize(sp2px(19));
        mTextPaint.getTextBounds(titleCn, 0, titleCn.length(), calculRect);
        float cnW = calculRect.width();

        mTextPaint.setTextSize(sp2px(10));
        mTextPaint.getTextBounds(titleEn, 0, titleEn.length(), calculRect);
        float enW = calculRect.width();
        float enH = calculRect.height();

        int dv = dp2px(2);

        mTextPaint.setTextSize(sp2px(19));
        mTextPaint.setColor(Color.parseColor("#414141"));
        c.drawText(titleCn, (getWidth() / 2f - cnW / 2), (getHeight() / 2f) - dv / 2f, mTextPaint);
        mTextPaint.setTextSize(sp2px(10));
        mTextPaint.setColor(Color.parseColor("#C0B6B6"));
        // Adding enH puts the smaller text's baseline so that its top sits about 1 dp below the
        // centre line.
        c.drawText(titleEn, (getWidth() / 2f - enW / 2), ((getHeight() / 2f) + (dv / 2f) + enH), mTextPaint);
    }

    /**
     * Replaces the slices with copies of the given list's elements and redraws. A null list keeps
     * the old slices but still invalidates. Slices are drawn in list order; the list is not sorted
     * here.
     */
    public void setData(List<PieceDataHolder> dataHolders)
    {
        if (dataHolders != null)
        {
            this.pieceDataHolders.clear();
            this.pieceDataHolders.addAll(dataHolders);
            if (!pieceDataHolders.isEmpty())
            {
                this.maxValue = pieceDataHolders.get(0).value;
            }
        }
        invalidate();
    }

    /**
     * One slice: its value sets the sweep, color paints both sector and marker, marker and scope
     * are the two label lines, and isOverRange switches the value's text colour.
     */
    public static final class PieceDataHolder implements Comparable<PieceDataHolder>
    {
        private float value;
        private int color;
        private String marker;
        private String scope;
        private boolean isOverRange;//是否超出上下限

        public PieceDataHolder(float value, int color, String marker, String scope)
        {
            this.value = value;
            this.color = color;
            this.marker = marker;
            this.scope = scope;
        }

        public PieceDataHolder(float value, int color, String marker, String scope, boolean isOverRange)
        {
            this.value = value;
            this.color = color;
            this.marker = marker;
            this.scope = scope;
            this.isOverRange = isOverRange;
        }

        /**
         * Orders slices by ascending value.
         */
        @Override
        public int compareTo(PieceDataHolder o)
        {
            return Float.compare(this.value, o.value);
        }
    }

    /**
     * Does not call invalidate, so the new length shows at the next redraw.
     */
    public void setMarkerLineLength(int markerLineLength)
    {
        this.markerLineLength = markerLineLength;
    }

    public void setPieChartCircleRadius(int pieChartCircleRadius)
    {
        this.pieChartCircleRadius = pieChartCircleRadius;
        invalidate();
    }

    public float getTextSize()
    {
        return mTextSize;
    }

    /**
     * The value is converted from sp again inside invalidateTextPaintAndMeasurements; the label
     * drawing code sets its own sizes.
     */
    public void setTextSize(float textSize)
    {
        mTextSize = textSize;
        invalidateTextPaintAndMeasurements();
    }
}
