/*
 * Drives the user-home screens. Each method starts a MomentUserHomeModel request with a
 * GzStringCallback that calls super first and then reports to the attached view. Failures of load,
 * sport, remark, badge and background requests go to onLoadFailed, and every success is dropped
 * when isDataAvailable() is false. Remark, background and follow results are parsed as BaseRespose
 * first; a non-zero status shows msg as a toast and stops there. Unfollowing asks for confirmation
 * through norDialog before any request is sent.
 */
package cn.welviren.club.ui.moments.index;

import android.content.Intent;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.conf.GzMomentEventBanConf;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentUserHomePresenter extends BaseMomentsPresenter<IMomentUserHomeView>
{
    private static final String TAG = "MomentUserHomePresenter";
    /**
     * Created once in the constructor and shared by every request method, so all requests go
     * through one model instance.
     */
    private MomentUserHomeModel model;

    public MomentUserHomePresenter()
    {
        model = new MomentUserHomeModel();
    }

    /**
     * The raw response reaches onLoaded unparsed. The model adds friendId only when userId differs
     * from the logged-in id.
     */
    void momentUserHome(String userId)
    {
        model.userHome(userId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // When isDataAvailable() is false the view receives no callback at all for this
                // response.
                if (!isDataAvailable()) return;
                getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * Reports through the same onLoaded and onLoadFailed as momentUserHome. The sport-record
     * activity is the view that starts this request from its onRefresh.
     */
    void sportRecord(String userId)
    {
        model.sportRecord(userId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * Forwards both arguments to model.remark. On status 0 it shows a success toast, calls
     * onRemarked and then sends the friends-list broadcast.
     */
    void remarkUser(String fId, String rk)
    {
        model.remark(fId, rk, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                // Only status and msg are read from BaseRespose, and a fresh Gson parses the body
                // on every call.
                BaseRespose bresp = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                if (bresp.status != 0)
                {
                    GzToastTool.instance(context)
                            .show(bresp.msg);
                    return;
                }
                GzToastTool.instance(context)
                        .show("设置备注成功");
                getMvpView().onRemarked();
                context.sendBroadcast(new Intent("clubdev.action_moment_friends_list"));//刷新好友列表
            }

        });
    }

    /**
     * The raw preview response goes to onPreBadgeList; the model decides the type parameter by
     * comparing memberId with the logged-in id.
     */
    void preBadge(String memberId)
    {
        model.preBadge(memberId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                getMvpView().onPreBadgeList(response);
            }
        });
    }


    /**
     * Uploads the local image at bgPath. On status 0 the view is not called directly:
     * momentUserHome reruns for the logged-in user, so the refreshed home arrives through
     * onLoaded.
     */
    void backgroudSet(String bgPath)
    {
        model.backgoundChange(bgPath, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                BaseRespose bresp = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                if (bresp.status != 0)
                {
                    GzToastTool.instance(context)
                            .show(bresp.msg);
                    return;
                }
                momentUserHome(GzSpUtil.instance().userId());
            }

        });
    }

    /*
     * 关注或取消关注
     *
     * action  0关注 1取消关注
     */
    void momentFollow(int action, String otherUid)
    {
        // Action 0 follows at once. Any other value, not only 1, opens the unfollow confirmation,
        // and only its OK button sends the request.
        if (action == 0)
        {
            actionFollowOneOrNot(action, otherUid);
        } else
        {
            norDialog.msg("确定取消关注吗?")
                    .btnCancel("取消", null)
                    .btnOk("确定", (dialog, which) ->
                    {
                        dialog.dismiss();
                        // The original action value is passed on, and actionFollowOneOrNot maps
                        // every non-zero value to 1.
                        actionFollowOneOrNot(action, otherUid);
                    })
                    .play();
        }
    }

    /*
     * -----[圈子] 用户主页-> 关注操作
     * 关注
     */
    private void actionFollowOneOrNot(int action, String otherUserId)
    {
        // Non-zero actions are normalised before reaching the model; for example, action 5 is sent
        // as 1.
        model.momentsFollowOne((action == 0) ? 0 : 1, otherUserId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // A failed follow request only shows a toast, and the view gets no
                // onFollowedOrNot.
                GzToastTool.instance(context).show("操作失败");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: [圈子] 关注操作结果\n" + response.body());
                BaseRespose bresp = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                if (bresp.status != 0)
                {
                    GzToastTool.instance(context).show(bresp.msg);
                    return;
                }

                try
                {
                    // relationType is read from the top level of the body. A missing or
                    // non-integer value throws JSONException and lands in the catch below.
                    JSONObject jdata = new JSONObject(response.body());
                    int mStatus = jdata.getInt("relationType");

                    /*
                     * 关注
                     * 1: 普通关注
                     * 2: 粉丝关注
                     */
                    if (mStatus == 1 || mStatus == 2)
                    {
                        GzToastTool.instance(context).show("关注成功");

                        /*
                         * 如果直接发生了双向关注
                         */
                        if (mStatus == 2)
                        {
                            context.sendBroadcast(new Intent("clubdev.action_moment_friends_list"));//刷新好友列表
                        }
                    }

                    // Every parsed relationType reaches the view. Values other than 1 and 2 skip
                    // the success toast and the friends-list broadcast.
                    getMvpView().onFollowedOrNot(mStatus);

                } catch (JSONException e)
                {
                    // Calling onError here runs super.onError and the failure toast, so the user
                    // sees the generic failure toast and then the parse toast.
                    onError(response);
                    GzToastTool.instance(context).show("数据解析异常");
                }
            }
        });
    }

    /**
     * The unfollow prompt includes userName, and the follow path is gated by GzMomentEventBanConf.
     */
    void momentFollow(int action, String otherUid, String userName)
    {
        if (action == 0)
        {
            GzMomentEventBanConf conf = GzMomentEventBanConf.Companion.getInstance();
            //圈子关注行为 扩展检测
            if (conf != null && conf.isFollowEnable(context))
            {
                actionFollowOneOrNot(action, otherUid);
            }
        } else
        {
            norDialog.msg("确定取消关注 " + userName + " 吗?")
                    .btnCancel("取消", null)
                    .btnOk("确定", (dialog, which) ->
                    {
                        dialog.dismiss();
                        actionFollowOneOrNot(action, otherUid);
                    })
                    .play();
        }
    }
}
