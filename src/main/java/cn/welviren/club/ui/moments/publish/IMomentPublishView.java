package cn.welviren.club.ui.moments.publish;

import e.j.a.j.d_2;
import e.j.a.j.e_2;

/**
 * Callbacks the publish presenter drives: upload progress, the raw success response, or failure.
 */
public interface IMomentPublishView {

    void onProcess(d_2 process);

    void onLoaded(e_2<String> response);

    void onFailed();


}
