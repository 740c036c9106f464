/*
 * Requests three kinds of membership list data through MemberShipListModel and forwards each reply
 * to the attached IMemberShipList view. Every request takes the same route: a GzStringCallback
 * reports a failure with onLoadFailed, while a success is dropped when isDataAvailable is false
 * and otherwise passed as the raw response to onListLoaded. All three requests share these two
 * view callbacks, so the view gets no sign of which request a response belongs to and must keep
 * track of what it last asked for.
 */
package cn.welviren.club.ui.club.member;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class MemberShipListPresenter extends BasePresenter<IMemberShipList> {

    private static final String TAG = "MemberShipListPresenter";
    private MemberShipListModel model = new MemberShipListModel();

    /**
     * Card list request; flag and id are handed to the model unchanged.
     */
    void getMemberShipCardList(int flag, String id) {
        model.memberShipCardList(flag, id, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures reach the view without the isDataAvailable gate that the success path
                // applies.
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable())
                    return;
                getMvpView().onListLoaded(response);
            }
        });
    }

    /**
     * 会籍详情列表
     */
    void getMembershipDetailList(int flag, String id, int memberId) {
        model.getMembershipDetailList(flag, id, memberId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable())
                    return;
                getMvpView().onListLoaded(response);
            }
        });
    }

    /**
     * 会籍分组列表
     */
    public void getMembershipGroupList(String id) {
        model.getMembershipGroupList(id, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable())
                    return;
                getMvpView().onListLoaded(response);
            }
        });
    }

    /**
     * Gives BasePresenter access to the model through this overridden hook.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

}
