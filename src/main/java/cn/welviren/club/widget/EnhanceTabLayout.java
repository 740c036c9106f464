/*
 * Hosts a fixed-mode TabLayout that fills this frame and keeps an array of tab titles. The titles
 * are applied whenever they are set and again after setupWithViewPager. Binding to a ViewPager
 * fills the tabs from the pager adapter, and reapplying the stored titles afterwards lets them win
 * over what the binding produced.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 包着 TabLayout 的标签栏: 标签文字由 setmTabList 给出 (与 ViewPager 的页一一对应), 选中项为主题色.
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout tabLayout;
    private CharSequence[] tabList = new CharSequence[0];

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // First argument is the unselected text colour, second the selected one; the indicator
        // uses the same selected colour.
        tabLayout.setTabTextColors(0xFF757575, 0xFFFF7A2F);
        tabLayout.setSelectedTabIndicatorColor(0xFFFF7A2F);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        // Titles are reapplied after binding so the stored titles overwrite the tab texts the
        // binding created.
        applyTitles();
    }

    /** 标签文字; 已有的标签改名, 不够时补上. */
    public void setmTabList(CharSequence[] titles) {
        tabList = titles == null ? new CharSequence[0] : titles;
        applyTitles();
    }

    private void applyTitles() {
        // Titles are matched to tabs by index. Existing tabs beyond the array's length keep their
        // text. Null input becomes an empty array, so the loop then changes nothing.
        for (int i = 0; i < tabList.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tabLayout.addTab(tabLayout.newTab().setText(tabList[i]));
            } else {
                tab.setText(tabList[i]);
            }
        }
    }
}
