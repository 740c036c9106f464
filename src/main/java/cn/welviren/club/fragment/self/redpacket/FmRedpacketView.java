/*
 * Callback contract the red-packet presenter reports results and failures through.
 */
package cn.welviren.club.fragment.self.redpacket;

import com.lzy.okgo.model.Response;

public interface FmRedpacketView {
    void onLoaded(Response<String> response);

    void onFailed();
}
