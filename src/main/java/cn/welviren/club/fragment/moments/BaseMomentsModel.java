/*
 * Sends the circle feature's social actions to the server as POST requests: like, collect, follow,
 * delete a post, record a view behaviour, and add or remove a blacklist entry. Each method builds
 * a request through the GzOkgo builder, sets a log tip, attaches its parameters and posts to a URL
 * read from GzConfig. The acting user ID is usually read from GzSpUtil rather than passed in. No
 * state is kept between calls. Only momentUserBehavior supplies its own callback; the others hand
 * the response to the caller's callback.
 */
package cn.welviren.club.fragment.moments;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

public class BaseMomentsModel extends BaseModel {

    private static final String TAG = "BaseMomentsModel";


    /**
     * 点赞 || 取消点赞
     *
     * @param like     0 点赞，其他 取消点赞
     * @param msgId 动态ID
     * @param callback 请求回调
     */
    public void momentsLike(int like, String msgId, GzStringCallback callback) {
        // The same int becomes the "type" parameter and picks the tip text, so 0 means like and
        // any other value, such as 1, means cancel; storeId and userId come from GzSpUtil, not
        // from the caller.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] " + (like == 0 ? "点赞" : "取消点赞"))
                .params("type", like)
                .params("msgInfoId", msgId)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_LIKE_ORNOT, callback);
    }


    /**
     * 收藏 || 取消收藏
     *
     * @param collect  0 收藏，其他 取消收藏
     * @param msgId 动态ID
     * @param callback 请求回调
     */
    public void momentsFavorite(int collect, String msgId, GzStringCallback callback) {
        // No storeId is sent here, unlike the like and follow requests; 0 collects and any other
        // value uncollects.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] " + (collect == 0 ? "收藏" : "取消收藏"))
                .params("type", collect)
                .params("msgInfoId", msgId)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_FAVORATE_ORNOT, callback);
    }

    /**
     * 添加 | 取消 用户关注
     *
     * @param follow   0 关注，其他 取消关注
     * @param followId 被关注方ID
     * @param callback 请求回调
     */
    public void momentsFollowOne(int follow, String followId, GzStringCallback callback) {
        // followId names the other user, while the acting user is read from GzSpUtil.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] " + (follow == 0 ? "关注" : "取消关注"))
                .params("type", follow)
                .params("followId", followId)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_FOLLOW_ORNOR, callback);
    }


    /**
     * 删除动态
     *
     * @param userId    用户ID
     * @param msgInfoId 动态ID
     */
    public void momentsDel(String userId, String msgInfoId, GzStringCallback callback) {
        // userId comes from the caller here instead of from GzSpUtil.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 删除动态")
                .params("userId", userId)
                .params("msgInfoId", msgInfoId)
                .post(GzConfig.instance().MOMENTS_MINE_DELETE, callback);
    }


    /**
     * 记录用户行为
     *
     * @param msgInfoId 动态ID
     * @param mode      行为类型
     */
    public void momentUserBehavior(String msgInfoId, EMomentsViews mode) {
        // Reading the type once means the tip, the parameter and the success log all show the same
        // value.
        int type = mode.getType();
        // The post ID goes under the key msginfoId, with a lower-case i, unlike the msgInfoId key
        // in the other requests.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 记录行为 " + type)
                .params("userId", GzSpUtil.instance().userId())
                .params("type", type)
                .params("msginfoId", msgInfoId)
                .post(GzConfig.instance().MOMENT_VIEWS, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> resp) {
                        super.onError(resp);
                        GzLog.e(TAG, "onError: 示例 圈子 用户行为记录 Failed\n" + resp.body());
                    }

                    @Override
                    public void onSuccess(Response<String> resp) {
                        super.onSuccess(resp);
                        GzLog.e(TAG, "onSuccess: 示例 圈子 用户行为记录\n" + type + "   resp.body=" + resp.body());
                    }
                });
    }


    /**
     * 添加黑名单
     *
     * @param memberId 被拉黑的用户ID
     * @param status   黑名单状态
     */
    public void momentAddBlock(String memberId, String status, GzStringCallback callback) {
        // Neither blacklist request calls tag(getTag()); status is passed through as a string.
        GzOkgo.instance()
                .tips("[圈子] 添加黑名单")
                .params("bl_memberId", memberId)
                .params("userId", GzSpUtil.instance().userId())
                .params("bl_status", status)
                .post(GzConfig.instance().MOMENTS_BLOCK_ADD, callback);
    }


    /**
     * 移除黑名单
     *
     * @param blockId 黑名单表ID
     */
    public void momentRemoveBlock(String blockId, GzStringCallback callback) {
        // Only the blacklist row ID is sent, with no user ID.
        GzOkgo.instance()
                .tips("[圈子] 移除黑名单")
                .params("bl_Id", blockId)
                .post(GzConfig.instance().MOMENTS_BLOCK_REMOVE, callback);
    }

}
