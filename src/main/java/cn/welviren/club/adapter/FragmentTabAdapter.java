package cn.welviren.club.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器: the tab screens' name for {@link FmPagerAdapter}, which does the work.
 */
public class FragmentTabAdapter extends FmPagerAdapter {

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<CharSequence> titles) {
        super(fm, fragments, titles);
    }
}
