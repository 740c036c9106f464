/*
 * Callbacks a publish screen receives for upload progress, a loaded server reply, or a failure.
 */
package cn.welviren.club.ui.moments.publish;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface IMomentPublishView {

    void onProcess(Progress process);

    void onLoaded(Response<String> response);

    void onFailed();


}
