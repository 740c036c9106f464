package cn.welviren.club.ui.msg;

import android.content.Intent;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzNorDialog;

import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every success callback checks isDataAvailable() before calling the view. Errors call onFailed().
 */
public class MsgDetailPresenter extends BasePresenter<IMsgDetailView> {
    private MsgDetailModel model = new MsgDetailModel();

    /**
     * IM, 清除所有未读消息...
     */
    private void imUnreadSet() {
        // Clears unread status on every conversation, always treating its target as PRIVATE. The
        // clears run asynchronously and are not awaited. Each failure is only logged.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null or empty list means there is nothing to clear.
                if (conversations == null || conversations.size() == 0)
                    return;


                for (Conversation value : conversations) {
                    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                            value.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    GzLog.e("MsgDetailPresenter",
                                            "清除消息未读状态 -> " + e.getValue() + "  "
                                                    + e.getMessage());
                                }
                            });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                GzLog.e("MsgDetailPresenter",
                        "获取会话列表 失败 -> " + e.getValue() + " "
                                + e.getMessage());
            }
        });
    }

    public void follow(int type, String memberId) {
        // Any nonzero type is sent as 1, so the server only ever sees 0 or 1.
        model.momentsFollowOne(type == 0 ? 0 : 1, memberId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                BaseRespose rst = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                // A nonzero status shows the server message as a toast and stops. The broadcast is
                // sent only when status is 0.
                if (rst.status != 0) {
                    GzToastTool.instance(context).show(rst.msg);
                    return;
                }
                try {
                    JSONObject jobj = new JSONObject(response.body());
                    // relationType is read from the top level of the same body. If the key is
                    // missing or not an int, getInt throws JSONException, which ends in
                    // onFailed().
                    int rly = jobj.getInt("relationType");
                    // Receivers of this action get the new relation type and the member id that
                    // was followed or unfollowed.
                    context.sendBroadcast(new Intent("sunpig.action_msg_detail_follow")
                            .putExtra("follower_relationship", rly)
                            .putExtra("follower_member_id", memberId));
                } catch (JSONException e) {
                    getMvpView().onFailed();
                }
            }
        });
    }

    public void box() {
        model.box(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

    public void getDDMallCenter() {
        model.getBoxDDMall(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoadedDDMall(response);
            }
        });
    }

    public boolean checkUserStateInMemberHistory() {
        // userState 2 or 0 shows a dialog and returns false. Every other state returns true.
        if (GzSpUtil.instance().userState() == 2 || GzSpUtil.instance().userState() == 0) {
            GzNorDialog.attach(context).title("提示").msg(R.string.moment_action_user_state_not_correct)
                    .btnCancel("", null)
                    .btnOk("确定", null).play();
            return false;
        } else {
            return true;
        }
    }

    public void allRead() {
        // IM unread clearing starts before the server call and does not depend on it, so it runs
        // even if allRead fails.
        imUnreadSet();
        model.allRead(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                BaseRespose rst = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                if (rst.status != 0) {
                    GzToastTool.instance(context).show(rst.msg);
                    return;
                }
                // Once the server marks everything read, the box is reloaded so the view receives
                // fresh data through onLoaded().
                box();
            }
        });
    }

    /**
     * The result is ignored. Neither outcome reaches the view.
     */
    public void update(int msgType, int type) {
        model.update(msgType, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        // The same model instance issues every request in this presenter.
        return model;
    }

    void msgDetails(int page, int type) {
        // Loads through the _GG endpoint, which carries club and store ids.
        model.msgDetailList_GG(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

    void msgMomentDetail(int page) {
        model.msgMomentList(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * position is final so the callback can return it unchanged with the response.
     */
    void msgDelete(String messageId, final int position) {
        model.msgDelete(messageId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onDeleted(response, position);
            }
        });
    }

    public void detail(int page, int msgType, int type, String date) {
        model.detail190524(page, msgType, type, date, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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
}
