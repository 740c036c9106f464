/*
 * Callbacks the report presenter makes with raw responses, plus one failure signal.
 */
package cn.welviren.club.ui.moments.report;

import com.lzy.okgo.model.Response;

/**
 * 举报页面回调
 */
public interface MomentsReportView {

    /* 举报类型列表 */
    void onReportTypesLoaded(Response<String> hr);

    /* 提交举报结果 */
    void onSubmitResult(Response<String> hr);

    void onLoadFailed();
}
