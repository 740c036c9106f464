/*
 * Hosts the search screen. It reads the search mode and the pay-card phone from its extras, passes
 * them to a new SearchFragment, places the fragment in its root view and creates a SearchPresenter
 * over it. The mode defaults to 0 when the extra is absent.
 */
package cn.welviren.club.ui.home.search;

import android.content.Intent;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;

public class SearchActivity extends BaseActivityWrapper {

    @Override
    public int layoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);

        Intent intent = getIntent();
        int searchMode = intent.getIntExtra("sunpig_search_mode", 0);
        String paycardPhone = intent.getStringExtra("sunpig_search_paycard_target");

        // The activity's extra keys differ from the fragment's argument keys; instance copies the
        // values across.
        SearchFragment f = SearchFragment.instance(searchMode, paycardPhone);
        if (f != null) {
            ActsUtils.instance().fragment2Activity(getSupportFragmentManager(), f, R.id.as_search_root_view);
            new SearchPresenter(f);
        }
    }

}
