/*
 * Provides a clickable text span, left abstract for its click action, that draws without an
 * underline and can optionally force a text colour.
 */
package cn.welviren.club.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class GzClickableSpan extends ClickableSpan
{
    /**
     * -1 means no override, so the link colour set by the superclass is kept. Passing -1 (opaque
     * white) therefore cannot force white.
     */
    private int txtColor = -1;

    public GzClickableSpan(int txtColor)
    {
        this.txtColor = txtColor;
    }

    public GzClickableSpan()
    {
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // The superclass applies the default link colour and underline first, and the lines below
        // then adjust them.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);  //去掉下划线
        if(txtColor != -1) ds.setColor(txtColor);
    }
}
