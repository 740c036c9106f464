package cn.welviren.club.callback;

/**
 * A child moments list reports its scrolling to the fragment that hosts it (FmSunpigMoments
 * collapses or shows its title bar).
 */
public interface FragmentCallback {

    void onScrollChanged(int dx, int dy);
}
