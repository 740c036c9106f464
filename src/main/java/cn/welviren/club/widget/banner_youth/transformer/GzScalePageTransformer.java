/*
 * Shrinks pages linearly with their distance from the centre of the pager.
 */
package cn.welviren.club.widget.banner_youth.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 画廊式切换: 居中的页原大, 两侧的页按离中心的距离缩小到 85%.
 */
public class GzScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float p = Math.min(1f, Math.abs(position));
        // At offset 0.5 the scale is 1 - 0.15 × 0.5 = 0.925; offsets of one page or more are
        // capped at 0.85.
        float scale = 1f - (1f - MIN_SCALE) * p;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
