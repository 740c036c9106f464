/*
 * Builds the user-home requests through GzOkgo and posts them. Each method sets a log label, its
 * form parameters and a GzConfig endpoint, then passes the caller's callback straight to post, so
 * no method here reads a response. userHome, backgoundChange and remark send the logged-in id from
 * GzSpUtil as userId, while sportRecord sends the id it is given. Only userHome and preBadge also
 * set getTag() as the request tag.
 */
package cn.welviren.club.ui.moments.index;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import java.io.File;

public class MomentUserHomeModel extends BaseMomentsModel
{
    /*
    用户主页
    */
    void userHome(String otherUserId, GzStringCallback call)
    {
        String userId = GzSpUtil.instance().userId();

        GzOkgo okgo = GzOkgo.instance()
                .tips("[圈子] 用户主页");
        okgo.tag(getTag());
        okgo.params("userId", userId);
        // 查看他人主页时才带上 friendId
        if (otherUserId != null && !otherUserId.equals(userId))
        {
            okgo.params("friendId", otherUserId);
        }
        okgo.post(GzConfig.instance().MOMENTS_USERHOME_INDEX, call);
    }

    /**
     * 用户主页-预览勋章
     *
     * @param memberId 查看的用户
     */
    public void preBadge(String memberId, GzStringCallback call)
    {
        // type is 0 when memberId equals the logged-in id and 1 otherwise. equals is called on
        // memberId, so it must not be null.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 用户主页 预览勋章")
                .params("memberId", memberId)
                .params("type", memberId.equals(GzSpUtil.instance().userId()) ? 0 : 1)
                .post(GzConfig.instance().BADGE_PREVIEW_LIST_1907, call);
    }

    /*
    用户主页-用户背景修改
    */
    void backgoundChange(String bgUrl, GzStringCallback call)
    {
        // The file at bgUrl is sent as a one-element File array under headurl, with multipart
        // enabled, so the upload goes out as a multipart form.
        GzOkgo.instance()
                .tips("[圈子] 用户主页  修改我的背景")
                .params("userId", GzSpUtil.instance().userId())
                .params("headurl", new File[]{new File(bgUrl)})
                .multipart(true)
                .post(GzConfig.instance().MOMENT_USER_BACKGROUD, call);
    }

    /*
        设置备注
    */
    void remark(String followId, String remark, GzStringCallback call)
    {
        String tipsFormat = "[圈子] 设置备注";


        GzOkgo.instance()
                .tips(tipsFormat)
                .params("userId", GzSpUtil.instance().userId())
                .params("followId", followId)
                .params("remarkName", remark)
                .post(GzConfig.instance().MOMENT_USER_SETREMARK, call);
    }

    //获取用户运动记录统计
    void sportRecord(String otherUserId, GzStringCallback call)
    {
        // userId here is the viewed profile's id passed in, not the logged-in user's id.
        GzOkgo.instance()
                .tips("[圈子] 用户主页  运动记录")
                .params("userId", otherUserId)
                .post(GzConfig.instance().MOMENTS_USERHOME_SPORT_RECORD, call);
    }

}
