/*
 * Pages a fixed list of fragments, with titles taken from a parallel list that may be null, in
 * which case every title is an empty string. The page count and the pages come straight from the
 * fragments list. finishUpdate logs any exception the superclass throws instead of rethrowing it.
 */
package cn.welviren.club.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.welviren.club.utils.GzLog;

import im.unicolas.trollbadgeview.BaseFragmentPagerAdapter;

import java.util.List;

public class FmHomePagerAdapter extends BaseFragmentPagerAdapter {

    private static final String TAG = "FmHomePagerAdapter";

    private List<Fragment> fragments;
    private List<CharSequence> titles;

    public FmHomePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // Any exception here is logged with TAG and swallowed, so the pager keeps running.
            super.finishUpdate(container);
        } catch (Exception e) {
            GzLog.e(TAG, "finishUpdate: google support lib 异常\n" + e.getMessage());
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is not null, it must be at least as long as fragments, or this lookup
        // throws.
        return null == titles ? "" : titles.get(position);
    }
}
