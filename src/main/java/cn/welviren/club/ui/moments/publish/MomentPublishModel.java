/*
 * Builds and posts the moments requests for the publish screen: the list of accounts the current
 * user follows, and the new post itself. Each method starts from GzOkgo.instance() and attaches
 * the store and user IDs read from GzSpUtil. It adds only the optional parts that were supplied,
 * then hands the reply to the caller's callback. One submit overload takes picker LocalMedia items
 * and topic beans and picks compressed or original files; the other takes ready file paths, topic
 * IDs and friend IDs.
 */
package cn.welviren.club.ui.moments.publish;

import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MomentPublishModel extends BaseMomentsModel {


    /**
     * 当前用户的关注人列表 (type=2)
     */
    void followList(GzStringCallback callback) {
        // Posts to the same endpoint as the follow and fan lists, with type 2 and the current user
        // as both requester and list owner.
        GzOkgo.instance().tips("[圈子] 关注人列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("listId", GzSpUtil.instance().userId())
                .params("type", 2)
                .post(GzConfig.instance().MOMENTS_FOLLOWER_LIST, callback);

    }

    /**
     * 发布圈子动态
     */
    void submitMoment(
            int momentsType,
            String momentsContent,
            List<LocalMedia> mediaIdLists,
            List<MomentTopicListBean> selTopic,
            MomentPublishSelectLocListBean selLoc,
            GzStringCallback callback
    ) {
        GzOkgo okgo = GzOkgo.instance().tips("[圈子] 发布动态")
                .params("circleId", "")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .params("content", momentsContent);

        //topis
        if (selTopic != null && !selTopic.isEmpty()) {
            // Joins topic IDs with a trailing comma, so topics 3 and 7 give "3,7,".
            StringBuilder builder = new StringBuilder();
            for (MomentTopicListBean topic : selTopic) {
                builder.append(topic.getTopicId()).append(",");
            }
            okgo.params("topicId", builder.toString());
        }

        //medias
        if (mediaIdLists != null && !mediaIdLists.isEmpty()) {
            List<File> files = new ArrayList<>();
            for (LocalMedia media : mediaIdLists) {
                String path;
                // GIFs keep the original path even when a compressed copy exists; every other
                // compressed item uploads its compressed file.
                if (media.isCompressed() && !PictureMimeType.isGif(media.getMimeType())) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                File file = new File(path);
                GzLog.e(getTag(), "submitMoment 上传图像集\nsize: " + file.length() + "   path: " + file.getAbsolutePath());
                // Paths whose file no longer exists are skipped without error, so the upload list
                // can be shorter than the selection, or even empty.
                if (file.exists()) files.add(file);
            }
            okgo.params("headurl", files);
        }

        //location
        if (selLoc != null) {
            okgo.params("locateName", selLoc.getName());
            okgo.params("locateAddress", selLoc.getAddr());
            // The coordinate string is split on the comma: the first part is sent as locateY and
            // the second as locateX, so "30.1,120.5" gives locateY 30.1 and locateX 120.5. Without
            // a comma no coordinates are sent, but the name and address above still are.
            String xy = selLoc.getLocX$Y();
            if (!TextUtils.isEmpty(xy) && xy.contains(",")) {
                String[] split = xy.split(",");
                okgo.params("locateX", split[1]);
                okgo.params("locateY", split[0]);
            }
        }

        okgo.post(GzConfig.instance().MOMENTS_PUBLISH, callback);

    }


    //提交新的发布动态接口
    void submitMoment(
            String momentsContent,
            List<String> mediaIdLists,
            List<String> selTopic,
            List<String> selFriend,
            MomentPublishSelectLocListBean selLoc,
            GzStringCallback callback
    ) {

        GzOkgo okgo = GzOkgo.instance().tips("[圈子] 发布动态")
                .params("circleId", "")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .params("content", momentsContent);


        //topis
        if (selTopic != null && !selTopic.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // Uses the same comma-terminated join as the other overload, but over plain ID
            // strings.
            for (String topicId : selTopic) {
                builder.append(topicId).append(",");
            }
            okgo.params("topicId", builder.toString());
        }

        //medias
        if (mediaIdLists != null && !mediaIdLists.isEmpty()) {
            List<File> files = new ArrayList<>();
            // Paths are used as given, with no choice between compressed and original, and missing
            // files are dropped.
            for (String path : mediaIdLists) {
                File file = new File(path);
                if (file.exists()) files.add(file);
            }
            okgo.params("headurl", files);
        }

        //location
        if (selLoc != null) {
            String xy = selLoc.getLocX$Y();
            // Unlike the LocalMedia overload, this one sends the name and address only together
            // with valid coordinates, so a location whose coordinate string has no comma is left
            // out entirely.
            if (!TextUtils.isEmpty(xy) && xy.contains(",")) {
                String[] split = xy.split(",");
                okgo.params("locateX", split[1]);
                okgo.params("locateY", split[0]);
                okgo.params("locateName", selLoc.getName());
                okgo.params("locateAddress", selLoc.getAddr());
            }
        }

        //friends
        if (selFriend != null && !selFriend.isEmpty()) {
            // Friend IDs are joined the same way as topics, for example "u1,u2,".
            StringBuilder builder = new StringBuilder();
            for (String friendId : selFriend) {
                builder.append(friendId).append(",");
            }
            okgo.params("friendId", builder.toString());
        }


        okgo.post(GzConfig.instance().MOMENTS_PUBLISH, callback);

    }


}
