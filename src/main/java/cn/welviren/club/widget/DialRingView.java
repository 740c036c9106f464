/*
 * Draws a fixed-size stroked ring with a large bold score centred inside it and a smaller tip line
 * below. Callers set the score, ring colour and tip through the setters, and each setter
 * invalidates to force a redraw.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.welviren.club.utils.ViewUtils;

public class DialRingView extends View
{
    private static final String TAG = "DialRingView";

    private String txtTip;
    private String txtPoint;
    private int color_txt = 0xff262222;
    private int color_ring = 0xff8bb92b;

    /**
     * Side length of the square view and of the ring drawing area.
     */
    private int def_width = ViewUtils.dp2px(getResources(), 130);
    private int def_ring_width = ViewUtils.dp2px(getResources(), 10);

    private Paint paintRing;
    private Paint paintTxt;
    private RectF rectRing;

    public DialRingView(Context context)
    {
        this(context, null);
    }

    public DialRingView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DialRingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        rectRing = new RectF();
        paintRing = new Paint();
        paintRing.setStyle(Paint.Style.STROKE);
        paintRing.setStrokeWidth(def_ring_width);
        paintRing.setAntiAlias(true);

        paintTxt = new Paint();
        paintTxt.setColor(color_txt);
        paintTxt.setTextSize(ViewUtils.sp2px(getResources(), 11));
        paintTxt.setAntiAlias(true);

        txtTip = "";
        // The view starts out showing "0" with an empty tip until setPoint and setTxtTip are
        // called.
        txtPoint = String.valueOf(0);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        paintRing.setColor(color_ring);
        // The radius is reduced by half the stroke width so that the stroke's outer edge touches
        // the square's sides.
        canvas.drawCircle(rectRing.width() / 2, rectRing.height() / 2, def_width / 2 - def_ring_width / 2, paintRing);

        paintTxt.setTypeface(Typeface.DEFAULT_BOLD);
        // Text size and typeface are changed within each draw, so both are set explicitly before
        // each text item.
        paintTxt.setTextSize(ViewUtils.sp2px(getResources(), 30));
        float valueWidth = paintTxt.measureText(txtPoint);
        // The score is horizontally centred with its baseline at 52% of the height. The tip's
        // baseline is at 76%.
        canvas.drawText(txtPoint, rectRing.width() / 2 - valueWidth / 2, rectRing.height() * 0.52f, paintTxt);
        paintTxt.setTypeface(Typeface.DEFAULT);
        paintTxt.setTextSize(ViewUtils.sp2px(getResources(), 13));

        float tipWidth = paintTxt.measureText(txtTip);
        canvas.drawText(txtTip, rectRing.width() / 2 - tipWidth / 2, rectRing.height() * 0.76f, paintTxt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            setMeasuredDimension(def_width, def_width);
        }
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The ring area is always def_width square, whatever size the measure pass produced.
        rectRing.set(0, 0, def_width, def_width);
    }

    public void setPoint(int point)
    {
        this.txtPoint = String.valueOf(point);
        invalidate();
    }

    public void setRingColor(int color_ring)
    {
        this.color_ring = color_ring;
        invalidate();
    }

    public void setTxtTip(String txtTip)
    {
        this.txtTip = txtTip;
        invalidate();
    }
}
