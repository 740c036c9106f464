/*
 * A horizontal gauge drawn in equal sections, one per DialStageBean, with a marker bitmap placed
 * by setMarkerValue. Each section has a colored line and a tip text below it. Every section except
 * the last also gets a grey dashed divider with a limit label above it. convertPercent maps the
 * marker value onto the bar using the first two stageLimit values. The text heights measured in
 * init set the layout in both onDraw and onMeasure. setData, setMarker and setMarkerValue each
 * store their value and call invalidate to redraw.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;

public class DialHorThreeStage extends View {
    private static final String TAG = "DialHorThreeStage";

    private Paint txtPaint;
    //画线
    private Paint linePaint;
    private Path dashPath;
    //指示器
    private Bitmap marker;
    //指示器位置
    private float markerValue = 0f;

    private List<DialStageBean> data;
    private Rect temp;
    /**
     * Height of a sample 9sp label, used as the baseline of the limit labels above the bar.
     */
    private int topTxtHeight;
    /**
     * Height of a sample 12sp label, used to put the tip text below the bar and to size the view.
     */
    private int bottomTxtHeight;


    public DialHorThreeStage(Context context) {
        this(context, null);
    }

    public DialHorThreeStage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialHorThreeStage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        temp = new Rect();
        txtPaint.setTextSize(ViewUtils.sp2px(getResources(), 9));
        txtPaint.getTextBounds("43.2kg", 0, 6, temp);
        topTxtHeight = temp.height();

        txtPaint.setTextSize(ViewUtils.sp2px(getResources(), 12));
        txtPaint.getTextBounds("正常", 0, 2, temp);
        bottomTxtHeight = temp.height();

        dashPath = new Path();
    }


    /**
     * The scale runs one gap beyond each side of the first two limits. For limits 18.5 and 24 the
     * gap is 5.5 and the range is 13 to 29.5, so a value of 21 gives (21 − 13) / 16.5 ≈ 0.485. The
     * result is not clamped, so it can be negative or above 1. With fewer than three entries the
     * result is 0. stageLimit must parse as a double, or parseDouble throws while drawing.
     */
    float convertPercent(int sectionWidth) {
        //小于0就啥都不显示
        if (markerValue <= 0) return 0f;
        //通过数据转换比例
        if (data != null && !data.isEmpty() && data.size() >= 3) {
            DialStageBean bean0 = data.get(0);
            DialStageBean bean1 = data.get(1);
            double limit0 = Double.parseDouble(bean0.stageLimit);
            double limit1 = Double.parseDouble(bean1.stageLimit);
            if (limit0 <= 0 || limit1 <= 0) {
                return 0f;
            }
            double detal = limit1 - limit0;
            double startLim = limit0 - detal;
            double endLim = limit1 + detal;
            double totalLength = endLim - startLim;
            double percent = (markerValue - startLim) / totalLength;
            return (float) percent;
        }
        return 0f;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        //数据为null，绘制默认指示器
        if (null == data || data.isEmpty()) {
            if (null != marker) {
                canvas.drawBitmap(marker, 0, viewHeight / 2 - marker.getHeight() / 2, txtPaint);
            }
            return;
        }
        //非首段线段左侧偏移
        int point = ViewUtils.dp2px(getResources(), 6);

        //分为三段
        int size = data.size();
        //间隔padding
        int paddin = ViewUtils.dp2px(getResources(), 3);
        //每段宽度
        int sectionWidth = viewWidth / data.size();
        // Integer division can leave up to size − 1 pixels unused at the right edge.
        for (int i = 0; i < size; i++) {
            DialStageBean bean = data.get(i);
            boolean isFinished = i == size - 1;
            boolean isStart = i == 0;
            //绘制线
            linePaint.setPathEffect(null);
            linePaint.setColor(bean.lineColor);
            linePaint.setStrokeWidth(ViewUtils.dp2px(getResources(), 3));
            // The first section starts half a marker width in and the last ends half a marker
            // width early, so a marker centered at either end stays inside the bar. Other sections
            // start 6dp after their boundary, which leaves a gap next to the divider.
            int linePaddinLeft = i * sectionWidth + (isStart ? (marker == null ? 0 : marker.getWidth() / 2) : point);
            float finStartX = linePaddinLeft;
            float finEndX = (i + 1) * sectionWidth - ((isFinished && marker != null) ? marker.getWidth() / 2 : 0);
            float finY = viewHeight / 2;
            canvas.drawLine(finStartX, finY, finEndX, finY, linePaint);
            //绘制区间文字
            txtPaint.setTextSize(ViewUtils.sp2px(getResources(), 12));
            float finTextWidth = txtPaint.measureText(bean.stageTip);
            String tip = bean.stageTip;
            // Centers the tip under the visible part of the line: the section midpoint, shifted
            // back by the 6dp offset.
            float textX0 = linePaddinLeft + (sectionWidth / 2) - finTextWidth / 2.0f - point;
            // This is the baseline, so adding bottomTxtHeight puts the whole tip text below the
            // bar, about 3dp under its center line.
            float textY0 = viewHeight / 2 + paddin / 2 + ViewUtils.dp2px(getResources(), 2) + bottomTxtHeight;
            canvas.drawText(tip, textX0, textY0, txtPaint);

            //分隔虚线 && 下边界
            if (!isFinished) {
                // The divider sits 3dp to the right of the boundary, in the middle of the 6dp gap.
                int dachX = (i + 1) * sectionWidth + point / 2;
                int dashStartY = viewHeight / 2 - ViewUtils.dp2px(getResources(), 5);
                int dashEndY = viewHeight / 2 + ViewUtils.dp2px(getResources(), 5);
                linePaint.setColor(0xff939393);
                linePaint.setStrokeWidth(1f);
                linePaint.setPathEffect(new DashPathEffect(new float[]{3, 3}, 0));
                dashPath.reset();
                dashPath.moveTo(dachX, dashStartY);
                dashPath.lineTo(dachX, dashEndY);
                canvas.drawPath(dashPath, linePaint);

                //下边界文字
                txtPaint.setTextSize(ViewUtils.sp2px(getResources(), 9));
                // stageShowLimit is set only by the four-argument constructor, and every entry
                // except the last has it measured and drawn here.
                float fittetx = txtPaint.measureText(bean.stageShowLimit);
                float fitx = dachX;
                canvas.drawText(bean.stageShowLimit, fitx - fittetx / 2, topTxtHeight, txtPaint);

            }

        }
        dashPath.close();

        //指示器
        if (marker != null) {
            int fWidth = sectionWidth * size;
            // Clamp position for values at or above the top of the range: the full bar width minus
            // half a marker width for each section after the first.
            int markValue = fWidth - marker.getWidth() / 2 * (size - 1);
            float percent = convertPercent(sectionWidth);
            GzLog.e(TAG, "onDraw: marker 比例\n" + percent);
            //marker小于0
            float start = 0f;
            if (percent <= 0) {
                start = 0f;
            } else {
                //超过最大值
                if (percent >= 1f && percent > 0) {
                    start = markValue;
                } else {
                    // Example: fWidth 999 and percent 0.485 give about 484.5; the bitmap is then
                    // drawn centered on that x.
                    start = (float) fWidth * percent;
                }
            }
            // A position of 0 or below is drawn with the bitmap's left edge at 0, not centered, so
            // the marker stays fully visible.
            canvas.drawBitmap(marker, start > 0 ? start - marker.getWidth() / 2 : start, viewHeight / 2 - marker.getHeight() / 2, txtPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With both sizes WRAP_CONTENT, the width is the screen width less 16dp on each side;
        // otherwise the default measurement applies.
        int fWidth = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getResources(), 16) * 2;
        // Height stack: top label, 3dp, marker height (8dp when no marker is set), 2dp, bottom
        // label.
        float fHeight = topTxtHeight + ViewUtils.dp2px(getResources(), 3) + (marker == null ? ViewUtils.dp2px(getResources(), 8) : marker.getHeight())
                + ViewUtils.dp2px(getResources(), 2) + bottomTxtHeight;

        ViewGroup.LayoutParams lps = getLayoutParams();
        if (lps.width == ViewGroup.LayoutParams.WRAP_CONTENT && lps.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(fWidth, (int) fHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After the view is detached the bitmap is recycled and cleared, so setMarker must be
        // called again before the view is reused to show a marker.
        if (marker != null) {
            marker.recycle();
            marker = null;
        }
    }

    public void setData(List<DialStageBean> data) {
        this.data = data;
        invalidate();
    }

    public void setMarker(int marker) {
        // Takes a drawable resource id and decodes it into a bitmap.
        this.marker = BitmapFactory.decodeResource(getResources(), marker);
        invalidate();
    }

    public void setMarkerValue(float markerValue) {
        this.markerValue = markerValue;
        invalidate();
    }

    //数据
    public static class DialStageBean {
        //线段颜色 色值 比如#0000ff
        public int lineColor;
        //区间显示文字
        public String stageTip;
        //区间限制值
        public String stageLimit;
        //区间下限显示文字
        public String stageShowLimit;

        public DialStageBean(int lineColor, String stageTip, String stageLimit) {
            this.lineColor = lineColor;
            this.stageTip = stageTip;
            this.stageLimit = stageLimit;
        }

        public DialStageBean(int lineColor, String stageTip, String stageLimit, String stageShowLimit) {
            this.lineColor = lineColor;
            this.stageTip = stageTip;
            this.stageLimit = stageLimit;
            this.stageShowLimit = stageShowLimit;
        }
    }
}
