/*
 * A FrameLayout on a software layer with a 10dp outer blur filter and a white fill paint prepared
 * in init; onDraw only draws what FrameLayout draws.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.welviren.club.utils.ViewUtils;


public class GzBlurMaskLayout extends FrameLayout
{
    private static final String TAG = "GzBlurMaskLayout";

    private BlurMaskFilter blurMaskFilter;
    private Paint rectPaint;

    public GzBlurMaskLayout(Context context)
    {
        this(context, null);
    }

    public GzBlurMaskLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GzBlurMaskLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context _cxt)
    {
        // Mask filters such as the blur are drawn on a software layer, so the layer type is set
        // before the filter is built.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // OUTER blur draws only the halo outside a shape's edge, here 10dp wide.
        blurMaskFilter = new BlurMaskFilter(ViewUtils.dp2px(getResources(), 10), BlurMaskFilter.Blur.OUTER);
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(Color.WHITE);

    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);


    }
}
