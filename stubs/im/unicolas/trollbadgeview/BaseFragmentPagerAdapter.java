// Replacement for trollbadgeview's BaseFragmentPagerAdapter (im.unicolas.trollbadgeview), which no
// registry serves: a pager adapter that keeps one fragment a page, as AndroidX's FragmentPagerAdapter.
package im.unicolas.trollbadgeview;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
