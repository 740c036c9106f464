// Replacement for MPAndroidChart (com.github.mikephil.charting.utils.Utils), which no registry serves:
// dp to pixels, text sizes and drawing an icon. Member names are those the app's callers use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class Utils {

    /** convertDpToPixel */
    public static float e(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** calcTextWidth */
    public static int d(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        String t = text == null ? "" : text;
        paint.getTextBounds(t, 0, t.length(), r);
        return r.height();
    }

    /** drawImage: the drawable centred on (x, y). */
    public static void f(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        drawable.draw(canvas);
    }
}
