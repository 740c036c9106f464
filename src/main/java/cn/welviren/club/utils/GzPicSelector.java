/*
 * Opens PicPreviewActivity to show a list of LocalMedia images. The static prePics methods start
 * it at once with no window animation, while a builder from with() collects tag, start index, urls
 * and an optional shared view, then launch starts it with a scene transition when that view has a
 * transition name. After such a launch, an exit callback asks the caller's listener for the view
 * matching the image last shown, as set through the static setImgPreExitPosition, so the
 * transition back targets that view rather than the one used on entry.
 */
package cn.welviren.club.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import cn.welviren.club.R;
import cn.welviren.club.ui.PicPreviewActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GzPicSelector {

    private static final String TAG = "GzPicSelector";

    /**
     * Number of images passed to urls(); 0 until it is called, read by launch and passed to the
     * listener.
     */
    private int imgSize = 0;
    /**
     * Static and written through setImgPreExitPosition, so it is shared by all builders and the
     * latest value wins.
     */
    private static int imgPreExitPosition;
    /**
     * Index set by enter(); compared with imgPreExitPosition to tell whether another image is
     * showing on return.
     */
    private int enterPosition;
    private String tag = "";

    public interface OnImgPreviewExitListener {
        /**
         * 返回退出时的状态View
         *
         * @param exitPosition 退出时显示的是第几张图片
         * @param imgSize      总共有多少张图片传入
         */
        View exitView(int exitPosition, int imgSize);
    }


    private Activity context;
    private Intent intent;
    private Pair<View, String> pairView;

    public GzPicSelector(Activity context) {
        this.context = context;
        intent = new Intent(context, PicPreviewActivity.class);
    }

    @TargetApi(21)
    private void setSharedElementCallback(OnImgPreviewExitListener listener) {
        context.setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // When the position is unchanged the default mapping is kept; otherwise both
                // collections are cleared and refilled with the listener's view, e.g. entering at
                // 0 and leaving at 2 calls exitView(2, imgSize).
                if (imgPreExitPosition != enterPosition) {
                    //调起图片预览返回时
                    View v = listener.exitView(imgPreExitPosition, imgSize);
                    names.clear();
                    sharedElements.clear();
                    // A null view, or one without a transition name, leaves both collections
                    // empty, so no view takes part in the transition.
                    if (v == null) return;
                    //使用退出预览时该待共享的View重新建立名字
                    String tName = v.getTransitionName();

                    GzLog.e(TAG, "onMapSharedElements: 共享元素  退出预览界面\n" + tName + "   exitPosition=" + imgPreExitPosition);
                    if (TextUtils.isEmpty(tName)) return;
                    names.add(tName);
                    sharedElements.put(tName, v);
                }
                // Removes the callback after a mapping, so later transitions from this activity
                // use the default mapping.
                context.setExitSharedElementCallback(null);
            }
        });
    }

    public static void setImgPreExitPosition(int pos) {
        imgPreExitPosition = pos;
    }

    public static GzPicSelector with(Activity context) {
        return new GzPicSelector(context);
    }

    /**
     * @param index            初始展示第几张图片
     * @param imgPreviewUrls   图片地址
     */
    public static void prePics(Context context, int index, ArrayList<LocalMedia> imgPreviewUrls) {
        if (context == null) return;
        if (context instanceof Activity) {
            prePics(null, (Activity) context, index, imgPreviewUrls);
        }
    }

    public static void prePics(View view, final Activity activity, int index, ArrayList<LocalMedia> imgPreviewUrls) {
        // Skips starts from an activity that is going away, and DoubleUtils.isFastDoubleClick
        // filters repeated taps.
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;
        if (DoubleUtils.isFastDoubleClick()) return;
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        // This path always sends an empty tag and ignores the view argument.
        intent.putExtra("image_tag", "");
        intent.putExtra("image_index", index);
        intent.putParcelableArrayListExtra("image_urls", imgPreviewUrls);
        activity.startActivity(intent);
        // overridePendingTransition(0, 0) turns off the window animation for this start.
        activity.overridePendingTransition(0, 0);
    }

    public GzPicSelector tag(String tag) {
        // The tag goes into the intent and is also appended to the transition name generated in
        // launch.
        intent.putExtra("image_tag", tag);
        this.tag = tag;
        return this;
    }

    public GzPicSelector tag(int type) {
        return tag(String.valueOf(type));
    }

    public GzPicSelector enter(int index) {
        intent.putExtra("image_index", index);
        this.enterPosition = index;
        return this;
    }

    public GzPicSelector urls(ArrayList<LocalMedia> imgPreviewUrls) {
        intent.putParcelableArrayListExtra("image_urls", imgPreviewUrls);
        // The list must not be null, since its size is read here.
        this.imgSize = imgPreviewUrls.size();
        return this;
    }

    /**
     * 待共享的VIEW
     */
    public GzPicSelector pairView(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Captures the view's current transition name; below Lollipop pairView stays null and
            // launch starts without a shared element.
            pairView = Pair.create(view, view.getTransitionName());
        }
        return this;
    }

    /**
     * @param listener 退出时调用
     */
    public void launch(OnImgPreviewExitListener listener) {

        if (pairView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A single image (imgSize 0 or 1) whose view has no transition name gets one from the
            // string resource formatted with 0 plus the tag, e.g. with tag "5" the formatted text
            // followed by "5"; the view's tag becomes "0" and the pair is rebuilt with the new
            // name.
            if (imgSize <= 1 && TextUtils.isEmpty(pairView.second) && pairView.first != null) {
                //针对传入的是一张图片
                View sview = pairView.first;
                String viewName = context.getString(R.string.sunpig_img_preview_transition_name, 0);
                sview.setTransitionName(viewName.concat(tag));
                sview.setTag("0");
                pairView = Pair.create(pairView.first, pairView.first.getTransitionName());
            }

            // Without a transition name no shared element can be matched, so the activity opens
            // normally and no exit callback is installed.
            if (TextUtils.isEmpty(pairView.second)) {
                context.startActivity(intent);
                return;
            }

            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(context, pairView);
            context.startActivity(intent, compat.toBundle());

            //设置 sharedElementCallback  退出时会自动移除共享元素
            setSharedElementCallback(listener);

            GzLog.e(TAG, "launch: 共享元素   启动预览界面  transtionName\n" + pairView.second + "  position=" + enterPosition);
        } else {
            context.startActivity(intent);
        }
    }
}
