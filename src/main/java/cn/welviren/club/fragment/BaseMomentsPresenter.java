/*
 * Handles user actions on moments: checking the stored user state, follow, block, delete, like and
 * favorite, each sent through BaseMomentsModel. attach must run before any method that shows a
 * dialog, because it builds the shared norDialog and loadingDialog from the context. Each success
 * callback first checks isDataAvailable, parses the body as BaseRespose and treats status 0 as
 * success. It then updates the bean and tells other screens by broadcasting it under either the
 * moment_main_refresh or the moment_data_update action. A non-zero status usually shows the server
 * msg as a toast, and some variants also update a RecyclerView adapter directly.
 */
package cn.welviren.club.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzBlockUserDialog;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.conf.GzMomentEventBanConf;
import cn.welviren.club.widget.GzNorDialog;

import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMomentsPresenter<T> extends BasePresenter<T> {

    private static final String TAG = "BaseMomentsPresenter";
    /**
     * Built in the constructor, so getModel4Tag works even before attach.
     */
    private BaseMomentsModel model;
    /**
     * Null until attach; each prompt reconfigures this one dialog before play.
     */
    public GzNorDialog norDialog;
    private GzLoadingDialog loadingDialog;

    public BaseMomentsPresenter() {
        model = new BaseMomentsModel();
    }

    @Override
    public void attach(T view) {
        super.attach(view);
        norDialog = GzNorDialog.attach(context);
        loadingDialog = GzLoadingDialog.attach(context);
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 未注册/历史用户或游客时弹窗提示
     *
     * @return 可继续操作时为 true
     */
    public boolean checkUserIsnotMember() {
        // userState is reread from GzSpUtil on each comparison: 2 or 0 gets an info dialog, -1
        // gets a login prompt, and any other value returns true with no dialog, for example 1.
        if (GzSpUtil.instance().userState() == 2 || GzSpUtil.instance().userState() == 0) {
            norDialog.title("提示").msg(R.string.moment_action_user_state_not_correct).btnCancel("", null).btnOk("知道了", null).play();
            return false;
        } else if (GzSpUtil.instance().userState() == -1) {
            norDialog.title("提示")
                    .msg(R.string.data_expend_no_data_no_login)
                    .btnCancel("取消", null)
                    .btnOk("去登录", (d, v) -> {
                        d.dismiss();
                        // Login starts only when the context is MainActivity; elsewhere the button
                        // just closes the dialog.
                        if (context instanceof MainActivity) {
                            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context)
                                    .loginAccount(context);
                        }
                    }).play();
            return false;
        } else {
            return true;
        }
    }

    //检查用户是否注册和历史用户
    public boolean checkUserNotRegisterAndHistory() {
        // Same check as the first branch of checkUserIsnotMember, so a state of -1 passes here.
        if (GzSpUtil.instance().userState() == 2 || GzSpUtil.instance().userState() == 0) {
            norDialog.title("提示").msg(R.string.moment_action_user_state_not_correct).btnCancel("", null).btnOk("知道了", null).play();
            return false;
        } else {
            return true;
        }
    }


    /**
     * 检查用户状态
     *
     * @return 不是游客时为 true
     */
    public boolean checkUserState() {
        // Only -1 is refused here; 0 and 2 pass.
        if (GzSpUtil.instance().userState() == -1) {
            norDialog.title("提示")
                    .msg(R.string.data_expend_no_data_no_login)
                    .btnCancel("取消", null)
                    .btnOk("去登录", (dialog, view) -> {
                        dialog.dismiss();
                        if (context instanceof MainActivity) {
                            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context)
                                    .loginAccount(context);
                        }
                    }).play();
            return false;
        } else {
            return true;
        }
    }


    /**
     * 检查用户是否游客
     *
     * @return true ; 不是游客 ; false : 是游客
     */
    public boolean checkUserNotTourist() {
        if (GzSpUtil.instance().userState() == -1) {
            // Starts login at once with no dialog and for any context type, unlike checkUserState.
            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context);
            return false;
        }
        return true;
    }


    /**
     * No callback is passed, so the result is not observed here.
     */
    public void behavior(String id, EMomentsViews type) {
        model.momentUserBehavior(id, type);
    }

    public void blockAdd(String memberId) {
        // On error a generic failure toast is shown; on success a non-zero status shows msg as a
        // toast, while status 0 shows msg in a dialog.
        model.momentAddBlock(memberId, "123", new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
                GzToastTool.instance(context).show(R.string.loading_data_failed);
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);

                // Stops when isDataAvailable is false, so nothing is shown after the view is gone.
                if (!isDataAvailable()) return;

                BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);
                if (respose.status != 0) {
                    GzToastTool.instance(context).show(respose.msg);
                } else {
                    norDialog.title("提示")
                            .msg(respose.msg)
                            .btnCancel("", null)
                            .btnOk("知道了", null).play();
                }
            }
        });
    }

    public void blockRemove(String memberId) {
        // Both callbacks only call super, so the user sees no outcome.
        model.momentRemoveBlock(memberId, new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);
            }
        });
    }


    /**
     * 确认后删除动态
     *
     * @param bean1
     */
    public void delete(MomentsMainListBean bean1) {
        // After confirmation, delMineMoment only marks and broadcasts the bean; no list is edited
        // here.
        norDialog.msg("删除该条动态吗?").btnOk("确定", (dialog, v) -> {
            dialog.dismiss();
            delMineMoment(bean1);
        }).btnCancel("取消", null).play();
    }


    /**
     * 删除动态接口
     *
     * @param bean1
     */
    public void momentsDel4Mine(MomentsMainListBean bean1, List data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        // data and adapter must be the list the holder belongs to. The holder shows bean1 now, so
        // its position less bean1's index gives the rows (headers) before the data; the row removed
        // is found from bean1's index when the reply arrives, as the holder may show another by then.
        final int headers = holder.getAdapterPosition() - data.indexOf(bean1);
        // The request is made with the stored user id, not the bean's member id.
        model.momentsDel(GzSpUtil.instance().userId(), bean1.getMsginfoId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
                GzToastTool.instance(context).show("操作失败");
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: [圈子] 删除动态结果\n" + result.body());
                BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);

                if (respose.status == 0) {
                    // Set before broadcasting so receivers see the bean as deleted.
                    bean1.delete_flag = true;

                    context.sendBroadcast(new Intent("sunpig.action_moment_main_refresh")
                            .putExtra("refresh_item_4_moment_main", bean1));

                    int index = data.indexOf(bean1);
                    // A negative index means the bean already left the list; then only the
                    // broadcast happens. Example: the holder was at position 4 with bean at index
                    // 3, so headers is 1; if two rows above it went first, the bean is at index 1,
                    // gets removed there, and position 2 is notified.
                    if (index >= 0) {
                        data.remove(index);
                        adapter.notifyItemRemoved(index + headers);
                    }
                } else {
                    GzToastTool.instance(context).show(respose.msg);
                }
            }
        });
    }

    /**
     * The holder's position is read only after the user confirms, when momentsDel4Mine computes
     * the header offset.
     */
    public void delMoment(final MomentsMainListBean bean1, List<MomentsMainListBean> data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        norDialog.msg("删除该条动态吗?").btnOk("确定", (dialog, view) -> {
            dialog.dismiss();
            momentsDel4Mine(bean1, data, adapter, holder);
        }).btnCancel("取消", null).play();
    }


    /**
     * 关注/取消关注
     */
    public void momentsFollowOne(MomentsMainListBean bean1, int pos, RecyclerView.Adapter adapter) {
        // Type 0 follows at once; any other type asks to confirm the unfollow first.
        if (bean1.getType() == 0) {
            actionFollowOneOrNot(bean1, pos, adapter);
        } else {
            norDialog.msg("确定取消关注吗?").btnCancel("取消", null).btnOk("确定", (dialog, view) -> {
                dialog.dismiss();
                actionFollowOneOrNot(bean1, pos, adapter);
            }).play();
        }
    }

    void actionFollowOneOrNot(MomentsMainListBean bean1, int pos, RecyclerView.Adapter adapter) {
        // Sends 0 when the current type is 0 and 1 for any other type.
        model.momentsFollowOne(bean1.getType() == 0 ? 0 : 1, bean1.getMemberId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
                GzToastTool.instance(context).show("操作失败");
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: [圈子] 关注操作结果\n" + result.body());
                BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);

                if (respose.status == 0) {
                    try {
                        JSONObject js = new JSONObject(result.body());
                        // getInt throws JSONException if relationType is missing or not numeric;
                        // the catch shows a parse-error toast and the bean is left unchanged.
                        int relationType = js.getInt("relationType");


                        // The success toast shows only for 1 or 2, and 2 also refreshes the
                        // friends list; any other value just updates type silently.
                        if (relationType == 1 || relationType == 2) {
                            GzToastTool.instance(context).show("关注成功");

                            // relationType 为 2 时更新好友列表
                            if (relationType == 2) {
                                context.sendBroadcast(new Intent("sunpig.action_moment_friends_list"));
                            }
                        }

                        // The server's relationType becomes the bean's type, so the next
                        // momentsFollowOne call decides between follow and unfollow from it.
                        bean1.setType(relationType);
                        context.sendBroadcast(new Intent("sunpig.action_moment_main_refresh")
                                .putExtra("refresh_item_4_moment_main", bean1));

                        // Payload 1 requests a partial rebind; pos is used as given, so it must
                        // still point at this bean when the reply arrives.
                        adapter.notifyItemChanged(pos, 1);
                    } catch (JSONException e) {
                        GzToastTool.instance(context).show("数据解析异常");
                    }
                } else {
                    GzToastTool.instance(context).show(respose.msg);
                }
            }
        });
    }

    /**
     * 关注/取消关注作者
     *
     * @param bean1
     */
    public void follow(MomentsMainListBean bean1) {
        // Following needs GzMomentEventBanConf to exist and allow it, otherwise nothing happens;
        // unfollowing always asks first, naming the user by remark or nickname.
        if (bean1.getType() == 0) {
            /**
             * 关注用户
             */
            GzMomentEventBanConf gzMomentEventBanConf = GzMomentEventBanConf.Companion.getInstance();
            if (gzMomentEventBanConf != null && gzMomentEventBanConf.isFollowEnable(context)) {
                actionFollowOrNot(bean1);
            }
        } else {
            norDialog.msg("确定取消关注 " + GzCharTool.parseRemarkOrNickname(bean1.nickName, bean1.remarkName) + " 吗?")
                    .btnCancel("取消", null)
                    .btnOk("确定", (dialog, view) -> {
                        dialog.dismiss();
                        actionFollowOrNot(bean1);
                    })
                    .play();
        }
    }

    private void actionFollowOrNot(MomentsMainListBean bean1) {
        // Cancelled in both callbacks before the isDataAvailable check, so the spinner is closed
        // even if the view is gone.
        loadingDialog.start();
        model.momentsFollowOne(bean1.getType() == 0 ? 0 : 1, bean1.getMemberId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
                loadingDialog.cancel();
                GzToastTool.instance(context).show("操作异常");
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);
                loadingDialog.cancel();
                if (!isDataAvailable()) return;

                BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);
                if (respose.status == 0) {
                    try {
                        JSONObject js = new JSONObject(result.body());
                        int relationType = js.getInt("relationType");

                        bean1.setType(relationType);

                        // The bean is wrapped in a Bundle under moment_update, and that Bundle
                        // goes under base_user_data_detail_bundle, unlike the main-refresh
                        // broadcasts, which put the bean directly in the Intent.
                        Bundle b = new Bundle();
                        b.putParcelable("moment_update", bean1);

                        context.sendBroadcast(new Intent("sunpig.action_moment_data_update")
                                .putExtra("base_user_data_detail_bundle", b));

                    } catch (JSONException e) {
                    }
                } else {
                    GzToastTool.instance(context).show(respose.msg);
                }
            }
        });
    }


    /**
     * 删除我的动态接口
     *
     * @param bean1
     */
    public void delMineMoment(MomentsMainListBean bean1) {

        loadingDialog.start();
        model.momentsDel(GzSpUtil.instance().userId(), bean1.getMsginfoId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
                loadingDialog.cancel();
                GzToastTool.instance(context).show("操作失败");
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);
                loadingDialog.cancel();
                if (!isDataAvailable()) return;

                BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);
                if (respose.status == 0) {

                    // Only marks and broadcasts the bean; the list owner must drop it on receiving
                    // the update.
                    bean1.delete_flag = true;

                    Bundle b = new Bundle();
                    b.putParcelable("moment_update", bean1);

                    context.sendBroadcast(new Intent("sunpig.action_moment_data_update")
                            .putExtra("base_user_data_detail_bundle", b));
                } else {
                    GzToastTool.instance(context).show(respose.msg);
                }
            }
        });
    }

    /**
     * 圈子点赞
     *
     * @param bean1
     */
    public void momentsLike(MomentsMainListBean bean1) {
        // Sends islike as it stands, unlike the adapter variant, which flips it, and broadcasts
        // the bean unchanged; so islike must already hold the value to send.
        model.momentsLike(bean1.islike, bean1.getMsginfoId(), new GzStringCallback() {
            @Override
            public void onError(Response<String> result) {
                super.onError(result);
            }

            @Override
            public void onSuccess(Response<String> result) {
                super.onSuccess(result);
                if (!isDataAvailable()) return;

                BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);

                // A non-zero status returns silently, without a toast.
                if (respose.status != 0) return;

                Bundle b = new Bundle();
                b.putParcelable("moment_update", bean1);

                context.sendBroadcast(new Intent("sunpig.action_moment_data_update")
                        .putExtra("base_user_data_detail_bundle", b));
            }
        });
    }


    /**
     * Block 设置弹窗
     *
     * @param momentsMainListBean
     */
    public void showBlockDialog(MomentsMainListBean momentsMainListBean) {

        // Only opens the dialog for the bean's member; any block request is left to
        // GzBlockUserDialog.
        GzBlockUserDialog dialog = GzBlockUserDialog.attach(context);
        String nickname = GzCharTool.parseRemarkOrNickname(momentsMainListBean.getNickName(), momentsMainListBean.getRemarkName());

        dialog.target(momentsMainListBean.getMemberId(), nickname).play();
    }

    /**
     * 收藏接口
     *
     * @param bean1
     */
    public void momentsFavorite(MomentsMainListBean bean1, int pos, RecyclerView.Adapter adapter) {
        // Sends 1 when iscollect is 0 and 0 otherwise; on success the same flip is applied to the
        // bean. For example, iscollect 0 sends 1 and the bean becomes 1.
        model.momentsFavorite(bean1.iscollect == 0 ? 1 : 0
                , bean1.getMsginfoId(), new GzStringCallback() {
                    @Override
                    public void onError(Response<String> result) {
                        super.onError(result);
                        GzToastTool.instance(context).show("操作失败");
                    }

                    @Override
                    public void onSuccess(Response<String> result) {
                        super.onSuccess(result);
                        if (!isDataAvailable()) return;

                        GzLog.e(TAG, "onSuccess: [圈子] 收藏结果\n" + result.body());
                        BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);

                        if (respose.status == 0) {
                            if (bean1.iscollect == 0) {
                                bean1.iscollect = 1;
                            } else {
                                bean1.iscollect = 0;
                            }

                            context.sendBroadcast(new Intent("sunpig.action_moment_main_refresh")
                                    .putExtra("refresh_item_4_moment_main", bean1));

                            // pos is used as given, so it must still be the bean's row when the
                            // reply arrives.
                            adapter.notifyItemChanged(pos, 1);
                        } else {
                            GzToastTool.instance(context).show(respose.msg);
                        }
                    }
                });
    }


    /**
     * 收藏接口
     *
     * @param bean1
     */
    public void momentsFavorite(MomentsMainListBean bean1) {
        // Sends iscollect unflipped and broadcasts the bean unchanged on success, so the caller
        // sets iscollect to the wanted value beforehand.
        model.momentsFavorite(bean1.iscollect
                , bean1.getMsginfoId(), new GzStringCallback() {
                    @Override
                    public void onError(Response<String> result) {
                        super.onError(result);
                    }

                    @Override
                    public void onSuccess(Response<String> result) {
                        super.onSuccess(result);
                        if (!isDataAvailable()) return;

                        BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);

                        if (respose.status != 0) return;

                        Bundle b = new Bundle();
                        b.putParcelable("moment_update", bean1);

                        context.sendBroadcast(new Intent("sunpig.action_moment_data_update")
                                .putExtra("base_user_data_detail_bundle", b));
                    }
                });
    }

    /**
     * 点赞接口
     *
     * @param bean1
     */
    public void momentsLike(MomentsMainListBean bean1, int from, RecyclerView.Adapter adapter) {

        // Captured before the request so the success branch knows which way the request went, even
        // if the bean changes meanwhile.
        int likestatus = bean1.islike;
        GzLog.e(TAG, "momentsLike: 是否点赞\n" + likestatus);

        // A value of 0 sends 1, and any other value sends 0.
        model.momentsLike(likestatus == 0 ? 1 : 0
                , bean1.getMsginfoId(), new GzStringCallback() {
                    @Override
                    public void onError(Response<String> result) {
                        super.onError(result);
                        GzToastTool.instance(context).show("操作失败");
                    }

                    @Override
                    public void onSuccess(Response<String> result) {
                        super.onSuccess(result);
                        if (!isDataAvailable()) return;

                        GzLog.e(TAG, "onSuccess: [圈子] 点赞结果\n" + result.body());

                        BaseRespose respose = new com.google.gson.Gson().fromJson(result.body(), BaseRespose.class);

                        if (respose.status == 0) {

                            // The new values are set on temp, a new bean filled by copyOf, not on
                            // bean1; only the broadcast carries them, and the adapter passed in is
                            // not notified here.
                            MomentsMainListBean temp = new MomentsMainListBean();
                            temp.copyOf(bean1);

                            // Example: with islike 0 and a count of 5, temp gets islike 1 and a
                            // count of 4; with islike 1 and a count of 5, it gets islike 0 and a
                            // count of 6.
                            if (likestatus == 0) {
                                temp.islike = 1;
                                temp.setLikesCount(bean1.getLikesCount() - 1);
                            } else {
                                temp.islike = 0;
                                temp.setLikesCount(bean1.getLikesCount() + 1);
                            }

                            context.sendBroadcast(new Intent("sunpig.action_moment_main_refresh")
                                    .putExtra("refresh_item_4_moment_main", temp));
                        } else {
                            GzToastTool.instance(context).show(respose.msg);
                        }
                    }
                });
    }
}
