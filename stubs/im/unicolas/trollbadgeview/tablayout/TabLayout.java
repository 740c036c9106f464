// Replacement for trollbadgeview's TabLayout (im.unicolas.trollbadgeview.tablayout.TabLayout), a fork
// of the design library's TabLayout that no registry serves. A small own tab strip with the
// design-library names that most callers use: tabs of text or a custom view, the selected one marked
// by its text colour and an indicator line of a set width, height and colour; tapping a tab selects
// it, and setupWithViewPager keeps the tabs and a ViewPager's pages in step (tabs from the adapter's
// page titles).
package im.unicolas.trollbadgeview.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final Strip strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    private ColorStateList textColors = colors(0x8A000000, 0xDE000000);
    private int indicatorColor = 0xDE000000;
    private boolean indicatorColorSet;
    private int indicatorHeight;
    /** Indicator width in px; below 0 it spans the tab. */
    private int indicatorWidth = -1;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // Only the indicator follows the drag here, whereas the design library's page listener
            // also scrolls the tab strip along with it.
            strip.setScroll(position, offset);
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selectedTab) selectTab(tabs.get(position));
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The attrs go only to the super call, so XML settings that the design library reads, such
        // as tabIndicatorColor, tabTextColor or tabMode, have no effect here.
        indicatorHeight = dp(2);
        strip = new Strip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        tab.view.textView.setTextColor(textColors);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        // Each tab gets an equal share of the strip, as in the design library's fixed mode; there
        // is no setTabMode to change this.
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    void selectTab(Tab tab) {
        Tab old = selectedTab;
        if (old == tab) {
            if (tab != null) for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        if (tab != null) {
            strip.setScroll(tab.position, 0f);
            View v = tab.view;
            smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
        }
        if (old != null) for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        if (tab != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
            if (viewPager != null && viewPager.getCurrentItem() != tab.position
                    && tab.position < (pagerAdapter == null ? 0 : pagerAdapter.getCount()))
                viewPager.setCurrentItem(tab.position);
        }
    }

    /** Tabs follow the pager: one per page, titled by the adapter, and each selects the other. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            if (pagerAdapter != null) pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        pagerAdapter = null;
        if (pager == null) return;
        pager.addOnPageChangeListener(pageListener);
        // The adapter is read once here; unlike the design library, which listens for adapter
        // changes, a later setAdapter on the pager is not followed.
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
            populateFromPagerAdapter();
        }
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.getCount(); i++) addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        int current = viewPager.getCurrentItem();
        if (current < tabs.size()) selectTab(tabs.get(current));
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColors = colors(normalColor, selectedColor);
        // Unlike the design library, the indicator takes the selected text colour until
        // setSelectedTabIndicatorColor is called.
        if (!indicatorColorSet) indicatorColor = selectedColor;
        for (Tab t : tabs) t.view.textView.setTextColor(textColors);
        strip.invalidate();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorColor = color;
        indicatorColorSet = true;
        strip.invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        strip.invalidate();
    }

    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        strip.invalidate();
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static ColorStateList colors(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    /**
     * Holds only text and a custom view, whereas the design library's Tab also has an icon, a tag
     * and a content description.
     */
    public static class Tab {
        TabLayout parent;
        TabView view;
        int position = -1;
        private CharSequence text;
        private View customView;

        public Tab setText(CharSequence text) {
            this.text = text;
            view.textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(layoutResId, view, false));
        }

        public Tab setCustomView(View custom) {
            // The tab's text is not put into the custom view, whereas the design library fills a
            // TextView with id text1 inside it.
            if (customView != null) view.removeView(customView);
            customView = custom;
            view.textView.setVisibility(custom == null ? View.VISIBLE : View.GONE);
            if (custom != null) view.addView(custom);
            view.setSelected(parent != null && parent.selectedTab == this);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public TabView getView() {
            return view;
        }

        public void select() {
            if (parent != null) parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent != null && parent.selectedTab == this;
        }
    }

    /** One tab's view: its text, or the custom view set on the tab. */
    public static class TabView extends LinearLayout {
        private final TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(pad, 0, pad, 0);
            setMinimumHeight(pad * 4);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setMaxLines(2);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> tab.select());
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /** Holds the tab views and draws the indicator under the selected one (or between two while a page scrolls). */
    private class Strip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int position;
        private float offset;

        Strip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        void setScroll(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (selectedTab == null || indicatorHeight <= 0 || indicatorWidth == 0 || position >= getChildCount()) return;
            View cur = getChildAt(position);
            float center = (cur.getLeft() + cur.getRight()) / 2f;
            float width = cur.getWidth();
            if (offset > 0 && position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                center += ((next.getLeft() + next.getRight()) / 2f - center) * offset;
                width += (next.getWidth() - width) * offset;
            }
            if (indicatorWidth > 0) width = indicatorWidth;
            paint.setColor(indicatorColor);
            canvas.drawRect(center - width / 2f, getHeight() - indicatorHeight, center + width / 2f, getHeight(), paint);
        }
    }
}
