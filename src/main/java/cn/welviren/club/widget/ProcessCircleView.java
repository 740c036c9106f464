/*
 * Draws a progress ring: a filled disc, a grey full circle, and a colored arc that grows clockwise
 * from the top by the fraction of value over DEF_MAX. A bold number, shrunk to fit the ring, sits
 * in the center with a small tip line below it. onMeasure fills rectF, the centered square inset
 * half a stroke, and copyRect, 3dp further in, and onDraw takes all positions from them. Only
 * setValue and setCircleBackground request a redraw; the other setters wait for the next frame. A
 * null center text skips both text lines.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

/**
 * @describe:      进度圆弧，功能：中间有数字，且可以变色
 */

public class ProcessCircleView extends View {


    private static final String TAG = "ProcessCircleView";
    //画弧线的画笔，画弧线加载色的画笔
    private Paint arcPaint, arcProcessPaint;
    //中间文本；中间小文本tip
    private String textCenter = "";
    /**
     * Empty by default so text measurement works before any setter; null is later replaced by a
     * space.
     */
    private String textCenterTip = "";
    //弧线绘制区域
    private RectF rectF, copyRect;
    //弧线开始角度和，结束（扫过）角度
    private float startAngle, endAngle;
    /**
     * 14dp in pixels, shared by both arc paints.
     */
    private int stroke_width;
    //当前显示的弧线
    private float currentFlag = 0.16f;
    //画笔的背景色
    private int color_arc, color_arc_run;
    private Paint circlePaint;
    /**
     * Reused for the bold center number's base settings and then for the 12sp tip.
     */
    private Paint centerTxtPaint;
    //画笔的中间背景色
    private int color_circle,color_center;
    /**
     * Copy resized by the fit loop so centerTxtPaint's own size is not touched.
     */
    private TextPaint centerTempPaint;
    //最大值
    private int DEF_MAX = 100;

    //默认显示尺寸的像素
    private int DEF_SIZE;
    /**
     * Scratch bounds reused for the number and then the tip.
     */
    private Rect tempRect;

    /**
     * The center number starts at 40sp and never shrinks below 15sp.
     */
    private final int DEF_CENTER_TXT_MAX_SIZE = ViewUtils.sp2px(getResources(), 40);
    private final int DEF_CENTER_TXT_MIN_SIZE = ViewUtils.sp2px(getResources(), 15);

    public ProcessCircleView(Context context) {
        this(context, null);
    }

    public ProcessCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Description   初始化
     */
    private void init(Context context) {
        //注意弧线的方向：0 在屏幕右侧
        startAngle = 270f;
        // A 360° sweep draws the full background ring; the progress arc's sweep is 360 times the
        // fraction, e.g. 0.25 ends at the 3 o'clock position.
        endAngle = 360f;
        // Side length used for any wrap_content dimension.
        DEF_SIZE = ViewUtils.dp2px(context.getResources(), 151);
        rectF = new RectF();
        copyRect = new RectF();
        tempRect = new Rect();
        stroke_width = ViewUtils.dp2px(getResources(), 14);
        color_arc = 0xFF808080;
        color_arc_run = 0xFFC9DF13;
        color_circle = getResources().getColor(R.color.color_grey_800);
        color_center=getResources().getColor(R.color.color_white);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke_width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcProcessPaint = new Paint();
        arcProcessPaint.setAntiAlias(true);
        arcProcessPaint.setStyle(Paint.Style.STROKE);
        arcProcessPaint.setStrokeWidth(stroke_width);
        arcProcessPaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        centerTxtPaint = new Paint();
        centerTxtPaint.setAntiAlias(true);

        centerTempPaint = new TextPaint();
    }

