package cn.welviren.club.ui.data.expend;

import com.lzy.okgo.model.Response;

/**
 * Views for the consumption lists; all four categories share onSubLoaded.
 */
public interface IExpendDataDetailView {

    void onSubLoaded(Response<String> data);    //无氧 有氧 团课 私教 数据

    void onError();

    void onCoachLoaded(Response<String> data);

    void onTuankeLoaded(Response<String> data);   //团课
}
