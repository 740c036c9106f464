/*
 * Connects the moments list screen to FmMomentsModel: each public method starts one request and
 * turns its callback into calls on the attached IMomentsMainView. All three requests report
 * through the same onLoaded and onLoadFailed pair, so the view cannot tell which request answered.
 * Successful responses are passed on only while isDataAvailable() is true, and failures go to the
 * view directly.
 */
package cn.welviren.club.fragment.moments.main;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;

import com.lzy.okgo.model.Response;

public class FmMomentsPresenter extends BaseMomentsPresenter<IMomentsMainView> {

    /**
     * Created once in the constructor and shared by every request this presenter sends.
     */
    private FmMomentsModel model;
    private static final String TAG = "FmMomentsPresenter";

    public FmMomentsPresenter() {
        model = new FmMomentsModel();
    }

    /**
     * 查询活动列表
     */
    public void momentActivitiesList(int page) {
        model.momentActivities(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The raw response string is passed on unparsed; parsing is left to the view.
                if(isDataAvailable()){
                    getMvpView().onLoaded(response);
                }

            }
        });
    }

    /**
     * The overload with a msgInfoId goes to momentsMainList; the overload without it goes to the
     * index request.
     */
    public void momentsList(int page, int type,String date,String msgInfoId) {
        model.momentsMainList(page, type,date,msgInfoId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()){
                    getMvpView().onLoaded(response);
                }

            }
        });
    }

    public void momentsList(int page, int type,String date) {
        model.index(page, type,date, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()){
                    getMvpView().onLoaded(response);
                }

            }
        });
    }


}
