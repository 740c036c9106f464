package cn.welviren.club.ui.moments.publish;

import e.j.a.j.e_2;
import e.j.a.j.d_2;

/**
 * The publish presenter's callbacks (IMomentPublishView) under the names MomentsPublishActivity
 * handles them by: upload progress, the server's answer, failure.
 */
public interface MomentPublishView extends IMomentPublishView {

    void onUploadProgress(d_2 process);

    void onPublishSuccess(e_2<String> body);

    void onPublishFailed();

    @Override
    default void onProcess(d_2 process) {
        onUploadProgress(process);
    }

    @Override
    default void onLoaded(e_2<String> response) {
        onPublishSuccess(response);
    }

    @Override
    default void onFailed() {
        onPublishFailed();
    }
}
