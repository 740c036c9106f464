/*
 * Forwards the horizontal and vertical scroll deltas, dx and dy, to the receiver.
 */
package cn.welviren.club.callback;

public interface IMomentMainListScrollListener {

    void onScrolled(int dx, int dy);

}
