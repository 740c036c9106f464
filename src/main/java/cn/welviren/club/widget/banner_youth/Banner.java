/*
 * An image carousel: a FrameLayout holding a pager and, over its bottom, a row of indicator dots.
 * The builder setters only store settings; start() creates the adapter, jumps to the middle of a
 * repeated page range so both directions can be swiped, builds the dots and starts the timer.
 * Pager positions map back to image indexes by modulo, and the internal page listener uses that
 * index both to light a dot and to forward events. Auto-play is a self-reposting runnable on the
 * main thread, stopped on touch down, restarted on release and cancelled on detach.
 */
package cn.welviren.club.widget.banner_youth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.welviren.club.widget.banner_youth.listener.OnBannerListener;
import cn.welviren.club.widget.banner_youth.loader.ImageLoader;
import cn.welviren.club.widget.banner_youth.view.BannerViewPager;

/**
 * 轮播图: setImages + setImageLoader 后 start(), 多于一张时循环滑动并按 delayTime 自动翻页,
 * 手指按住时暂停. 底部一排圆点指示当前页 (setBannerStyle(0) 不显示).
 */
public class Banner extends FrameLayout {

    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * With more than one image the adapter reports images × 200 pages and start() begins at images
     * × 100, leaving about 100 laps each way before an end.
     */
    private static final int LOOP_FACTOR = 200;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean autoPlay = true;
    /**
     * Set by startAutoPlay and cleared by stopAutoPlay; playTask stops reposting itself once it is
     * false.
     */
    private boolean playing = false;
    /**
     * -1 means unset; getPagerHeight then reports the pager's current height.
     */
    private int pagerHeight = -1;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Moves one page with animation and schedules itself again, repeating every delayTime
            // ms while playing is set and there are at least two images.
            if (images.size() > 1 && playing) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        // Both children share the frame, so the dots overlay the bottom of the pager, 8dp above
        // the edge.
        LayoutParams ilp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ilp.bottomMargin = dp(8);
        addView(indicator, ilp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(realPosition(position));
                // The caller's listener gets image indexes, not pager positions: with 3 images,
                // page 301 is reported as 1.
                if (pageChangeListener != null) pageChangeListener.onPageSelected(realPosition(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    // Offsets pass through unchanged; only the position is mapped.
                    pageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int realPosition(int position) {
        // The empty check avoids a modulo by zero; with 4 images, position 402 maps to 2.
        return images.isEmpty() ? 0 : position % images.size();
    }

    public Banner setImages(List<?> list) {
        images.clear();
        // Only the list changes; pages and dots follow at the next start().
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.bannerStyle = style;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public BannerViewPager getViewPager() {
        return viewPager;
    }

    /** 轮播页的高度 (像素), 指示点仍在 Banner 底部. */
    public void setPagerHeight(int height) {
        // Needs the pager's layout params, which exist because the constructor added it to the
        // frame.
        this.pagerHeight = height;
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.height = height;
        viewPager.setLayoutParams(lp);
    }

    public int getPagerHeight() {
        return pagerHeight >= 0 ? pagerHeight : viewPager.getHeight();
    }

    /** 按当前的图片和加载器建页面, 从第一张开始. */
    public Banner start() {
        // Cancels any pending tick first, so calling start() again does not run two timers.
        stopAutoPlay();
        viewPager.setAdapter(new BannerPagerAdapter());
        // The middle of the looped range is a multiple of the image count, so the first image
        // shows: 3 images give 300, and 300 % 3 = 0.
        int start = images.size() > 1 ? images.size() * (LOOP_FACTOR / 2) : 0;
        viewPager.setCurrentItem(start, false);
        // Built after the current item is set, because buildIndicator lights the dot for that
        // item.
        buildIndicator();
        if (autoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending tick, however often this is called, for
        // instance on every touch release.
        handler.removeCallbacks(playTask);
        if (images.size() > 1) {
            playing = true;
            handler.postDelayed(playTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches pause and resume only when auto-play is on; with it off, a release never starts
        // the timer.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        // The event still reaches the pager, so swiping works while the timer is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so no page change is posted once the view is off the window; the
        // playing flag is left as it was.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // Hidden for NOT_INDICATOR or at most one image, yet the dots are still created, so
        // updateIndicator has children to paint.
        indicator.setVisibility(bannerStyle == NOT_INDICATOR || images.size() <= 1 ? GONE : VISIBLE);
        int size = dp(6);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator(realPosition(viewPager.getCurrentItem()));
    }

    /**
     * Gives each dot a new oval drawable: the selected index gets Color.WHITE and the rest share
     * the other colour; an index outside the range leaves none selected.
     */
    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Images repeat only when there are two or more; one image gives a single page with no
            // looping, and none gives zero pages.
            return images.size() > 1 ? images.size() * LOOP_FACTOR : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            // Uses the loader's view factory when there is a loader, and a plain ImageView if it
            // returns null.
            ImageView iv = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (iv == null) iv = new ImageView(getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a loader the page stays blank.
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(real), iv);
            iv.setOnClickListener(v -> {
                // The image index is captured when the page is built, so every repeated copy of an
                // image reports the same index.
                if (bannerListener != null) bannerListener.OnBannerClick(real);
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Views are not reused; each revisited position builds a new one in instantiateItem.
            container.removeView((View) object);
        }
    }
}
