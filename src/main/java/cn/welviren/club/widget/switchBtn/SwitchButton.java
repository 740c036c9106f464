/*
 * A CompoundButton that draws its own rounded track and round thumb in place of a button drawable
 * or background. Clicking toggles the checked state through CompoundButton, and onDraw reads
 * isChecked to pick the track color and which end the white thumb sits at. The default size is 40
 * by 24 dp scaled by display density, resolved against the parent's measure specs.
 */
package cn.welviren.club.widget.switchBtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 小开关 (CompoundButton): 点一下切换, 通过 CompoundButton.OnCheckedChangeListener 通知.
 * 登录页用它切换密码明文/密文.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // With no button drawable and no background, only the shapes drawn in onDraw are visible.
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the dp-based default unless the spec is EXACTLY, or AT_MOST with a
        // smaller limit. At density 2 the default is 80 by 48 px.
        setMeasuredDimension(resolveSize((int) (40 * d), widthMeasureSpec), resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // A radius of half the height gives semicircular track ends. The thumb radius is 0.85 of
        // that. Example: height 72 gives r 36 and a thumb of radius 30.6 centered at x 36, or at w
        // - 36 when checked.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? 0xFFFF7A2F : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(isChecked() ? w - r : r, r, r * 0.85f, paint);
    }
}
