/*
 * A horizontal credit-score scale with five gradient bar segments, each with a label above and its
 * end value below, plus a value-to-band lookup. onMeasure lays out each bean's rectLine, and
 * onDraw reads those rectangles, so the bars have no size until after a measure pass.
 * takeColorByValue finds the band for a score, and styleForValue reduces that band to the end
 * colour and label a DialRingView can take.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DialHorView extends View
{
    private static final String TAG = "DialHorView";

    private int color_txt = 0xff939393;
    /**
     * Bar thickness. Each segment is centred vertically on the view around it.
     */
    private int def_line_height = ViewUtils.dp2px(getResources(), 3);

    private Paint paintLine;
    private Paint paintTxt;
    private RectF rectBlock;
    private List<DialHorBean> lines;
    /**
     * Bounds of the first label, measured once in init. They serve as the size of every label, so
     * labels of other lengths would be centred off.
     */
    private Rect tempRect;
    private String tempTip;


    /**
     * One scale segment: its bar rectangle, its label, the top score it covers, and its gradient's
     * two end colours.
     */
    public class DialHorBean implements Comparable<DialHorBean>
    {
        public RectF rectLine;
        public String tip;
        public int endValue;

        public int startColor, endColor;

        public DialHorBean(RectF rectLine, String tip, int endValue, int colorStart, int colorEnd)
        {
            this.rectLine = rectLine;
            this.tip = tip;
            this.endValue = endValue;
            this.startColor = colorStart;
            this.endColor = colorEnd;
        }

        /**
         * Orders beans by endValue alone, so takeColorByValue can sort a probe bean in among the
         * real ones.
         */
        @Override
        public int compareTo(DialHorBean o)
        {
            if (endValue == o.endValue)
                return 0;
            return endValue < o.endValue ? -1 : 1;
        }
    }

    public DialHorView(Context context)
    {
        this(context, null);
    }

    public DialHorView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DialHorView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c)
    {
        rectBlock = new RectF();

        paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setStyle(Paint.Style.FILL);

        paintTxt = new Paint();
        paintTxt.setAntiAlias(true);
        paintTxt.setTextSize(ViewUtils.sp2px(getResources(), 11));
        paintTxt.setColor(color_txt);
        tempTip = "一般";
        tempRect = new Rect();
        paintTxt.getTextBounds(tempTip, 0, tempTip.length(), tempRect);

        lines = new ArrayList<>();
        // Bands must stay in ascending endValue order. onDraw places segment i at i times the
        // segment width, and takeColorByValue's lookup relies on that order.
        lines.add(new DialHorBean(new RectF(), "一般", 99, 0xffec6742, 0xffe25953));
        lines.add(new DialHorBean(new RectF(), "中等", 199, 0xfff09a1d, 0xffef7d12));
        lines.add(new DialHorBean(new RectF(), "良好", 499, 0xffadd95f, 0xff41b32f));
        lines.add(new DialHorBean(new RectF(), "优秀", 900, 0xff16caa5, 0xff18b5b9));
        lines.add(new DialHorBean(new RectF(), "极好", 1000, 0xff49d9cc, 0xff119ddf));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (int i = 0; i < lines.size(); i++)
        {
            DialHorBean hb = lines.get(i);
            // The gradient spans only this segment's own x range, so each segment fades from its
            // start to its end colour.
            LinearGradient lg = new LinearGradient(hb.rectLine.left, 0, hb.rectLine.right, 0, hb.startColor, hb.endColor, Shader.TileMode.CLAMP);
            paintLine.setShader(lg);
            canvas.drawRect(hb.rectLine, paintLine);

            // Centres the label over segment i: half a segment, minus half the label width, plus i
            // segment widths.
            float tipStartX = hb.rectLine.width() / 2 - tempRect.width() / 2 + i * hb.rectLine.width();
            canvas.drawText(hb.tip, tipStartX, tempRect.height(), paintTxt);

            String strEnd = String.valueOf(hb.endValue);
            // Right-aligns the end value to the segment's right edge, 2dp below the bar.
            float endStartX = (i + 1) * hb.rectLine.width() - paintTxt.measureText(strEnd);
            canvas.drawText(strEnd, endStartX, tempRect.height() + ViewUtils.dp2px(getResources(), 2) + hb.rectLine.bottom, paintTxt);
        }

        DialHorBean hb0 = lines.get(0);
        // The scale's left end gets a "0" at the same baseline as the end values.
        canvas.drawText("0", 0, tempRect.height() + hb0.rectLine.bottom + ViewUtils.dp2px(getResources(), 2), paintTxt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Width comes from the screen width less 64dp, not from the measure specs. The segments
        // are laid out in this width even when the view is not wrap_content.
        int width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getResources(), 16) * 4;
        // Stacks the label height, a 3dp gap, the bar, a 2dp gap and the value-text height.
        float height = tempRect.height() + ViewUtils.dp2px(getResources(), 3) + def_line_height + ViewUtils.dp2px(getResources(), 2) + tempRect.height();

        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            setMeasuredDimension(width, (int) height);
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rectBlock.set(0, 0, width, height);

        // Five equal segments. On a 1000px width, segment 2 covers x from 400 to 600.
        float rectLineWidth = rectBlock.right / 5;
        for (int i = 0; i < lines.size(); i++)
        {
            DialHorBean hb = lines.get(i);
            hb.rectLine.set(i * rectLineWidth, rectBlock.height() / 2 - def_line_height / 2, (i + 1) * rectLineWidth, rectBlock.height() / 2 + def_line_height / 2);
        }
    }

    /**
     * 选取y对应的颜色
     */
    public DialHorBean takeColorByValue(int y)
    {
        // Clamping to 0..999 keeps the probe below 1000, the top endValue, so index+1 below always
        // exists.
        y = y <= 0 ? 0 : y;
        y = y >= 1000 ? 999 : y;

        DialHorBean hb = new DialHorBean(null, null, y, 0, 0);
        List<DialHorBean> tempList = new ArrayList<>();
        tempList.addAll(lines);
        tempList.add(hb);
        // The sort is stable, so a probe equal to an existing endValue lands just after it.
        Collections.sort(tempList);

        DialHorBean hbRet = null;
        int index = tempList.indexOf(hb);
        // A probe below the first endValue sorts to index 0 and has nothing before it, so the bean
        // after it is used instead.
        DialHorBean hbLastly = tempList.get(y < lines.get(0).endValue ? index + 1 : index - 1);
        DialHorBean hbNext = tempList.get(index+1);

        int dif1 = y - hbLastly.endValue;
        if (dif1 == 0)
            hbRet = hbLastly;
        else
        {
            int dif2 = y - hbNext.endValue;
            // The result is the band with the smallest endValue at or above y. For y=150, dif1=51
            // and dif2=-49, so the 199 band (中等) wins. For y=99, dif1 is 0, so 一般 is returned.
            hbRet = dif1 > dif2 ? hbNext : hbLastly;
        }
        return hbRet;
    }

    /**
     * 信用分对应的样式: the colour and label of the band the value falls in (the ring on the
     * credit-point page takes both).
     */
    public static class DialHorStyle
    {
        public final int color;
        public final String label;

        public DialHorStyle(int color, String label)
        {
            this.color = color;
            this.label = label;
        }
    }

    /**
     * For example, 150 gives the 199 band, so this returns 0xffef7d12 with 中等.
     */
    public DialHorStyle styleForValue(int value)
    {
        DialHorBean bean = takeColorByValue(value);
        return new DialHorStyle(bean.endColor, bean.tip);
    }
}
