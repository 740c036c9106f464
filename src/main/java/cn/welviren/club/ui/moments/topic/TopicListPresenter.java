/*
 * Loads one topic page through MomentTopicModel and reports it to a MomentsItemListener view. A
 * success reaches the view only when isDataAvailable() holds; a failure reaches it whenever a view
 * is attached. The two date helpers only delegate to overloads of parseJoinTopicValidDate on a
 * MomentTopicPresenter that is kept for formatting.
 */
package cn.welviren.club.ui.moments.topic;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.fragment.moments.main.MomentsItemListener;

import com.lzy.okgo.model.Response;

/**
 * 话题广场: loads the topic pages through MomentTopicModel and formats a topic's dates the way
 * MomentTopicPresenter does.
 */
public class TopicListPresenter extends BaseMomentsPresenter<MomentsItemListener> {

    private final MomentTopicModel model = new MomentTopicModel();
    /**
     * A second presenter instance used only for its date formatting; it is never attached to a
     * view here.
     */
    private final MomentTopicPresenter formatter = new MomentTopicPresenter();

    /* 话题列表, 每页15条 */
    public void loadTopicList(int page) {
        model.topics(page, "", new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onListLoaded(response);
            }
        });
    }

    /* 列表副标题: 开始时间 / 结束时间(label 3) / 无限制 */
    public String getTopicSubtitle(int label, String startTime, String endTime) {
        // Delegates to the three-argument overload with the inputs unchanged.
        return formatter.parseJoinTopicValidDate(label, startTime, endTime);
    }

    /* 话题参与时间: 2018-01-01至2018-12-31 */
    public String formatTopicDuration(String startTime, String endTime) {
        return formatter.parseJoinTopicValidDate(startTime, endTime);
    }
}
