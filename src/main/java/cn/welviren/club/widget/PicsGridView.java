/*
 * Shows a horizontal, centered row of image tiles and reports which tile was tapped. Either data
 * method keeps at most the first three items of its list in picList and rebuilds one child view
 * per item, so child index i always matches picList index i. onTouchEvent relies on that match: it
 * saves the raw screen point of a press and, when the release lands on the exact same point,
 * checks which child's on-screen rectangle contains it. It then passes that item and its index to
 * the registered listener.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welviren.club.R;
import cn.welviren.club.bean.PicPreListBean;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;

/**
 * @describe: 图片组合展示
 */

public class PicsGridView extends LinearLayout {


    private static final String TAG = "PicsGridView";

    public interface IClickItemListener {
        void iClickItem(Object object, int position);
    }


    /**
     * Only one listener is held; null means taps are detected but not reported.
     */
    private IClickItemListener listener;
    /**
     * Wildcard type so it can hold either the String list or the PicPreListBean list; onTouchEvent
     * only reads size and get(i).
     */
    private List<?> picList;
    //最大的item数量
    private int DEF_MAX_COLUME = 3;
    /**
     * Kept so the data methods can create child views after construction.
     */
    private Context context;

    public PicsGridView(Context context) {
        this(context, null);
    }

    public PicsGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Replaces any earlier listener rather than adding to it.
     */
    public void addClickItemListener(IClickItemListener listener) {
        this.listener = listener;
    }

    public void addData(List<String> paths) {
        // Null or empty input returns early, leaving the current tiles and picList as they were.
        if (paths == null || paths.isEmpty()) {
            return;
        }

        // Only the first three items are kept, e.g. five paths become a view of items 0 to 2.
        if (paths.size() > DEF_MAX_COLUME) {
            paths = paths.subList(0, DEF_MAX_COLUME);
        }

        this.picList = paths;
        // Old tiles are removed first so the child count equals picList.size(), which the
        // getChildAt(i) loop in onTouchEvent depends on.
        removeAllViews();

        for (int i = 0; i < paths.size(); ++i) {
            CornerImageView image = new CornerImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewUtils.dp2px(context, 105),
                    ViewGroup.LayoutParams.MATCH_PARENT);

            MarginLayoutParams marginParams = new MarginLayoutParams(params);
            // A 4dp gap follows every tile but the last, e.g. three tiles get right margins 4dp,
            // 4dp, 0.
            marginParams.rightMargin = (i == paths.size() - 1 ? 0 : ViewUtils.dp2px(context, 4));

            image.setLayoutParams(marginParams);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every tile shows the same drawable resource, whatever the path string is.
            image.setImageResource(R.drawable.health_body);
            addView(image);
        }
    }


    public void addDataNew(List<PicPreListBean> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }

        if (paths.size() > DEF_MAX_COLUME) {
            paths = paths.subList(0, DEF_MAX_COLUME);
        }

        this.picList = paths;
        removeAllViews();

        for (int i = 0; i < paths.size(); ++i) {
            ImageView image = new CornerImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewUtils.dp2px(context, 105),
                    ViewGroup.LayoutParams.MATCH_PARENT);

            MarginLayoutParams marginParams = new MarginLayoutParams(params);
            marginParams.rightMargin = (i == paths.size() - 1 ? 0 : ViewUtils.dp2px(context, 4));

            image.setLayoutParams(marginParams);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Unlike addData, each tile's image is loaded from the bean's url field.
            GzImgLoader.instance().displayImg(context, paths.get(i).url, image);
            addView(image);
        }
    }

    /**
     * 计算指定 view 在屏幕内的坐标范围
     */
    public static RectF calcViewScreenLocation(View view) {
        // The array receives the view's top-left corner in screen pixels, e.g. (100,200) with size
        // 105x80 gives the rectangle (100,200,205,280).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Raw press coordinates, written on ACTION_DOWN and compared on ACTION_UP.
     */
    float x = 0f, y = 0f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so they can be tested against
                // calcViewScreenLocation rectangles.
                x = event.getRawX();
                y = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                //如果是点击事件
                if (x == event.getRawX() && y == event.getRawY()) {
                    //点击事件分发
                    if (picList != null && !picList.isEmpty()) {
                        // The index is shared between picList and the child views, which holds
                        // because both data methods rebuild children to match the list.
                        for (int i = 0; i < picList.size(); i++) {
                            View view = getChildAt(i);
                            //某个图片区域包含点击位置
                            if (calcViewScreenLocation(view).contains(x, y)) {
                                if (listener != null) {
                                    listener.iClickItem(picList.get(i), i);
                                    // Returns as soon as the first tile containing the point has
                                    // been reported.
                                    return false;
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps the following events of the gesture
        // coming to this view so ACTION_UP can be seen.
        return true;
    }

}
