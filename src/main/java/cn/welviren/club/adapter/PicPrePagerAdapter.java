package cn.welviren.club.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;
import androidx.fragment.app.i_2;

import cn.welviren.club.bean.PicPreListBean;
import cn.welviren.club.fragment.PicPreFragment;

import java.util.List;

/**
 * Pager with one preview fragment per bean, each built from that bean's url.
 */
public class PicPrePagerAdapter extends i_2 {

    private List<PicPreListBean> urls;

    public PicPrePagerAdapter(f_2 fm, List<PicPreListBean> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PicPreFragment.instance(urls.get(position).url);
    }
}
