/*
 * Loads the user's own collected or liked posts and keeps that list in step when the user undoes
 * an action. mineFavorite and mineLike go through FmMineFavoLikeModel and pass the raw response to
 * the IFmMineFavoLikeView, or report a failure. The list and refresh layout given to the
 * constructor are shared with the caller. The two overrides flip the action on the server,
 * broadcast the changed post, then remove it from the shared list or put in one placeholder item.
 * The type field decides whether an override does this or passes the call to BaseMomentsPresenter.
 */
package cn.welviren.club.fragment.moments.likes;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.BaseMomentsPresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzRefreshLayout;

import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Description: 动态列表[ 我的 ] 相关fragment
 */
public class FmMineFavoLikePresenter extends BaseMomentsPresenter<IFmMineFavoLikeView> {

    private static final String TAG = "FmMineFavoLikePresenter";

    private FmMineFavoLikeModel model;
    /**
     * type selects the overrides: any value other than 1 makes a collect toggle remove the post
     * here, and any value other than 0 does the same for a like toggle.
     */
    private int type;
    /**
     * Held by reference, not copied, so removals here change the caller's list.
     */
    private List<MomentsMainListBean> data;
    private GzRefreshLayout refreshLayout;


    public FmMineFavoLikePresenter(List<MomentsMainListBean> data, int type, GzRefreshLayout rl) {
        this.refreshLayout = rl;
        this.model = new FmMineFavoLikeModel();
        this.data = data;
        this.type = type;
    }


    /**
     * Returns the type given to the constructor, unchanged.
     */
    public int getMomentsFavoType() {
        return type;
    }


    /**
     * 我的 收藏
     */
    void mineFavorite(int curr_page, String date, String msgInfoId) {
        this.model.mineFavoList(curr_page, date, msgInfoId, new GzStringCallback() {
            @Override
            public void onError(Response<String> resp) {
                super.onError(resp);
                // A failure reaches the view at once, while a success first passes the
                // isDataAvailable check.
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> resp) {
                super.onSuccess(resp);
                // When isDataAvailable returns false, the response is dropped and the view gets
                // neither onLoaded nor onFailed.
                if (!isDataAvailable()) {
                    return;
                }
                getMvpView().onLoaded(resp);
            }
        });
    }


    /**
     * 我的赞
     */
    void mineLike(int curr_page, String date, String msgInfoId) {
        this.model.mineLikeList(curr_page, date, msgInfoId, new GzStringCallback() {
            @Override
            public void onError(Response<String> resp) {
                super.onError(resp);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> resp) {
                super.onSuccess(resp);
                if (!isDataAvailable()) return;
                getMvpView().onLoaded(resp);
            }
        });
    }


    /**
     * 取消收藏
     * 覆盖 BaseMomentsPresenter 方法内部逻辑
     */
    @Override
    public void momentsFavorite(final MomentsMainListBean m, final int position, final RecyclerView.Adapter adapter) {
        if (type != 1) {

            // Sends the opposite of the post's current state: an iscollect of 0 sends type 1,
            // which the model treats as cancel, and any other value sends 0.
            this.model.momentsFavorite(m.iscollect == 0 ? 1 : 0, m.getMsginfoId(), new GzStringCallback() {
                @Override
                public void onError(Response<String> resp) {
                    super.onError(resp);
                    GzToastTool.instance(context).show("操作失败");
                }

                @Override
                public void onSuccess(Response<String> resp) {
                    super.onSuccess(resp);
                    if (!isDataAvailable()) {
                        return;
                    }

                    GzLog.e(TAG, "onSuccess: [圈子] 收藏结果\n" + resp.body());
                    // status 0 counts as success; any other status shows the server's msg as a
                    // toast and leaves the list untouched.
                    BaseRespose bean = new com.google.gson.Gson().fromJson(resp.body(), BaseRespose.class);
                    if (0 == bean.status) {

                        //刷新主列表数据
                        if (m.iscollect == 0) {
                            // Here m itself is flipped, so the broadcast carries the same object
                            // that is removed below.
                            m.iscollect = 1;
                        } else {
                            m.iscollect = 0;
                        }
                        // The broadcast is matched only by its action string and extra key, so a
                        // listener must use exactly these two strings.
                        context.sendBroadcast(new Intent("demo.action_moment_main_refresh")
                                .putExtra("refresh_item_4_moment_main", m));

                        //刷新自身数据
                        if (data.size() <= 1) {
                            data.clear();
                            MomentsMainListBean emp = new MomentsMainListBean();
                            emp.empty_flag = -1;
                            data.add(emp);
                            refreshLayout.setNoMore(false);
                        } else {
                            // Removes the first element equal to m; the position argument is not
                            // used.
                            data.remove(m);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        GzToastTool.instance(context).show(bean.msg);
                    }
                }
            });

        } else {
            // This list type does not drop items on collect, so the base presenter's handling
            // applies.
            super.momentsFavorite(m, position, adapter);
        }
    }


    /**
     * 取消点赞
     * 覆盖 BaseMomentsPresenter 方法内部逻辑
     */
    @Override
    public void momentsLike(final MomentsMainListBean m, final int position, final RecyclerView.Adapter adapter) {
        if (type != 0) {

            // The like state is read before the request, so the callback acts on the value at the
            // time of the tap.
            final int like = m.islike;
            model.momentsLike(like == 0 ? 1 : 0, m.getMsginfoId(), new GzStringCallback() {
                @Override
                public void onError(Response<String> resp) {
                    super.onError(resp);
                    GzToastTool.instance(context).show("操作失败");
                }

                @Override
                public void onSuccess(Response<String> resp) {
                    super.onSuccess(resp);
                    if (!isDataAvailable()) {
                        return;
                    }

                    GzLog.e(TAG, "onSuccess: [圈子] 点赞结果\n" + resp.body());
                    BaseRespose bean = new com.google.gson.Gson().fromJson(resp.body(), BaseRespose.class);
                    if (0 == bean.status) {

                        //刷新主列表数据
                        MomentsMainListBean news = new MomentsMainListBean();
                        // A copy is changed and broadcast while m stays unchanged: with like 0 the
                        // copy gets islike 1 and one like fewer, so 5 likes become 4; otherwise it
                        // gets islike 0 and one more.
                        news.copyOf(m);
                        if (like == 0) {
                            news.islike = 1;
                            news.setLikesCount(m.getLikesCount() - 1);
                        } else {
                            news.islike = 0;
                            news.setLikesCount(m.getLikesCount() + 1);
                        }
                        context.sendBroadcast(new Intent("demo.action_moment_main_refresh")
                                .putExtra("refresh_item_4_moment_main", news));

                        //刷新自身数据
                        if (data.size() <= 1) {
                            data.clear();
                            MomentsMainListBean emp = new MomentsMainListBean();
                            emp.empty_flag = -1;
                            data.add(emp);
                            refreshLayout.setNoMore(false);
                        } else {
                            data.remove(m);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        GzToastTool.instance(context).show(bean.msg);
                    }
                }
            });

        } else {
            // This list type does not drop items on like, so the base presenter's handling
            // applies.
            super.momentsLike(m, position, adapter);
        }
    }

}
