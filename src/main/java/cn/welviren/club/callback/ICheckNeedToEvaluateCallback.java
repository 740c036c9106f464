/*
 * Single callback, onChecked, delivering a list of FmLessonSortListBean entries.
 */
package cn.welviren.club.callback;

import cn.welviren.club.bean.FmLessonSortListBean;

import java.util.List;

public interface ICheckNeedToEvaluateCallback {
    void onChecked(List<FmLessonSortListBean> unevaluatedLessonList);
}
