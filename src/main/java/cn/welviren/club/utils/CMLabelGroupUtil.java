package cn.welviren.club.utils;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Puts a row of small labels (e.g. "甩汗水 赚圈币 赢好礼") on the top end corner of a menu cell.
 */
public class CMLabelGroupUtil {

    private static final String TAG_GROUP = "cm_label_group";

    /**
     * Replaces the root's earlier label row, so a re-bound cell never stacks rows; an empty or
     * null list leaves the cell without labels.
     */
    public static void attach(FrameLayout root, List<String> labels, float textSizeSp, int bgResId) {
        View old = root.findViewWithTag(TAG_GROUP);
        if (old != null) {
            root.removeView(old);
        }
        if (labels == null || labels.isEmpty()) {
            return;
        }
        LinearLayout group = new LinearLayout(root.getContext());
        group.setTag(TAG_GROUP);
        group.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                root.getResources().getDisplayMetrics());
        for (String label : labels) {
            TextView tv = new TextView(root.getContext());
            tv.setText(label);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tv.setBackgroundResource(bgResId);
            tv.setPadding(pad, 0, pad, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = pad;
            group.addView(tv, lp);
        }
        root.addView(group, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
