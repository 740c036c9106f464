// Replacement for trollbadgeview's LabelView (im.unicolas.trollbadgeview.LabelView), which no registry
// serves: an icon with a badge at its top right corner. Mode 1 shows a dot; other modes show the
// label number in a round badge. The badge shows only while setLabelViewVisiable(true).
package im.unicolas.trollbadgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class LabelView extends View {

    private Bitmap icon;
    private String labelNum;
    private int labelMode;
    private boolean labelVisible;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelMode(int mode) {
        labelMode = mode;
        invalidate();
    }

    public void setLabelNum(String num) {
        labelNum = num;
        invalidate();
    }

    public void setLabelViewVisiable(boolean visible) {
        labelVisible = visible;
        invalidate();
    }

    public void setBitmap4Icon(Bitmap bitmap) {
        icon = bitmap;
        invalidate();
    }

    public void setBitmap4Icon(int resId) {
        setBitmap4Icon(BitmapFactory.decodeResource(getResources(), resId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float right = getPaddingLeft() + w, top = getPaddingTop();
        if (icon != null && w > 0 && h > 0) {
            float scale = Math.min(1f, Math.min(w / icon.getWidth(), h / icon.getHeight()));
            float iw = icon.getWidth() * scale, ih = icon.getHeight() * scale;
            float left = getPaddingLeft() + (w - iw) / 2f;
            top = getPaddingTop() + (h - ih) / 2f;
            right = left + iw;
            src.set(0, 0, icon.getWidth(), icon.getHeight());
            dst.set(left, top, right, top + ih);
            canvas.drawBitmap(icon, src, dst, bitmapPaint);
        }
        if (!labelVisible) return;
        float density = getResources().getDisplayMetrics().density;
        float r = (labelMode == 1 || TextUtils.isEmpty(labelNum) ? 3 : 7) * density;
        float cx = Math.min(right, getWidth() - r), cy = Math.max(top, r);
        canvas.drawCircle(cx, cy, r, badgePaint);
        if (r > 3 * density)
            canvas.drawText(labelNum, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
