package cn.welviren.club.ui.moments.publish;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Progress;

/**
 * The publish presenter's callbacks (IMomentPublishView) under the names MomentsPublishActivity
 * handles them by: upload progress, the server's answer, failure.
 */
public interface MomentPublishView extends IMomentPublishView {

    void onUploadProgress(Progress process);

    void onPublishSuccess(Response<String> body);

    void onPublishFailed();

    @Override
    default void onProcess(Progress process) {
        onUploadProgress(process);
    }

    @Override
    default void onLoaded(Response<String> response) {
        onPublishSuccess(response);
    }

    @Override
    default void onFailed() {
        onPublishFailed();
    }
}
