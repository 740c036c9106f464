package cn.welviren.club.ui.data.expend;

import e.j.a.j.e_2;

/**
 * Views for the consumption lists; all four categories share onSubLoaded.
 */
public interface IExpendDataDetailView {

    void onSubLoaded(e_2<String> data);    //无氧 有氧 团课 私教 数据

    void onError();

    void onCoachLoaded(e_2<String> data);

    void onTuankeLoaded(e_2<String> data);   //团课
}
