/*
 * Connects the publish view to MomentPublishModel: each method starts a request and turns the
 * callback events into view calls. Errors call onFailed, upload progress goes to onProcess as it
 * arrives, and successful replies reach onLoaded only when isDataAvailable() returns true. The
 * view is looked up through getMvpView() when each event arrives, not when the request starts.
 */
package cn.welviren.club.ui.moments.publish;

import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;

import com.luck.picture.lib.entity.LocalMedia;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MomentPublishPresenter extends BaseMomentsPresenter<IMomentPublishView> {

    private MomentPublishModel model = new MomentPublishModel();

    MomentPublishPresenter() {}


    //关注列表
    void follows() {
        // This request uploads nothing, so it has no progress hook; only the error and success
        // paths reach the view.
        model.followList(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The super call runs first, so whatever GzStringCallback does on error happens
                // before the view reacts.
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    //发布动态
    void publish(
            String content,
            List<String> mediaIds,
            List<String> selTopic,
            List<String> selFriend,
            MomentPublishSelectLocListBean selLoc) {

        // Path-based overload that passes friend IDs through; progress events drive onProcess
        // while the files upload.
        model.submitMoment(content, mediaIds, selTopic, selFriend, selLoc, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                getMvpView().onProcess(progress);
            }
        });
    }

    //发布动态
    void submitMoment(
            int momentsType,
            String momentsContent,
            List<LocalMedia> mediaIdLists,
            List<MomentTopicListBean> selTopic,
            MomentPublishSelectLocListBean selLoc) {


        // Uses the LocalMedia overload of the model, which takes no friend list; replies are
        // handled the same way as in publish().
        model.submitMoment(
                momentsType,
                momentsContent,
                mediaIdLists,
                selTopic,
                selLoc,
                new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        getMvpView().onFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable()) getMvpView().onLoaded(response);
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        getMvpView().onProcess(progress);
                    }
                }
        );


    }


}
