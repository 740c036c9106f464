/*
 * Callbacks a screen implements to get coach-lesson list, detail and selection responses, or a
 * failure.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import com.lzy.okgo.model.Response;

public interface IRefineCoachLessonView {

    void onLoaded(Response<String> response);
    void onPuyClassSelect(Response<String> response);

    void onFailed();
}
