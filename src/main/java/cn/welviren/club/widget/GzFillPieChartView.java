/*
 * Draws a four-slice pie chart with a circular wave-filled centre and text labels, layered in a
 * fixed order on each onDraw. setData, setTxtCenter, setWaterLevelRatio and setWaveRotate store
 * state that the draw passes read; each slice's rect is rewritten every frame, first for the inset
 * pie and then, for the largest slice, at the full width. The wave is one bitmap built once in
 * init and wrapped in a BitmapShader. Its local matrix is rebuilt per frame from waveShiftRatio,
 * waterLevelRatio and waveDegress, which two ObjectAnimators drive by property name.
 */
package cn.welviren.club.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import cn.welviren.club.R;
import cn.welviren.club.bean.PieChartListBean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 描述:水滴状 饼状图
 */
public class GzFillPieChartView extends View {

    private static final String TAG = "GzFillPieChartView";

    /**
     * Size used for both dimensions in onMeasure when width and height are both WRAP_CONTENT.
     */
    private int DEF_SIZE = ViewUtils.dp2px(getResources(), 200);

    private Paint centerPaint;
    private Paint pieChartPaint;
    private Paint pieChartLabelPaint;
    private Paint wavePaint;

    private int colorPieChart = 0xff424242;
    private int colorPieChartTxt = 0xfff5f5f5;
    private int colorCenterTxt = 0xffffffff;

    /**
     * Scratch bounds reused for text measurement, so onDraw allocates no Rects for it.
     */
    private Rect calueRect0;
    private Rect calueRect1;

    private List<PieChartListBean> data;
    private PieChartListBean maxPieData;

    private String txtCenter;
    private String txtCenterTip;

    /**
     * Spacing between neighbouring slices; highlightOffset is twice this, so the highlighted slice
     * reaches 6dp past the inset pie on its outer sides.
     */
    private int gapHeight = ViewUtils.dp2px(getResources(), 3);
    private int highlightOffset = gapHeight * 2;

    private float DEF_WAVE_WATER_LEVEL = (float) 1 / 2;
    /**
     * Stored inverted: setWaterLevelRatio keeps 1 minus its argument, so a larger argument gives a
     * smaller value here.
     */
    private float waterLevelRatio = DEF_WAVE_WATER_LEVEL;   //水位线
    private float waveShiftRatio = 0.0F;                    //波浪水平偏移
    private float waveDegress = 0.0f;

    private BitmapShader waveShader;
    private Bitmap waveBitmap;
    private Matrix waveShaderMatrix;

    private ObjectAnimator waveShiftAnim;
    private ObjectAnimator waterRotateAnim;

    private DecimalFormat df;

    public GzFillPieChartView(Context context) {
        this(context, null);
    }

    public GzFillPieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzFillPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        df = new DecimalFormat("######.#");

        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        pieChartPaint = new Paint();
        pieChartPaint.setAntiAlias(true);
        pieChartPaint.setStyle(Paint.Style.FILL);

