/*
 * Clips the image either to a rounded rectangle with separate corner radii or to a centred circle,
 * then can stroke a border over the edge. The radii come from layout attributes at construction
 * and can be changed later through setCornerRadius, setCircle and setBorder, each of which
 * invalidates. onDraw rebuilds the clip path from the current size on every frame. It then reuses
 * the same Path and RectF to trace the border.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.welviren.club.R;

/**
 * 圆角图片: 按四个角的半径 (或整圆) 裁剪图片, 可再描一圈边.
 * 布局属性见 res/values/widgets_attrs.xml 的 CornerImageView; 不写时四角 6dp.
 */
public class CornerImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] radii = new float[8];
    private boolean isCircle;
    private int borderWidth;
    private int borderColor;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The default radius is 6dp in pixels, e.g. 18px at density 3. corner_radius overrides
        // this default, and each per-corner attribute in turn overrides corner_radius for that
        // corner only.
        float corner = 6 * density;
        float tl, tr, br, bl;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView, defStyleAttr, 0);
        try {
            corner = ta.getDimension(R.styleable.CornerImageView_corner_radius, corner);
            tl = ta.getDimension(R.styleable.CornerImageView_corner_top_left_radius, corner);
            tr = ta.getDimension(R.styleable.CornerImageView_corner_top_right_radius, corner);
            br = ta.getDimension(R.styleable.CornerImageView_corner_bottom_right_radius, corner);
            bl = ta.getDimension(R.styleable.CornerImageView_corner_bottom_left_radius, corner);
            isCircle = ta.getBoolean(R.styleable.CornerImageView_is_circle, false);
            borderWidth = ta.getDimensionPixelSize(R.styleable.CornerImageView_border_width, 0);
            // A border width of 0 means no border is drawn; the border colour defaults to opaque
            // white.
            borderColor = ta.getColor(R.styleable.CornerImageView_border_color, 0xFFFFFFFF);
        } finally {
            // recycle runs in finally so the TypedArray is returned even if reading an attribute
            // throws.
            ta.recycle();
        }
        setCornerRadii(tl, tr, br, bl);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radiusPx) {
        setCornerRadii(radiusPx, radiusPx, radiusPx, radiusPx);
    }

    private void setCornerRadii(float tl, float tr, float br, float bl) {
        // Path.addRoundRect reads x/y radius pairs clockwise from the top-left corner. Each corner
        // therefore fills two slots with the same value, which gives circular corners.
        radii[0] = radii[1] = tl;
        radii[2] = radii[3] = tr;
        radii[4] = radii[5] = br;
        radii[6] = radii[7] = bl;
        invalidate();
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
        invalidate();
    }

    public void setBorder(int widthPx, int color) {
        borderWidth = widthPx;
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        clipPath.reset();
        rect.set(0, 0, w, h);
        if (isCircle) {
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // The border is drawn after the restore, so the stroke is not cut by the clip.
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so the path is pulled inward by half the width to
            // keep the whole stroke inside the view; e.g. width 4 insets by 2px.
            float half = borderWidth / 2f;
            if (isCircle) {
                canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - half, borderPaint);
            } else {
                // rect still holds the full view bounds from above. It is shrunk in place and
                // clipPath is reused, which is fine because both are reset at the start of the
                // next onDraw.
                rect.inset(half, half);
                clipPath.reset();
                clipPath.addRoundRect(rect, radii, Path.Direction.CW);
                canvas.drawPath(clipPath, borderPaint);
            }
        }
    }
}
