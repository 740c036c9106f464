/*
 * Draws a goal-rate gauge: a filled disc, a grey open arc with its gap near the bottom, a colored
 * arc over it for progress, and a caption drawn in that gap. It also draws a small tip line and a
 * large bold value inside the ring. onMeasure must run before onDraw because it fills rectF, the
 * square inset by half a stroke, and copyRect, inset by another half stroke, which all drawing
 * math uses. setValue turns a value into the fraction currentFlag of DEF_MAX and asks for a
 * redraw. The other setters only store values, which appear at the next redraw. The big text is
 * shrunk one pixel at a time until it fits inside the ring.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

import java.util.Locale;

/**
 * @describe: 目标达成率的圆弧进度
 */

public class ProcessArcView extends View {


    private static final String TAG = "ProcessArcView";
    //画弧线的画笔，画弧线加载色的画笔，文字底部显示的
    private Paint arcPaint, arcProcessPaint, btmTxtPaint;
    //文字底部显示的
    private CharSequence text;
    /**
     * Null is replaced by a single space in onDraw so bounds can still be measured.
     */
    private String textCenterTip;
    /**
     * When null, onDraw stops after the tip and no big text is drawn.
     */
    private String textCenter;
    //弧线绘制区域
    private RectF rectF, copyRect;
    //弧线开始角度和，结束（扫过）角度
    private float startAngle, endAngle;
    /**
     * 6dp in pixels; sets both arc strokes and the insets between rectF, copyRect and the square.
     */
    private int stroke_width;
    //当前显示的弧线
    private float currentFlag = 0.16f;
    private int color_txt;
    //画笔的背景色
    private int color_arc, color_arc_run;
    /**
     * centerTxtPaint is reused per frame: default typeface at 12sp for the tip, then bold as the
     * base for the big text.
     */
    private Paint circlePaint, centerTxtPaint;
    //画笔的中间背景色
    private int color_circle,color_center;
    /**
     * A copy of centerTxtPaint whose size is changed by the fit loop, so the tip paint keeps its
     * own settings.
     */
    private TextPaint centerTempPaint;
    //最大值
    private int DEF_MAX = 100;

    //默认显示尺寸的像素
    private int DEF_SIZE;
    private Context context;
    /**
     * Scratch rectangle filled by getTextBounds for the tip and then the big text.
     */
    private Rect tempRect;

    /**
     * Bounds for the big-text fit loop: it starts at 50sp and never shrinks below 15sp.
     */
    private final int DEF_CENTER_TXT_MAX_SIZE = ViewUtils.sp2px(getResources(), 50);
    private final int DEF_CENTER_TXT_MIN_SIZE = ViewUtils.sp2px(getResources(), 15);

    public ProcessArcView(Context context) {
        this(context, null);
    }

    public ProcessArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Description   初始化
     */
    private void init(Context context) {
        // Canvas angles start at the right and grow clockwise; starting at 117° and sweeping 305°
        // ends at 62°, leaving a 55° gap around the bottom where the caption goes.
        startAngle = 117f;
        endAngle = 305f;
        this.context = context;
        // Side length used for any wrap_content dimension in onMeasure.
        DEF_SIZE = ViewUtils.dp2px(context.getResources(), 135);
        rectF = new RectF();
        copyRect = new RectF();
        tempRect = new Rect();
        stroke_width = ViewUtils.dp2px(getResources(), 6);
        color_arc = getResources().getColor(R.color.color_grey_900);
        color_arc_run = getResources().getColor(R.color.color_main_theme);
        color_txt = Color.parseColor("#dfdddd");
        color_circle = getResources().getColor(R.color.color_grey_800);
        color_center=getResources().getColor(R.color.color_white);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke_width);
        // Round caps give both arc ends rounded tips; both arc paints use the same width so the
        // progress arc covers the background arc exactly.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcProcessPaint = new Paint();
        arcProcessPaint.setAntiAlias(true);
        arcProcessPaint.setStyle(Paint.Style.STROKE);
        arcProcessPaint.setStrokeWidth(stroke_width);
        arcProcessPaint.setStrokeCap(Paint.Cap.ROUND);

