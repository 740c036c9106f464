package cn.welviren.club.ui.moments.report;

import e.j.a.j.e_2;

/**
 * 举报页面回调
 */
public interface MomentsReportView {

    /* 举报类型列表 */
    void onReportTypesLoaded(e_2<String> hr);

    /* 提交举报结果 */
    void onSubmitResult(e_2<String> hr);

    void onLoadFailed();
}