    public int getMaxValue() {
        return DEF_MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applied each frame so color setters take effect at the next redraw.
        arcPaint.setColor(color_arc);
        arcProcessPaint.setColor(color_arc_run);
        circlePaint.setColor(color_circle);

        //计算半径
        float radius = (rectF.right - rectF.left) / 2;
        //计算中心圆半径
        float circleCenterRadius=(copyRect.right - copyRect.left)/2;
        //外层多出圆的半径
        float withRadius=radius+stroke_width / 2;
        //正方形区域在视图中的偏移
        float offsetX = rectF.left - stroke_width / 2f;
        // With copyRect only 3dp inside rectF and a 14dp stroke centered on it, the ring's outer
        // edge sits 3dp inside the square, while the disc reaches the square's edge and shows as a
        // thin rim.
        float offsetY = rectF.top - stroke_width / 2f;

        //绘制的背景底部的圆
        canvas.drawCircle(offsetX + withRadius, offsetY + withRadius, withRadius, circlePaint);

        //绘制背景弧线
        canvas.drawArc(copyRect, startAngle, endAngle, false, arcPaint);

        //绘制加载弧线
        if (currentFlag != 0) {
            // Skipped at zero; a fraction above 1 sweeps past 360°, which drawArc draws as a full
            // circle.
            canvas.drawArc(copyRect, startAngle, endAngle * currentFlag, false, arcProcessPaint);
        }

        // This return happens before the tip is drawn, so a null number hides the tip as well.
        if (textCenter==null)
            return;

        //中心区域的粗体显示
        centerTxtPaint.setTypeface(Typeface.DEFAULT_BOLD);
        centerTxtPaint.setColor(color_center);
        //中心背景比较宽，需要自适应宽高
        centerTempPaint.set(centerTxtPaint);
        // The loop lowers the size 1px at a time until the number fits within the inner diameter
        // minus two strokes, stopping at 15sp.
        float defSize = DEF_CENTER_TXT_MAX_SIZE;
        centerTempPaint.setTextSize(defSize);

        while (centerTempPaint.measureText(textCenter) > circleCenterRadius * 2 - stroke_width * 2
                && defSize > DEF_CENTER_TXT_MIN_SIZE) {
            --defSize;
            centerTempPaint.setTextSize(defSize);
        }
        centerTempPaint.getTextBounds(textCenter, 0, textCenter.length(), tempRect);
        float bigTxtWidth=tempRect.width();
        // x puts the number's center on the disc center; the baseline is half the text height
        // below radius, which keeps the number near the middle.
        canvas.drawText(textCenter,0,textCenter.length(),
                offsetX+(radius-bigTxtWidth/2)+stroke_width/2f,
                offsetY+radius+tempRect.height()/2,
                centerTempPaint);

        // A single space keeps getTextBounds and drawText working when the tip was set to null.
        if (textCenterTip==null)
            textCenterTip=" ";

        centerTxtPaint.setColor(color_center);
        // The tip size is set after the number so the number's size search is not affected.
        centerTxtPaint.setTextSize(ViewUtils.sp2px(getResources(),12));
        //中心区域的小字提示
        centerTxtPaint.getTextBounds(textCenterTip, 0, textCenterTip.length(), tempRect);
        // Tip width centers it horizontally; its height spaces it about two heights plus 4dp below
        // the number's line.
        float layoutH = tempRect.height();
        float layoutW = tempRect.width();
        //绘制中心小字体区域-_-
        canvas.drawText(textCenterTip,0,textCenterTip.length(),
                offsetX+radius-layoutW/2+stroke_width/2f,
                offsetY+radius+tempRect.height()/3+layoutH*2+ ViewUtils.dp2px(getResources(),4),
                centerTxtPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //wrap_content 时使用默认尺寸
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(DEF_SIZE, DEF_SIZE);
            width = height = DEF_SIZE;
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(DEF_SIZE, height);
            width = DEF_SIZE;
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, DEF_SIZE);
            height = DEF_SIZE;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        int p = Math.min(width, height);
        //弧线边界，向内缩进半个线宽
        rectF.set(width / 2 - p / 2 + stroke_width / 2f,
                height / 2 - p / 2 + stroke_width / 2f,
                width / 2 + p / 2 - stroke_width / 2f,
                height / 2 + p / 2 - stroke_width / 2f);

        //中心圆形的离上下左右最小的宽度
        int minSpace=ViewUtils.dp2px(getResources(),3);
        //可以画布的范围是：弧线边界（rectF）去掉这个距离
        copyRect.top = rectF.top + minSpace;
        // The inset is a fixed 3dp rather than half the stroke, so the arcs' centerline sits 3dp
        // inside rectF.
        copyRect.left = rectF.left + minSpace;
        copyRect.right = rectF.right - minSpace;
        copyRect.bottom = rectF.bottom - minSpace;
    }

    //----------------------------------------------------------------

    public void setColor_arc(int color_arc) {
        // No redraw is requested; use setCircleBackground for an immediate change to the disc
        // color.
        this.color_arc = color_arc;
    }

    public void setColor_arc_run(int color_arc_run) {
        this.color_arc_run = color_arc_run;
    }

    public void setColor_circle(int color_circle) {
        this.color_circle = color_circle;
    }

    public void setMaxValue(int maxValue) {
        // Only affects later setValue calls; the current fraction keeps the old max.
        DEF_MAX = maxValue;
    }

    //设置圆弧中心文本
    public void setTxtCenter(int value) {
        setTxtCenter(String.valueOf(value));
    }

    public void setTxtCenter(String text) {
        this.textCenter = text;
    }

    //圆弧中心小字提示
    public void setTxtCenterTip(String tip) {
        this.textCenterTip = tip;
    }

    /**
     * Same field as setColor_circle, but this also posts a redraw.
     */
    public void setCircleBackground(int color){
        this.color_circle = color;
        postInvalidate();
    }

    public void setValue(float value) {
        // There is no range check: values above the max give a full ring, and negative values give
        // a counter-clockwise sweep.
        currentFlag = (value / (DEF_MAX));
        postInvalidate();
    }
}
