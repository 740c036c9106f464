/*
 * Pages through a list of picture entries, giving each page a PicPreFragment built from that
 * entry's url. A null list yields zero pages, and the FragmentStatePagerAdapter base creates each
 * page's fragment by position.
 */
package cn.welviren.club.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.welviren.club.bean.PicPreListBean;
import cn.welviren.club.fragment.PicPreFragment;

import java.util.List;

public class PicPrePagerAdapter extends FragmentStatePagerAdapter {

    private List<PicPreListBean> urls;

    public PicPrePagerAdapter(FragmentManager fm, List<PicPreListBean> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PicPreFragment.instance(urls.get(position).url);
    }
}