        btmTxtPaint = new Paint();
        btmTxtPaint.setAntiAlias(true);
        btmTxtPaint.setTextSize(ViewUtils.sp2px(getResources(), 13));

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

    public CharSequence getTxtTip() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colors are applied on every draw so values stored by the setters take effect on the next
        // frame.
        arcPaint.setColor(color_arc);
        btmTxtPaint.setColor(color_txt);
        arcProcessPaint.setColor(color_arc_run);
        circlePaint.setColor(color_circle);

        //计算半径
        float radius = (rectF.right - rectF.left) / 2;
        //计算中心圆半径
        float circleCenterRadius=(copyRect.right - copyRect.left)/2;
        //外层多出圆的半径
        float withRadius=radius+stroke_width / 2;
        //正方形区域左上角相对视图的偏移
        float offsetX = rectF.left - stroke_width / 2f;
        // offsetX/offsetY is the top-left of the measured square, so offset plus withRadius is its
        // center. Example: a 405px square with an 18px stroke gives rectF (9,9,396,396), radius
        // 193.5, withRadius 202.5, offset 0, so the disc fills the square.
        float offsetY = rectF.top - stroke_width / 2f;

        //绘制的背景底部的圆
        canvas.drawCircle(offsetX + withRadius, offsetY + withRadius, withRadius, circlePaint);
        //绘制底部文字
        if (!TextUtils.isEmpty(text)) {
            // The text width is measured so the caption can be centered on the disc's x center.
            float v = btmTxtPaint.measureText(text.toString());
            // Centers the text horizontally; the stroke_width/2 shift matches the circle center at
            // offsetX + withRadius.
            float x = offsetX + radius - v / 2 + stroke_width/2f;
            // The baseline sits stroke_width/3 (integer division) above rectF.bottom, inside the
            // arc's bottom gap.
            canvas.drawText(text.toString(), x, rectF.bottom - stroke_width / 3, btmTxtPaint);
        }

        //绘制背景弧线
        canvas.drawArc(copyRect, startAngle, endAngle, false, arcPaint);
        //绘制加载弧线
        if (currentFlag != 0) {
            // The sweep scales with the fraction, e.g. value 50 of max 100 sweeps 152.5° of the
            // 305°; before any setValue the 0.16 default sweeps 48.8°.
            canvas.drawArc(copyRect, startAngle, endAngle * currentFlag, false, arcProcessPaint);
        }

        //中心区域的小字提示
        centerTxtPaint.setColor(color_center);
        // The typeface is reset here because the bold face set for the big text on the last frame
        // would otherwise still apply.
        centerTxtPaint.setTypeface(Typeface.DEFAULT);
        if (textCenterTip==null){
            textCenterTip=" ";
        }
        // The size is set before getTextBounds so the measured tip height and width match what is
        // drawn.
        centerTxtPaint.setTextSize(ViewUtils.sp2px(getResources(),12));
        centerTxtPaint.getTextBounds(textCenterTip, 0, textCenterTip.length(), tempRect);
        float layoutH = tempRect.height();
        float layoutW = tempRect.width();

        //绘制小字体距离中心的长度
        double pow1 = Math.pow(withRadius, 2);
        // li is how far below the disc's top a horizontal chord as wide as the tip lies: R -
        // sqrt(R² - (w/2)²). Example: R 202.5 and w 100 give about 202.5 - 196.2 = 6.3px, and the
        // tip baseline goes lower by that plus two tip heights.
        double pow2 = Math.pow(layoutW / 2, 2);
        double pow3 = Math.sqrt(pow1 - pow2);
        double li = withRadius-Math.abs(pow3);

        //小字体所在Y坐标
        float tipCenterY =copyRect.top+stroke_width+(float) li+ layoutH*2;
        //绘制中心小字体区域-_-
        canvas.drawText(textCenterTip,0,textCenterTip.length(),
                offsetX+radius-layoutW/2+stroke_width/2f,tipCenterY,centerTxtPaint);
        // Arcs, caption and tip are already drawn, so a null center text only leaves the middle
        // empty.
        if (textCenter==null)
            return;
        //绘制中心大字体区域（粗体）
        centerTxtPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The fit search starts from the bold center paint's settings but changes only the copy.
        centerTempPaint.set(centerTxtPaint);
        //这里需要自适应宽高
        float defSize = DEF_CENTER_TXT_MAX_SIZE;
        centerTempPaint.setTextSize(defSize);

