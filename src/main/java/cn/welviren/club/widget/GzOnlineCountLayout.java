/*
 * Shows a row of overlapping round avatars aligned to the right edge, each one a stroked circular
 * frame holding a GzAvatarView. setDatas() draws from header beans and setLikesList() from plain
 * URLs, and both rebuild every child from scratch. setLikesList() also keeps a copy of the URLs,
 * which getLikesList() returns. init() must run before either, and every constructor reaches it
 * through the three-argument one.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmCurClubBean;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GzOnlineCountLayout extends FrameLayout {

    private static final String TAG = "GzOnlineCountLayout";


    public GzOnlineCountLayout(Context context) {
        this(context, null);
    }

    private Context context;
    private ColorDrawable placeHolder;

    private void init(Context context) {
        this.context = context;
        placeHolder = new ColorDrawable(context.getResources().getColor(R.color.color_grey_360));
    }

    /**
     * Returns the internal list itself, so changes by the caller alter it. Only setLikesList()
     * fills it.
     */
    public List<String> getLikesList() {
        return likesData;
    }

    private ArrayList<String> likesData = new ArrayList<>();

    public void setDatas(List<FmCurClubBean.HeadListBean> headList) {
        // For more than five entries, the caller's list is replaced in place by five of them:
        // subList(size - 6, size - 1). With 8 entries that keeps indices 2 to 6 and leaves out
        // index 7.
        if (headList.size() > 5) {
            // 先复制子列表, 否则 clear() 之后再读取子列表视图会抛异常
            List<FmCurClubBean.HeadListBean> headListString = new ArrayList<>(headList.subList(headList.size() - 6, headList.size() - 1));
            headList.clear();
            headList.addAll(headListString);
        }
        Drawable drStroke = getResources().getDrawable(R.drawable.shape_corner_oval_stroke_1_white);
        // Rebuilds from nothing, so repeated calls never stack avatars.
        removeAllViews();
        for (int i = 0; i < headList.size(); i++) {
            FmCurClubBean.HeadListBean likesUrl = headList.get(i);
            FrameLayout parent = new FrameLayout(context);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    ViewUtils.dp2px(getResources(), 26), ViewUtils.dp2px(getResources(), 26));
            // Each circle is 26dp and anchored right, and entry i sits 15dp × i from the right
            // edge, so neighbours overlap by 11dp. For example, entry 3 gets a 45dp right margin.
            p.gravity = Gravity.RIGHT;
            if (i == 0) {
                p.rightMargin = ViewUtils.dp2px(getResources(), 0);
            } else {
                p.rightMargin = ViewUtils.dp2px(getResources(), 15) * (i);
            }
            parent.setLayoutParams(p);
            // The stroked oval behind the 25dp avatar leaves a ring about half a dp wide on each
            // side.
            parent.setBackground(drStroke);
            GzAvatarView ivLikes = new GzAvatarView(context);
            FrameLayout.LayoutParams pSub = new FrameLayout.LayoutParams(
                    ViewUtils.dp2px(getResources(), 25), ViewUtils.dp2px(getResources(), 25));
            pSub.gravity = Gravity.CENTER;
            ivLikes.setLayoutParams(pSub);
            ivLikes.setImage(likesUrl.getHeadUrl(), true);
            parent.addView(ivLikes);
            addView(parent);
        }
    }
    /**
     * 设置点赞头像列表
     *
     * @param likeList
     */
    public void setLikesList(List<String> likeList) {
        // Copies the URLs so getLikesList() keeps them after the caller's list changes. An empty
        // list clears both the copy and the avatars.
        if (!likesData.isEmpty())
            likesData.clear();
        if (!likeList.isEmpty())
            likesData.addAll(likeList);

        Drawable drStroke = getResources().getDrawable(R.drawable.shape_corner_oval_stroke_1_white);

        removeAllViews();
        for (int i = 0; i < likeList.size(); i++) {
            String likesUrl = likeList.get(i);
            FrameLayout parent = new FrameLayout(context);
            // Same layout as setDatas() with smaller sizes: 25dp circles 15dp apart overlap by
            // 10dp around a 24dp avatar. Later children are drawn over earlier ones, so each
            // avatar covers part of the one to its right.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                    ViewUtils.dp2px(getResources(), 25), ViewUtils.dp2px(getResources(), 25));
            p.gravity = Gravity.END;
            if (i == 0) {
                p.rightMargin = ViewUtils.dp2px(getResources(), 0);
            } else {
                p.rightMargin = ViewUtils.dp2px(getResources(), 15) * (i);
            }
            parent.setLayoutParams(p);
            parent.setBackground(drStroke);

            GzAvatarView ivLikes = new GzAvatarView(context);
            FrameLayout.LayoutParams pSub = new FrameLayout.LayoutParams(
                    ViewUtils.dp2px(getResources(), 24), ViewUtils.dp2px(getResources(), 24));
            pSub.gravity = Gravity.CENTER;
            ivLikes.setLayoutParams(pSub);
            ivLikes.setImage(likesUrl, true);
            parent.addView(ivLikes);
            addView(parent);
        }
    }


    public GzOnlineCountLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the context and placeholder are set before any data call.
     */
    public GzOnlineCountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
