/*
 * Makes two requests for the report screen, both tagged with getModel4Tag()'s tag: one fetches the
 * report type list, the other sends a chosen type with the moment id, user id and note. Each
 * response first goes through GzStringCallback's own handling, then on to MomentsReportView. A
 * failure goes to onLoadFailed whenever a view is attached. A success reaches the view only when
 * isDataAvailable() allows it.
 */
package cn.welviren.club.ui.moments.report;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

/**
 * 举报动态: loads the report types and posts a report of one moment.
 */
public class MomentsReportPresenter extends BaseMomentsPresenter<MomentsReportView> {

    /* 举报类型 */
    public void loadReportTypes() {
        GzOkgo.instance().tips("[圈子] 举报 获取类型")
                .tag(getModel4Tag().getTag())
                .post(GzConfig.instance().MOMENTS_REPORT_TYPE_LIST, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure checks only that a view is attached; the success path below
                        // uses isDataAvailable() instead.
                        if (getMvpView() != null) getMvpView().onLoadFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // When isDataAvailable() is false the response is dropped and the view
                        // gets no callback at all.
                        if (!isDataAvailable()) return;
                        getMvpView().onReportTypesLoaded(response);
                    }
                });
    }

    /**
     * 提交举报
     *
     * @param msgInfoId  被举报的动态
     * @param additional 补充说明, 可为空
     * @param reportId   举报类型
     */
    public void postReport(String msgInfoId, String additional, String reportId) {
        // The user id is read from GzSpUtil when the request is sent; additional may be empty and
        // is passed to content as given.
        GzOkgo.instance().tips("[圈子] 举报")
                .tag(getModel4Tag().getTag())
                .params("memberid", GzSpUtil.instance().userId())
                .params("type", reportId)
                .params("msginfoid", msgInfoId)
                .params("content", additional)
                .post(GzConfig.instance().MOMENTS_REPORT, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getMvpView() != null) getMvpView().onLoadFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (!isDataAvailable()) return;
                        getMvpView().onSubmitResult(response);
                    }
                });
    }
}