        // The size drops 1px per pass from 50sp while the text is wider than the inner diameter
        // minus two strokes, e.g. 369 - 36 = 333px, and stops at 15sp even if it still overflows.
        while (centerTempPaint.measureText(textCenter) > circleCenterRadius * 2 - stroke_width * 2
                && defSize > DEF_CENTER_TXT_MIN_SIZE) {
            --defSize;
            centerTempPaint.setTextSize(defSize);
        }
        // Bounds are taken at the final size so the horizontal centering uses the real glyph
        // width.
        centerTempPaint.getTextBounds(textCenter, 0, textCenter.length(), tempRect);
        float bigTxtWidth=tempRect.width();

        //计算文字区域位置
        float bigTxtSpace=rectF.bottom - stroke_width / 3+30-tipCenterY;
        // The baseline goes halfway between the tip baseline and a point 30px below the caption
        // baseline.
        canvas.drawText(textCenter,0,textCenter.length(),
                (offsetX+radius-bigTxtWidth/2),
                tipCenterY+bigTxtSpace/2,
                centerTempPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are the starting width and height; any wrap_content axis is then replaced
        // by DEF_SIZE.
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
            // With no wrap_content the default measurement applies, while width/height keep the
            // spec sizes for the geometry below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // The drawing is a centered square of side p inset half a stroke, e.g. 405x300 gives p 300
        // and rectF (61,9,343,291) with an 18px stroke.
        int p = Math.min(width, height);
        rectF.set(width / 2 - p / 2 + stroke_width / 2f,
                height / 2 - p / 2 + stroke_width / 2f,
                width / 2 + p / 2 - stroke_width / 2f,
                height / 2 + p / 2 - stroke_width / 2f);

        // copyRect is another half stroke inside rectF, so arcs stroked on it stay within rectF
        // and the inner diameter gives the text-fit limit.
        copyRect.top = rectF.top + stroke_width / 2;
        copyRect.left = rectF.left + stroke_width / 2;
        copyRect.right = rectF.right - stroke_width / 2;
        copyRect.bottom = rectF.bottom - stroke_width / 2;
    }

    //----------------------------------------------------------------

    public void setColor_arc(int color_arc) {
        // Stored only; no redraw is requested, so the new color shows at the next onDraw.
        this.color_arc = color_arc;
    }

    public void setColor_arc_run(int color_arc_run) {
        this.color_arc_run = color_arc_run;
    }

    public void setColor_circle(int color_circle) {
        this.color_circle = color_circle;
    }

    public void setColor_txt(int color_txt) {
        this.color_txt = color_txt;
    }

    public void setMaxValue(int maxValue) {
        // currentFlag is not recomputed here, so call this before setValue; a max of 0 makes the
        // next fraction infinite or NaN.
        DEF_MAX = maxValue;
    }

    //设置圆弧中心文本
    public void setTxtCenter(int value) {
        // The int is shown as its decimal string.
        setTxtCenter(String.valueOf(value));
    }

    public void setTxtCenter(String text) {
        this.textCenter = text;
    }

    //圆弧中心小字提示
    public void setTxtCenterTip(String tip) {
        this.textCenterTip = tip;
    }

    public void setTxtTip(CharSequence text) {
        this.text = text;
    }

    public void setValue(float value) {
        // Values above the max throw, but there is no lower bound, so a negative value gives a
        // negative sweep.
        if (value > DEF_MAX)
            throw new IllegalArgumentException(String.format(Locale.getDefault(),
                    "DEF_MAX[%d] must be more than currentValue[%f] !!!", DEF_MAX, value));

        // Example: max 100 and value 75 give 0.75, which sweeps 228.75°.
        currentFlag = (value / (DEF_MAX));
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }

    //----------------------------------------------------------------

}
