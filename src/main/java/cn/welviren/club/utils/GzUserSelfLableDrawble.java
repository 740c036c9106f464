/*
 * A Drawable that paints a wrapped drawable and a round badge with a ring, a white inner disc and
 * bold label text. labelTxt() must be called before the first draw. It measures the text, derives
 * the badge radius and sets bounds on both drawables. The inner drawable is offset right and down
 * by the radius, so the badge centre falls on its top-right corner. Nothing but the inner drawable
 * is drawn when the label is empty or "0".
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.welviren.club.R;

/**
 * 用户章，一个自定义 Drawble 将用户章文字绘制到头像上
 */
public class GzUserSelfLableDrawble extends Drawable
{
    private static final String TAG = "GzUserSelfLableDrawble";

    private Drawable dr;                //要画的图片资源
    private Context context;            //上下文
    private TextView attachView;        //绑定的TextView

    private Paint paint;
    private Rect calRect;
    /**
     * Stays 0 until labelTxt() sets it from the measured text.
     */
    private int radius = 0;

    private String labelTxt;            //章的内文

    private int labelTextSize;          //章内文字体大小
    private int labelTextColor;         //章内文字颜色
    private int labelRingWidth;         //章的线宽
    private int labelRingColor;         //章的线色
    private int labelBgColor;           //章的底色

    /**
     * Set when the label has at most one character and was measured with an extra "^".
     */
    private boolean moreDrawFlag = false;   //单个字需要多画一次

    public GzUserSelfLableDrawble(TextView tv, int drawRes)
    {
        this(tv, tv.getResources().getDrawable(drawRes));
    }

    public GzUserSelfLableDrawble(TextView tv, Drawable dr)
    {
        this.dr = dr;
        this.paint = new Paint();
        this.calRect = new Rect();
        this.context = tv.getContext();
        this.attachView = tv;

        paint.setAntiAlias(true);
        Resources rs = tv.getResources();
        // Defaults are 9.5sp text, a 1dp ring width, the same orange for text and ring, and a
        // white background from resources.
        labelTextSize = ViewUtils.sp2px(rs, 9.5f);
        labelTextColor = 0xFFEA6601;
        labelRingWidth = ViewUtils.dp2px(rs, 1.0f);
        labelRingColor = 0xFFEA6601;
        labelBgColor = rs.getColor(R.color.color_white);
    }

    @Override
    public void draw(Canvas canvas)
    {
        Rect rt = getBounds();
        // cx = right - radius equals radius + the inner width, and cy equals the inner top.
        // Together they place the centre on the inner drawable's top-right corner.
        int cx = rt.right - radius;
        int cy = rt.top + radius;

        if (null != dr) dr.draw(canvas);

        if (!TextUtils.isEmpty(labelTxt) && !labelTxt.equals("0"))
        {
            paint.setColor(labelRingColor);
            // The full circle is painted in the ring colour, then a disc 1.5dp smaller in the
            // background colour is painted over it, leaving a 1.5dp ring.
            canvas.drawCircle(cx, cy, radius, paint);

            paint.setColor(labelBgColor);
            canvas.drawCircle(cx, cy, radius - ViewUtils.dp2px(context, 1.5f), paint);

            paint.setColor(labelTextColor);
            // Horizontally the text is centred on calRect's width. For a single character that
            // width includes the "^", so the text is moved right by a quarter of it. The baseline
            // at cy + height/2 roughly centres the text vertically.
            canvas.drawText(labelTxt, 0, labelTxt.length(),
                    cx - calRect.width() / 2 + (moreDrawFlag ? calRect.width() / 4 : 0), cy + calRect.height() / 2, paint);
        }

    }

    /**
     * Alpha and colour filters are ignored.
     */
    @Override
    public void setAlpha(int alpha)
    {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {

    }

    @Override
    public int getOpacity()
    {
        // Opacity comes from the inner drawable, or is transparent when there is none.
        return (dr != null) ? dr.getOpacity() : PixelFormat.TRANSPARENT;
    }

    public GzUserSelfLableDrawble labelTxt(String labelTxt)
    {
        this.labelTxt = labelTxt;
        // Null becomes "", which then takes the single-character path and is measured as "^".
        if (TextUtils.isEmpty(this.labelTxt)) this.labelTxt = "";
        String testTxt = this.labelTxt;
        //单个的字测量的时候也会有文字显示不全，这里 单个字加一个^符号，后面多画一个字符校正
        moreDrawFlag = false;
        if (testTxt.length() <= 1)
        {
            testTxt = testTxt + "^";
            moreDrawFlag = true;
        }
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(labelTextSize);
        paint.getTextBounds(testTxt, 0, testTxt.length(), calRect);

        //文字区域外接圆半径
        radius = (int) (Math.sqrt(Math.pow(calRect.width(), 2) + Math.pow(calRect.height(), 2))
                + ViewUtils.dp2px(context, 2.0f) * 2) / 2;
        dr.setBounds(radius, radius, radius + dr.getMinimumWidth(), radius + dr.getMinimumHeight());
        // The width adds the badge diameter to the inner width. The height is the inner height
        // plus the TextView's compound drawable padding.
        setBounds(0, 0, (radius * 2 + dr.getMinimumWidth()), dr.getMinimumHeight() + attachView.getCompoundDrawablePadding());
        return this;
    }
}
