/*
 * Passes the likes list, the stars list and follow or unfollow requests from the stars screen to
 * MomentsStarModel, and hands the results to the attached IMomentsStarsView. The two list loads
 * give the raw response to onLoaded without parsing it, and send errors to onFailed. A follow
 * toggle starts right away when the row's type is 0; any other type first asks for confirmation in
 * a dialog. After the server accepts it, relationType from the response is written back to the row
 * bean, and the row is then removed or redrawn in place.
 */
package cn.welviren.club.ui.moments.stars;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsStarsListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentsStarsPresenter extends BaseMomentsPresenter<IMomentsStarsView>
{
    private static final String TAG = "MomentsStarsPresenter";

    private MomentsStarModel model = new MomentsStarModel();

    MomentsStarsPresenter()
    {
    }

    /**
     * Passes page, regdate, rownum and msginfoId to the model unchanged, so the paging cursor is
     * whatever the view sends.
     */
    void likesList(int page, String regdate, String rownum, String msginfoId)
    {
        model.likesList(page, regdate, rownum, msginfoId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // A success reaches the view only while isDataAvailable() holds.
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * Same flow as likesList, but with starType in place of msginfoId.
     */
    void starsList(int page, int starType, String regdate, String rownum)
    {
        model.starsList(page, starType, regdate, rownum, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }



    /**
     * 关注某人/取消关注某人
     * 列表关注/取消关注成功回掉处理
     * */
    void momentsFollowOne(int from, List dataList, MomentsStarsListBean bean, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter)
    {
        // A type of 0 goes straight to the request; a non-zero type means the member is being
        // unfollowed, so a confirmation dialog comes first.
        if (bean.getType() == 0)
            actionFollowOneOrNot(from, dataList, bean, holder, adapter);
        else
            norDialog.msg("确定取消关注吗?")
                    .btnCancel("取消", null)
                    .btnOk("确定", (dialog, which) ->
                    {
                        // The dialog is closed before the request is sent, so the reply arrives
                        // with no dialog on screen.
                        dialog.dismiss();
                        actionFollowOneOrNot(from, dataList, bean, holder, adapter);
                    })
                    .play();
    }

    private void actionFollowOneOrNot(int from, List dataList, MomentsStarsListBean bean, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter)
    {
        // The flag reflects the row's current state, not the target state: type 0 sends 0, and any
        // other type (for example 2) sends 1.
        int follow = bean.getType() == 0 ? 0 : 1;

        model.momentsFollowOne(follow, bean.getMemberId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzToastTool.instance(context).show("操作失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: [圈子] 关注操作结果\n" + response.body());
                // Gson reads only the status and msg fields here; relationType is read separately
                // from the same body with JSONObject.
                BaseRespose respose = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                if (respose.status == 0) {
                    try {
                        int type = (new JSONObject(response.body())).getInt("relationType");
                        // The bean is updated before the adapter is notified, so the rebind shows
                        // the new relation.
                        bean.setType(type);
                        // type == 0 代表取消关注：
                        //      若列表类型为 -> 粉丝 -> 局部刷新
                        //      若列表类型为 -> 关注 -> 移除条目并局部刷新
                        // type != 0 代表关注成功，局部刷新列表
                        if (from == 0 && type == 0) {
                            dataList.remove(bean);
                            adapter.notifyItemRemoved(holder.getAdapterPosition());
                        } else {
                            // Type 2 also sends the moment friends list broadcast, so that list
                            // can reload.
                            if (type == 2) context.sendBroadcast(new Intent("sunpig.action_moment_friends_list"));
                            // Payload 1 requests a partial rebind of the row, not a full redraw.
                            adapter.notifyItemChanged(holder.getAdapterPosition(), 1);    //局部刷新
                        }
                    } catch (JSONException e1) {
                        GzToastTool.instance(context).show("数据解析异常");
                    }

                } else
                    GzToastTool.instance(context).show(respose.msg);
            }
        });
    }
}
