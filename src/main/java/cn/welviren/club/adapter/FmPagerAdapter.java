/*
 * Serves a fixed list of fragments to a pager by position, with optional page titles. Any
 * exception raised while the base class finishes a page update is logged, not rethrown.
 */
package cn.welviren.club.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.welviren.club.utils.GzLog;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "FmPagerAdapter";

    /**
     * The list is held by reference, not copied, and getCount and getItem read it directly.
     */
    private List<Fragment> fragments;

    private List<CharSequence> titles;

    public FmPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * When titles are given, they need an entry for every fragment position, because getPageTitle
     * indexes them directly.
     */
    public FmPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // A failure while committing the pending fragment transaction is logged with its message
        // and swallowed, so the pager keeps running.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            GzLog.e(TAG, "finishUpdate: fragment adapter异常\n" + e.getMessage());
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, every page gets an empty title.
        return titles == null ? "" : titles.get(position);
    }
}
