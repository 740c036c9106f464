/*
 * Sits between the user feed screen and its model: indexData forwards a page request and passes
 * the raw response to the view, and momentsIndexFollow toggles following the shown user. Following
 * starts at once when there is no relationship; otherwise the user must confirm in a dialog first.
 * After a successful follow call, the new relationship is written into the bean and the header row
 * is rebound.
 */
package cn.welviren.club.ui.moments.user_moments;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.MomentUserIndexTopBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMomentsIndexPresenter extends BaseMomentsPresenter<IUserMomentsIndexView> {
    private static final String TAG = "UserMomentsIndexPresent";
    private UserMomentsIndexModel model;
    private Handler handler;
    private GzLoadingDialog loadingDialog;

    protected int retryCount = 0;

    public void momentsIndexFollow(
            MomentUserIndexTopBean bean,
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder
    ) {
        if (bean.getRelationship() == 0) {
            actionFollow(bean, adapter, viewHolder);
        } else {
            norDialog.msg("确定取消关注吗?")
                    .btnCancel("取消", null)
                    .btnOk("确定", (dialog, view) -> {
                        dialog.dismiss();
                        actionFollow(bean, adapter, viewHolder);
                    })
                    .play();
        }
    }

    private void actionFollow(
            MomentUserIndexTopBean bean,
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder viewHolder
    ) {
        // Relationship 0 sends type 0; any other relationship sends type 1.
        int followType = bean.getRelationship() == 0 ? 0 : 1;
        model.momentsFollowOne(followType, bean.getMemberId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> data) {
                super.onError(data);
                GzToastTool.instance(context).show("操作失败");
            }

            @Override
            public void onSuccess(Response<String> data) {
                super.onSuccess(data);
                // Stops when isDataAvailable() is false, before any parsing or toast.
                if (!isDataAvailable()) return;
                GzLog.e(TAG, "onSuccess: [圈子] 关注操作结果\n" + data.body());
                BaseRespose baseRespose = new com.google.gson.Gson().fromJson(data.body(), BaseRespose.class);
                if (baseRespose.status == 0) {
                    // Status is read from the typed bean, but relationType from the raw JSON; a
                    // missing key ends in the catch and its toast.
                    try {
                        JSONObject object = new JSONObject(data.body());
                        int relationtype = object.getInt("relationType");
                        // A relationType of 2 also broadcasts the moment friends-list action.
                        if (relationtype == 2)
                            context.sendBroadcast(new Intent("sunpig.action_moment_friends_list"));
                        bean.setRelationship(relationtype);
                        // Payload 1 asks for a partial rebind of that holder's row.
                        adapter.notifyItemChanged(viewHolder.getAdapterPosition(), 1);
                    } catch (JSONException e) {
                        GzToastTool.instance(context).show("数据解析异常");
                    }
                } else {
                    GzToastTool.instance(context).show(baseRespose.msg);
                }
            }
        });
    }

    /**
     * Package-private and built by the activity with its loading dialog; attach must follow before
     * any callback can reach the view.
     */
    UserMomentsIndexPresenter(GzLoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
        this.model = new UserMomentsIndexModel();
        this.handler = new Handler();
    }

    void indexData(int page, String friendId, String date, String pageId) {
        model.userIndexData(page, friendId, date, pageId, new GzStringCallback() {
            @Override
            public void onError(Response<String> data) {
                super.onError(data);
                // Failure goes straight to the view without the isDataAvailable check applied on
                // success.
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> data) {
                super.onSuccess(data);
                if (!isDataAvailable()) return;
                getMvpView().onLoaded(data);
            }
        });
    }

}
