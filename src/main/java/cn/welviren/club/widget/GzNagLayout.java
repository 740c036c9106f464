/*
 * Vertical, centred navigation item with a LabelView on top and a TextView below; both are public
 * so the owner can set text and icons directly. setGzSelected switches the selection state and,
 * given an unselected and a selected drawable, swaps the icon to match.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

import im.unicolas.trollbadgeview.LabelView;

/**
 * 导航菜单 item view
 */
public class GzNagLayout extends LinearLayout {

    private static final String TAG = "GzNagLayout";

    public LabelView labelView;
    public TextView textView;

    public GzNagLayout(Context context) {
        this(context, null);
    }

    public GzNagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzNagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        labelView = new LabelView(context);
        textView = new TextView(context);
        // The icon area fills the width at a fixed 30dp height, while the text wraps its content
        // below it.
        ViewGroup.LayoutParams labelLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 30f));
        labelView.setLayoutParams(labelLayout);
        ViewGroup.LayoutParams tvLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(tvLayout);

        labelView.setLabelMode(1);
        labelView.setLabelViewVisiable(false);
        textView.setTextColor(getResources().getColor(R.color.color_grey_900));
        textView.setTextSize(13.f);

        byte[] bitmapData = {1, 1};
        Bitmap labelBit = BitmapFactory.decodeByteArray(bitmapData, 1, 1);
        labelView.setBitmap4Icon(labelBit);
        this.addView(labelView);
        this.addView(textView);
    }


    /**
     * icons[0] is used when unselected and icons[1] when selected. With null or fewer than two
     * drawables, only the selection state changes and the icon stays as it was.
     */
    public void setGzSelected(boolean selected, @DrawableRes int... icons) {
        setSelected(selected);
        if (null != icons && (icons.length >= 2))
            labelView.setBitmap4Icon(icons[selected ? 1 : 0]);
    }

    @Override
    public void setSelected(boolean selected) {
        // Sets grey_830 for either selected value, replacing the grey_900 from init; super then
        // passes the state on to the children, as ViewGroup does.
        textView.setTextColor(getResources().getColor(R.color.color_grey_830));
        super.setSelected(selected);
    }
}
