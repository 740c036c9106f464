package cn.welviren.club.ui.product.refinement_coach_lesson;

import e.j.a.j.e_2;

public interface IRefineCoachLessonView {

    /**
     * onLoaded receives both the lesson list and the lesson detail responses.
     */
    void onLoaded(e_2<String> response);
    void onPuyClassSelect(e_2<String> response);

    void onFailed();
}
