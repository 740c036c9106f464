/*
 * Page transformer for a ViewPager gallery. Pages shrink vertically and fade as they move away
 * from the center.
 */
package cn.welviren.club.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // A page fully off-screen on the left keeps the minimum scale and alpha.
        if (position < -1) {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else if (position <= 0) {
            // Interpolates linearly from 0.85 at position -1 to 1 at position 0. At position -0.5,
            // the scale is 0.85 + 0.15 × 0.5 = 0.925.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));

            page.setScaleY(scale);
            page.setAlpha(alpha);
        } else if (position <= 1) {
            // Uses the same formula for the right side: 1 at position 0, falling to 0.85 at
            // position 1. Only the Y scale changes.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            float alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));


            page.setScaleY(scale);
            page.setAlpha(alpha);
        } else {
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        }
    }

}
