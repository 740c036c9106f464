package cn.welviren.club.fragment.self.redpacket;

import e.j.a.j.e_2;

/**
 * onLoaded receives the raw response, and onFailed carries no details.
 */
public interface FmRedpacketView {
    void onLoaded(e_2<String> response);

    void onFailed();
}
