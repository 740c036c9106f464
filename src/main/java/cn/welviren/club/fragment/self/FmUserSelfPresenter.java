/*
 * Connects the personal-page view to FmUserSelfModel. Each public method starts one model request
 * with an anonymous GzStringCallback. On success it checks isDataAvailable() before passing the
 * raw body or the whole response to a view method. On error it calls onDataLoadFailed without that
 * check, so the view must still be attached when a request fails. The model is kept in a field and
 * returned from getModel4Tag, which gives the base presenter the model whose tag the preBadge and
 * checkPushOrderCount requests carry.
 */
package cn.welviren.club.fragment.self;

import java.lang.reflect.Type;

import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

public class FmUserSelfPresenter extends BasePresenter<IFmUserSelfView> {
    private FmUserSelfModel model = new FmUserSelfModel();
    private static final String TAG = "FmUserSelfPresenter";

    public FmUserSelfPresenter() {
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void getUserInfo() {
        model.userSelfInfo(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: 获取用户信息\n" + response.body());
                // The view gets the unparsed JSON body; parsing it is left to onDataLoaded.
                if (isDataAvailable()) getMvpView().onDataLoaded(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 获取用户信息Failed\n" + response.body());
                getMvpView().onDataLoadFailed(response.body());
            }
        });
    }

    /**
     * 获取课程数量
     */
    public void getUserNum() {
        model.userSelfNum(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unlike the other callbacks, this one forwards to the view before calling
                // super.onSuccess, so the view runs first.
                GzLog.e(TAG, "onSuccess: 鬼工获取首页课程数量\n" + response.body());
                if (isDataAvailable()) getMvpView().onDataLoadedNum(response.body());
                super.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                GzLog.e(TAG, "onError: 获取课程数量Failed\n" + response.body());
                super.onError(response);
                getMvpView().onDataLoadFailed(response.body());
            }
        });
    }

    public void getMyOverlordCardList() {
        model.myOverLordCardList(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The body is parsed here only to read the card status. A status of 1 goes to
                // onListLoadedOne and any other value to onListLoaded, and both receive the raw
                // response rather than the parsed object. For example, a card status of 0 or 2
                // both take the onListLoaded branch.
                BaseRespose baseRespose = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                int card_status = baseRespose.getCardStatus();
                if (card_status == 1) {
                    if (isDataAvailable()) getMvpView().onListLoadedOne(response);
                } else {
                    if (isDataAvailable()) getMvpView().onListLoaded(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The failure text comes from response.message() here, while the first two requests pass
                // response.body().
                getMvpView().onDataLoadFailed(response.message());
            }
        });
    }


    /**
     * 勋章预览
     */
    public void preBadge() {
        model.preBadge(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onPreBadgesLoaded(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onDataLoadFailed(response.message());
            }
        });
    }


    /**
     * 检查推单数量
     */
    public void checkPushOrderCount() {
        model.checkPushOrderCount(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The check comes before parsing, so no JSON is parsed at all when the view is
                // unavailable.
                if (!isDataAvailable()) return;

                com.google.gson.Gson gson = new com.google.gson.Gson();
                // A TypeToken is needed because a class literal cannot carry the Integer type
                // argument, and Gson needs it to build data as an Integer.
                Type type = new TypeToken<BaseDataRespose<Integer>>() {
                }.getType();
                BaseDataRespose<Integer> res = gson.fromJson(response.body(), type);

                // Only errorCode 0 reaches the view. Any other code ends the callback with no view
                // call and no error report.
                if (res.errorCode == 0)
                    getMvpView().onPushOrderCount(res.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onDataLoadFailed(response.message());
            }
        });
    }

}