        pieChartLabelPaint = new Paint();
        pieChartLabelPaint.setAntiAlias(true);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);

        calueRect0 = new Rect();
        calueRect1 = new Rect();

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);

        waveShaderMatrix = new Matrix();

        initAnimation();
        createShader();
    }

    private void initAnimation() {
        // The property name must match setWaveShiftRatio, which the animator finds by reflection.
        // One run goes 0 to 1, which is one full bitmap width in drawCenterWave, so the loop
        // repeats without a jump.
        waveShiftAnim = ObjectAnimator.ofFloat(this, "waveShiftRatio", 0.0F, 1.0F);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
    }

    /**
     * Enabling only starts the shift loop. Disabling ends both the shift loop and any running
     * rotation. Exceptions thrown by the animators are logged, not rethrown.
     */
    public void animWaveEnable(boolean enable) {
        try {
            if (waveShiftAnim != null) {
                if (enable) {
                    waveShiftAnim.start();
                } else {
                    waveShiftAnim.end();
                }
            }
            if (waterRotateAnim != null && !enable) {
                waterRotateAnim.end();
            }
        } catch (Exception e) {
            GzLog.e(TAG, "animWaveEnable: 动画异常\n" + e.getMessage());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animWaveEnable(false);
        if (waveBitmap != null) {
            waveBitmap = null;
        }
    }

    /**
     * 创建波浪shader
     */
    private void createShader() {
        // Runs during init, before setWaterLevelRatio can be called, so the bitmap's own wave line
        // is always built at the default level of 1/2. Later level changes move the shader through
        // its matrix instead of redrawing the bitmap.
        int waterSize = ViewUtils.dp2px(getResources(), 45);
        int srcSize = waterSize * 2;
        double mItemWaveLength = srcSize;

        //angle step so that one full sine period spans the bitmap width
        double defaultAngle = Math.PI * 2 / mItemWaveLength;

        waveBitmap = Bitmap.createBitmap(srcSize, srcSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waveBitmap);
        Paint srcPaint = new Paint();
        srcPaint.setStrokeWidth(2);
        srcPaint.setAntiAlias(true);

        // one wave contains mItemWaveLength values,
        // so we need mItemWaveLength + 1 points horizontal
        int endX = srcSize + 1;
        float[] wave = new float[endX];

        //draw first water line
        srcPaint.setColor(0x55ffffff);
        for (int beginX = 0; beginX < endX; beginX++) {
            double wx = beginX * defaultAngle;
            // Baseline at waterLevelRatio of the bitmap height, with a sine amplitude of 5% of the
            // height. Each column is filled from the wave down to the bottom.
            float beginY = (float) (srcSize * waterLevelRatio + srcSize * 0.05F * Math.sin(wx));
            canvas.drawLine(beginX, beginY, beginX, endX, srcPaint);
            wave[beginX] = beginY;
        }

        srcPaint.setColor(0x63FFFFFF);
        int wave2Shift = srcSize / 4;

        // draw second water line by using first water line(wave[])
        for (int beginX = 0; beginX < endX; beginX++) {
            // Reads the first wave a quarter period further along and wraps with the modulo,
            // giving a second, phase-shifted translucent layer without computing another sine.
            canvas.drawLine(beginX, wave[(beginX + wave2Shift) % endX], beginX, endX, srcPaint);
        }

        // REPEAT tiles the wave sideways so horizontal shifting never shows an edge. CLAMP
        // stretches the bottom row downward.
        waveShader = new BitmapShader(waveBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        wavePaint.setShader(waveShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: the highlight covers its inset slice, the labels sit on the slices, and
        // the centre circle, wave and text are painted last, on top.
        drawPieChart(canvas);
        drawHighlight(canvas);
        drawPieInnerTxt(canvas);
        drawCenterCircle(canvas);
        drawCenterWave(canvas);
        drawCenterTxt(canvas);
    }

    /**
     * 绘制主数据
     *
     * @param canvas graph
     */
    private void drawPieChart(Canvas canvas) {
        // Uses getWidth for both axes, so the chart assumes a square view. The pie is inset by
        // highlightOffset on every side.
        int w = getWidth() - highlightOffset * 2;
        int wLeft = highlightOffset;
        int wTop = highlightOffset;

        // Draws nothing unless exactly four entries are present.
        if (data == null || data.isEmpty() || data.size() != 4) return;
        pieChartPaint.setColor(colorPieChart);
        for (int i = 0; i < data.size(); i++) {
            PieChartListBean bean = data.get(i);
            if (i == 0) {   //右下
                // Each quadrant's rect is moved by gapHeight away from its two neighbours, which
                // opens the gaps between slices.
                bean.rect.set(wLeft + gapHeight, wTop + gapHeight, wLeft + w, wTop + w);
            } else if (i == 1) {    //左下
                bean.rect.set(wLeft, wTop + gapHeight, wLeft + w - gapHeight, wTop + w);
            } else if (i == 2) {    //左上
                bean.rect.set(wLeft, wTop, wLeft + w - gapHeight, wTop + w - gapHeight);
            } else if (i == 3) {    //右上
                bean.rect.set(wLeft + gapHeight, wTop, wLeft + w, wTop + w - gapHeight);
            }
            // Start angle 0 is at three o'clock and the 90-degree sweeps go clockwise, so index 0
            // is bottom-right, then bottom-left, top-left and top-right.
            canvas.drawArc(bean.rect, i * 90, 90, true, pieChartPaint);
        }
    }

    /**
     * 高亮区
     *
     * @param canvas
     */
    private void drawHighlight(Canvas canvas) {
        int w = getWidth();
        // Redraws only the slice that is the same object as maxPieData, and only when its value is
        // positive, over the full view width instead of the inset square.
        if (data == null || data.isEmpty() || data.size() != 4 || maxPieData == null) return;
        pieChartPaint.setColor(colorPieChart);
        for (int i = 0; i < data.size(); i++) {
            PieChartListBean bean = data.get(i);
            if (maxPieData == bean && maxPieData.value > 0) {
                if (i == 0) {   //右下
                    bean.rect.set(gapHeight, gapHeight, w, w);
                } else if (i == 1) {    //左下
                    bean.rect.set(0, gapHeight, w - gapHeight, w);
                } else if (i == 2) {    //左上
                    bean.rect.set(0, 0, w - gapHeight, w - gapHeight);
                } else if (i == 3) {    //右上
                    bean.rect.set(gapHeight, 0, w, w - gapHeight);
                }
                canvas.drawArc(bean.rect, i * 90, 90, true, pieChartPaint);
            }
        }

    }

    /**
     * 绘制饼状图内容
     *
     * @param canvas graph
     */
    private void drawPieInnerTxt(Canvas canvas) {
        if (data == null || data.isEmpty() || data.size() != 4) return;
        int width = getWidth();
        int gap = ViewUtils.dp2px(getResources(), 3);
        // Labels are placed around a 68dp central square, each at the corner of that square facing
        // its slice.
        int insideGap = ViewUtils.dp2px(getResources(), 68);
        pieChartLabelPaint.setColor(colorPieChartTxt);
        pieChartLabelPaint.setTextSize(ViewUtils.sp2px(getResources(), 12));

        for (int i = 0; i < data.size(); i++) {
            PieChartListBean bean = data.get(i);
            String typeStr = bean.type;

            pieChartLabelPaint.getTextBounds(typeStr, 0, typeStr.length(), calueRect0);

            // A negative value is shown as "-%". Otherwise df gives at most one decimal, so 12.34
            // shows as "12.3%" and 12.0 as "12%".
            String valueStr = String.format(Locale.getDefault(),
                    "%s%%", bean.value < 0 ? "-" : df.format(bean.value));

            pieChartLabelPaint.getTextBounds(valueStr, 0, valueStr.length(), calueRect1);
            float typeX = 0;
            float typeY = 0;
            float valueX = 0;
            float valueY = 0;

            if (i == 0) {
                // Bottom-right: type and value start at the square's corner, with the value one
                // text height plus gap lower.
                int offset = width / 2 + insideGap / 2;
                typeX = offset;
                typeY = offset + calueRect0.height();
                valueX = typeX;
                valueY = typeY + calueRect1.height() + gap;
            } else if (i == 1) {
                int offset = width / 2 - insideGap / 2;
                // Left-side labels are right-aligned to the square's edge by subtracting each
                // text's own width.
                typeX = offset - calueRect0.width();
                typeY = width / 2 + insideGap / 2 + calueRect0.height();
                valueX = offset - calueRect1.width();
                valueY = typeY + calueRect1.height() + gap;
            } else if (i == 2) {
                int offset = width / 2 - insideGap / 2;
                typeX = offset - calueRect0.width();
                typeY = offset;
                valueX = offset - calueRect1.width();
                // Top labels stack upward: the value sits above the type line.
                valueY = typeY - gap - calueRect1.height();
            } else if (i == 3) {
                int offset = width / 2;
                typeX = offset + insideGap / 2;
                typeY = offset - insideGap / 2;
                valueX = offset + insideGap / 2;
                valueY = typeY - gap - calueRect1.height();
            }
            canvas.drawText(bean.type, typeX, typeY, pieChartLabelPaint);
            canvas.drawText(valueStr, valueX, valueY, pieChartLabelPaint);
        }
    }

    /**
     * 绘制水滴外的原形框
     *
     * @param canvas graph
     */
    private void drawCenterCircle(Canvas canvas) {
        int w = getWidth();
        int centerGap = ViewUtils.dp2px(getResources(), 45);
        centerPaint.setColor(getResources().getColor(R.color.color_grey_900));
        // Pass one draws a dark disc with a SOLID blur, which adds a soft halo outside the circle.
        // Pass two repaints the disc in the theme colour without the mask, so only the halo stays
        // visible.
        BlurMaskFilter blurMask = new BlurMaskFilter(30f, BlurMaskFilter.Blur.SOLID);
        centerPaint.setMaskFilter(blurMask);
        canvas.drawCircle(w / 2, w / 2, centerGap, centerPaint);

        centerPaint.setMaskFilter(null);
        centerPaint.setColor(getResources().getColor(R.color.color_main_theme));
        canvas.drawCircle(w / 2, w / 2, centerGap, centerPaint);
    }

    /**
     * 绘制中心波浪
     *
     * @param canvas graph
     */
    private void drawCenterWave(Canvas canvas) {
        int w = getWidth();
        int centerGap = ViewUtils.dp2px(getResources(), 45);

        if (waveShader != null) {
            if (wavePaint.getShader() == null) {
                wavePaint.setShader(waveShader);
            }

            // A scale of 1.0 leaves the matrix as identity, so the translate and rotate below make
            // up the whole transform.
            waveShaderMatrix.setScale(1.0F, 1.0F, 0.0F, centerGap * 2 * waterLevelRatio);

            float matrixContentRatio = DEF_WAVE_WATER_LEVEL;
            // The stored level is used only when the largest slice is positive; otherwise the wave
            // stays at the default half.
            if (maxPieData != null && maxPieData.value > 0)
                matrixContentRatio = waterLevelRatio;

            // The horizontal shift spans one bitmap width per animator cycle. The vertical offset
            // grows with matrixContentRatio: stored 0.2 (from setWaterLevelRatio(0.8)) moves the
            // shader by 0.3 of the bitmap height, while the default 0.5 moves it by 0.6.
            waveShaderMatrix.postTranslate(waveShiftRatio * centerGap * 2, (matrixContentRatio + 0.10F) * centerGap * 2);
            // Rotation is applied last, about the view centre, so the whole wave pattern turns
            // inside the circle.
            waveShaderMatrix.postRotate(waveDegress, w / 2, w / 2);
            waveShader.setLocalMatrix(waveShaderMatrix);
            canvas.drawCircle(w / 2, w / 2, centerGap, wavePaint);
        } else {
            wavePaint.setShader(null);
        }

    }

    /**
     * 绘制中心文字
     *
     * @param canvas graph
     */
    private void drawCenterTxt(Canvas canvas) {
        int w = getWidth();
        int centerGap = ViewUtils.dp2px(getResources(), 45);
        pieChartLabelPaint.setColor(colorCenterTxt);

        // An empty centre text is replaced by "0" and the field itself is overwritten.
        if (TextUtils.isEmpty(txtCenter)) txtCenter = "0";
        int centerTxtMaxTextSize = ViewUtils.dp2px(getResources(), 30);
        int centerTxtMinTextSize = ViewUtils.dp2px(getResources(), 20);
        float centerTxtSize = centerTxtMaxTextSize;
        pieChartLabelPaint.setTextSize(centerTxtSize);
        // Shrinks the text 1px at a time from 30dp until it fits 80dp, the 90dp circle width minus
        // 10dp. At 20dp it stops shrinking, even if the text still overflows.
        while (pieChartLabelPaint.measureText(txtCenter) > ((centerGap * 2) - ViewUtils.dp2px(getResources(), 10))) {
            if (centerTxtSize > centerTxtMinTextSize) {
                centerTxtSize -= 1;
                pieChartLabelPaint.setTextSize(centerTxtSize);
            } else {
                break;
            }
        }

        pieChartLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        pieChartLabelPaint.getTextBounds(txtCenter, 0, txtCenter.length(), calueRect0);
        // txtCenterPosX holds the vertical baseline and txtCenterPosY the horizontal start;
        // drawText receives them in that order. The baseline sits half the text height below
        // centre, raised by 4dp.
        float txtCenterPosX = w / 2 + calueRect0.height() / 2 - ViewUtils.dp2px(getResources(), 4);
        float txtCenterPosY = w / 2 - calueRect0.width() / 2;
        canvas.drawText(txtCenter, txtCenterPosY, txtCenterPosX, pieChartLabelPaint);
        pieChartLabelPaint.setTypeface(Typeface.DEFAULT);

        if (!TextUtils.isEmpty(txtCenterTip)) {
            pieChartLabelPaint.setTextSize(ViewUtils.sp2px(getResources(), 12));
            pieChartLabelPaint.getTextBounds(txtCenterTip, 0, txtCenterTip.length(), calueRect0);
            pieChartLabelPaint.setColor(getResources().getColor(R.color.color_grey_900));
            txtCenterPosY = w / 2 - calueRect0.width() / 2;
            // The tip's baseline goes one tip height plus 8dp below the main text's baseline.
            txtCenterPosX = txtCenterPosX + calueRect0.height() + ViewUtils.dp2px(getResources(), 8);
            canvas.drawText(txtCenterTip, txtCenterPosY, txtCenterPosX, pieChartLabelPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams lp = getLayoutParams();

        // Only when both dimensions are WRAP_CONTENT does the view force DEF_SIZE. Any other
        // combination keeps the size from super.onMeasure.
        if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(DEF_SIZE, DEF_SIZE);
        }
    }

    /****************************************************************************************
     * ----------------------------------------对外暴露----------------------------------------
     ****************************************************************************************/
    public void setData(List<PieChartListBean> data) {
        this.data = data;
        // Picks the largest slice by the beans' natural ordering. An empty list makes
        // Collections.max throw, even though drawing would merely skip it.
        maxPieData = Collections.max(data);
    }

    public void setTxtCenter(String txtCenter, String txtCenterTip) {
        this.txtCenter = txtCenter;
        this.txtCenterTip = txtCenterTip;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        // Inputs at or below 0 fall back to 1/2 and inputs at or above 1 are capped at 0.99 before
        // inverting, so 0.8 is stored as 0.2.
        if (waterLevelRatio <= 0)
            waterLevelRatio = DEF_WAVE_WATER_LEVEL;

        if (waterLevelRatio >= 1)
            waterLevelRatio = 0.99f;

        this.waterLevelRatio = 1.0f - waterLevelRatio;
    }

    @Keep
    protected void setWaveDegress(float waveDegress) {
        this.waveDegress = waveDegress;
    }

    /**
     * The amount is added to the current angle and wrapped at 360. For example, 300 + 100 gives
     * 40, so the animator runs from -60 up to 40.
     */
    public void setWaveRotate(float waveDegressRatio) {
        if (waterRotateAnim != null) {
            // Cancelling leaves waveDegress at the interrupted animation's current value, and the
            // new run starts from there.
            waterRotateAnim.cancel();
        }
        float targetVal = waveDegress + waveDegressRatio;
        float startVal = waveDegress;
        if (targetVal >= 360) {
            startVal -= targetVal - targetVal % 360;
            targetVal %= 360;
        }
        waterRotateAnim = ObjectAnimator.ofFloat(this, "waveDegress", startVal, targetVal);
        waterRotateAnim.setDuration(700);
        waterRotateAnim.setInterpolator(new DecelerateInterpolator());
        waterRotateAnim.start();
    }

    @Keep
    protected void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }
}
