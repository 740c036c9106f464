/*
 * A typeface span that applies its family name through the parent class, then sets the given
 * Typeface on the paint. Bold or italic that the paint's old typeface had but the new one lacks is
 * simulated. Text size and color are replaced only when given.
 */
package cn.welviren.club.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * 描述：span字体设置
 */

public class GzSpanTypeface extends TypefaceSpan {

    private int textSize = -1;
    /**
     * -1 means leave unchanged; as a color it is opaque white, which therefore cannot be applied,
     * and size -1 likewise cannot be set.
     */
    private int textColor = -1;
    /**
     * Must be non-null: `applyCustomTypeFace` reads its style.
     */
    private final Typeface typeface;

    public GzSpanTypeface(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    public GzSpanTypeface(String family, Typeface typeface, int textSize) {
        super(family);
        this.typeface = typeface;
        this.textSize = textSize;
    }

    public GzSpanTypeface(String family, Typeface typeface, int textSize, int textColor) {
        super(family);
        this.typeface = typeface;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /**
     * 更新Draw 字体状态
     *
     * @param ds
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        applyCustomTypeFace(ds, typeface);
    }

    /**
     * 更新Measure 字体状态
     *
     * @param paint
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        super.updateMeasureState(paint);
        applyCustomTypeFace(paint, typeface);
    }


    /**
     * 应用自定义Typeface
     *
     * @param paint
     * @param typeface
     */
    private void applyCustomTypeFace(Paint paint, Typeface typeface) {
        Typeface oldTf = paint.getTypeface();
        int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
        // Styles present before but missing in the new typeface: old BOLD_ITALIC (3) with new BOLD
        // (1) gives 3 & ~1 = 2, so only italic is faked by a -0.25 skew.
        int fakeStyle = oldStyle & (~typeface.getStyle());
        if ((fakeStyle & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        if ((fakeStyle & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        // The size goes straight to `setTextSize`, so it is in pixels, not sp.
        if (this.textSize != -1) paint.setTextSize(this.textSize);
        if (this.textColor != -1) paint.setColor(this.textColor);
        paint.setTypeface(typeface);
    }
}
