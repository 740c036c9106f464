/*
 * Builds two fixed badges in code, "精选" (featured) and "置顶" (pinned), in a LinearLayout row, and
 * lets callers toggle them through show. Both start hidden. The whole layout is set to GONE
 * whenever neither badge is requested, so it then takes no space in its parent.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

public class GzMomentTagLayout extends LinearLayout {

    private static final String TAG = "GzMomentTagLayout";

    private TextView tagTop;
    private TextView tagChoice;

    public GzMomentTagLayout(Context context) {
        this(context, null);
    }

    public GzMomentTagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzMomentTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        /*tag  置顶*/
        tagTop = new TextView(getContext());
        // LayoutParams here is LinearLayout.LayoutParams, a MarginLayoutParams subclass, which is
        // why the margin casts further down succeed.
        LayoutParams tagTopLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(getResources(), 16f));
        tagTop.setLayoutParams(tagTopLayout);
        tagTop.setMinWidth(ViewUtils.dp2px(getResources(), 30f));
        tagTop.setGravity(Gravity.CENTER);
        tagTop.setBackgroundResource(R.drawable.shape_corner4_solid_d7b98d);
        tagTop.setText("置顶");
        tagTop.setTextColor(getResources().getColor(R.color.color_white));
        tagTop.setTextSize(10f);
        /*tag  精选*/
        tagChoice = new TextView(getContext());
        LayoutParams tagChoiceLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(getResources(), 16f));
        tagChoice.setLayoutParams(tagChoiceLayout);
        tagChoice.setMinWidth(ViewUtils.dp2px(getResources(), 30f));
        tagChoice.setGravity(Gravity.CENTER);
        tagChoice.setBackgroundResource(R.drawable.shape_corner4_solid_ff6f27);
        tagChoice.setText("精选");
        tagChoice.setTextColor(getResources().getColor(R.color.color_white));
        tagChoice.setTextSize(10f);
        /*添加*/
        //tag top margin-left/right
        MarginLayoutParams tt_margin = (MarginLayoutParams) tagTop.getLayoutParams();
        // 3.5dp on each side of both badges leaves a 7dp gap between them when both are shown.
        tt_margin.leftMargin = ViewUtils.dp2px(getResources(), 3.5f);
        tt_margin.rightMargin = ViewUtils.dp2px(getResources(), 3.5f);
        tagTop.setLayoutParams(tt_margin);
        //tag choice margin-left/right
        MarginLayoutParams tc_margin = (MarginLayoutParams) tagChoice.getLayoutParams();
        tc_margin.leftMargin = ViewUtils.dp2px(getResources(), 3.5f);
        tc_margin.rightMargin = ViewUtils.dp2px(getResources(), 3.5f);
        tagChoice.setLayoutParams(tc_margin);

        // Hides the whole container from the start; each badge keeps its own default visibility
        // until show is called with a true flag.
        show(false, false);
        // Adding tagChoice first puts the featured badge before the pinned one in the row.
        addView(tagChoice);
        addView(tagTop);
    }

    public void show(boolean showTop, boolean showChoice) {
        // The children change only when at least one flag is true. With both flags false only the
        // container is hidden, so each badge keeps its previous visibility until the next call
        // that shows something.
        if (showTop || showChoice) {
            if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
            tagTop.setVisibility(showTop ? VISIBLE : GONE);
            tagChoice.setVisibility(showChoice ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

}
