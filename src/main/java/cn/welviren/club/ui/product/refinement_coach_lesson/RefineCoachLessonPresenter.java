/*
 * Passes each request to RefineCoachLessonModel and routes the reply to the attached view. List
 * and detail replies both arrive at onLoaded, so the view must tell them apart itself. The select
 * reply goes to onPuyClassSelect. A success is passed on only when isDataAvailable() is true,
 * while errors call onFailed without that check. Every callback calls super first, so
 * GzStringCallback's own handling runs before the view is told.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class RefineCoachLessonPresenter extends BasePresenter<IRefineCoachLessonView> {

    /**
     * The same instance is given to BasePresenter through getModel4Tag.
     */
    private RefineCoachLessonModel model = new RefineCoachLessonModel();

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    RefineCoachLessonPresenter() {}

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    void coachLessonList(int page, String storeId) {
        model.coachLessonList(page, storeId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // onFailed carries no response, so the view cannot tell which of the three
                // requests failed.
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    void coachBwkSelect(String storeId) {
        model.coachLessonBwkSelect(storeId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onPuyClassSelect(response);
                }
            }
        });
    }

    void coachLessonDetail(String appstyleId, String storeId) {
        model.coachLessonDetail(appstyleId, storeId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    // Reuses onLoaded, the same callback as the list reply.
                    getMvpView().onLoaded(response);
                }
            }
        });
    }
}
