/*
 * Static helpers that build or adjust Android views in code. The dp2px and sp2px converters supply
 * the pixel sizes that the other builders use for margins, heights and padding. The list
 * placeholders (empty, loading, no more data) are built as standalone views for a caller to
 * attach. Other helpers set compound drawables by direction code, size a hint with a span, reach
 * into NumberPicker and ProgressBar internals by reflection, map member-card type codes to image
 * resources, and pick a typeface weight where the platform allows it.
 */
package cn.welviren.club.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welviren.club.GzApp;
import cn.welviren.club.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {

    private static final String TAG = "ViewUtils";

    public static int sp2px(Context context, float spValue) {
        return sp2px(context.getResources(), spValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dp2px(context.getResources(), dpValue);
    }

    /**
     * The (int) cast truncates the scaled value. For example, 15.5sp at a scaled density of 1.5 is
     * 23.25, which becomes 23 px.
     */
    public static int sp2px(Resources resources, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, resources.getDisplayMetrics());
    }

    /**
     * Truncates like sp2px. For example, 150dp at density 3 gives 450 px.
     */
    public static int dp2px(Resources resources, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics());
    }

    /**
     * 添加list为空是的显示
     *
     * @return
     */
    public static TextView addListEmptyView(Context context, int resId) {
        TextView tv = new TextView(context);
        // These are FrameLayout params, so the 150dp top margin and top gravity are meant for a
        // FrameLayout parent. No text is set here; the caller supplies it.
        FrameLayout.LayoutParams lpT = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpT.topMargin = dp2px(context, 150);
        lpT.gravity = Gravity.TOP;
        tv.setLayoutParams(lpT);
        tv.setGravity(Gravity.CENTER);

        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
        // drawable's minimum size first. Without this step the image would have no visible size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawablePadding(dp2px(context, 10));
        tv.setCompoundDrawables(null, drawable, null, null);

        tv.setTextColor(context.getResources().getColor(R.color.color_grey_500));
        tv.setBackgroundColor(Color.TRANSPARENT);
        return tv;
    }

    /**
     * describe:添加list为空是的显示
     */
    public static FrameLayout addListEmptyView(Context context, int resId, CharSequence text) {
        // Uses a default container height of 300dp.
        return addListEmptyView(context, resId, text, 300);
    }

    /**
     * describe:添加list为空是的显示
     */
    public static FrameLayout addListEmptyView(Context context, int resId, CharSequence text, int margin) {

        FrameLayout layout = new FrameLayout(context);
        TextView tv = new TextView(context);
        FrameLayout.LayoutParams lpT = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpT.gravity = Gravity.CENTER;
        // String tags mark the text view and its root container so other code can find them with a
        // tag lookup.
        tv.setTag("sunpig_list_empty_textview");
        tv.setLayoutParams(lpT);
        tv.setGravity(Gravity.CENTER);

        //drawable top
        if (resId != -1) {
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawablePadding(dp2px(context, 10));
            tv.setCompoundDrawables(null, drawable, null, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }

        tv.setTextColor(context.getResources().getColor(R.color.color_grey_500));
        tv.setText(text);
        FrameLayout.LayoutParams lpL = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Despite its name, margin sets the container height in dp, and the text sits centred
        // inside it. The default of 300 at density 2 gives 600 px.
        lpL.height = dp2px(context, margin);
        layout.setLayoutParams(lpL);
        layout.addView(tv);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setTag("sunpig_list_empty_root");
        return layout;
    }

    /**
     * describe:添加list 刷新时的loading显示
     */
    public static FrameLayout addListLoadingView(Context context) {
        // Uses a default container height of 400dp.
        return addListLoadingView(context, 400);
    }

    /**
     * describe:添加list 刷新时的loading显示
     */
    public static FrameLayout addListLoadingView(Context context, int height) {
        FrameLayout layout = new FrameLayout(context);
        // The large spinner style is chosen through the default-style attribute argument of the
        // constructor.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        FrameLayout.LayoutParams lpFrameLayout = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpFrameLayout.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lpFrameLayout);
        FrameLayout.LayoutParams lpL = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpL.height = dp2px(context, height);
        layout.setLayoutParams(lpL);
        layout.addView(progressBar);
        layout.setBackgroundColor(Color.TRANSPARENT);
        return layout;
    }

    /**
     * describe:添加list没有更多数据的显示
     */
    public static View addListNoLoadMoreView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout params on the inflated XML root are not applied. The
        // container the view is added to supplies them instead.
        View view = inflater.inflate(R.layout.layout_list_no_load_more, null);
        return view;
    }

    /**
     * describe:给textview添加各个方向上的图片
     */
    public static void setDrawables(TextView target, int direction_left, int direction_top,
                                    int direction_right, int direction_bottom, int resId_left,
                                    int resId_top, int resId_right, int resId_bottom) {
        // Resources come from the static GzApp.context, not from a caller-supplied context.
        Context context = GzApp.context;
        Drawable top = null;
        Drawable bottom = null;
        Drawable left = null;
        Drawable right = null;

        // A side gets an image only when its direction argument equals that side's code (left 0,
        // top 1, right 2, bottom 3) and its resId is not -1. Sides that fail the check stay null,
        // and because setCompoundDrawables replaces all four sides, any image already on those
        // sides is removed.
        if (direction_left == 0 && resId_left != -1) {
            left = context.getResources().getDrawable(resId_left);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        }

        if (direction_top == 1 && resId_top != -1) {
            top = context.getResources().getDrawable(resId_top);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        }

        if (direction_right == 2 && resId_right != -1) {
            right = context.getResources().getDrawable(resId_right);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }

        if (direction_bottom == 3 && resId_bottom != -1) {
            bottom = context.getResources().getDrawable(resId_bottom);
            bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
        }

        target.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * describe:设置editText的hint
     */
    public static void setHintSize(EditText target, String text, int size) {
        SpannableString ss = new SpannableString(text);
        // The true flag makes the size count in dp, not pixels, and the span covers the whole hint
        // text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        target.setHint(new SpannedString(ss));
    }

    /**
     * describe:给textview添加各个方向上的图片
     */
    public static void setDrawables(Context context, TextView target, int direction, int resId) {
        Drawable top = null;
        Drawable bottom = null;
        Drawable left = null;
        Drawable right = null;

        // Uses the same direction codes as the nine-argument overload, but sets only one side. The
        // other three sides, or all four for an unknown code or a resId of -1, are cleared.
        switch (direction) {
            case 0:
                if (resId != -1) {
                    left = context.getResources().getDrawable(resId);
                    left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                }
                break;
            case 1:
                if (resId != -1) {
                    top = context.getResources().getDrawable(resId);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                }
                break;
            case 2:
                if (resId != -1) {
                    right = context.getResources().getDrawable(resId);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                }
                break;
            case 3:
                if (resId != -1) {
                    bottom = context.getResources().getDrawable(resId);
                    bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                }
                break;
            default:
                break;
        }
        target.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * describe:设置NumberPicker 分割线的颜色
     */
    public static void setDividerColor(NumberPicker picker, int color) {
        // Finds the private "mSelectionDivider" field by name and replaces it with a ColorDrawable
        // of the given colour. If no field has that name, nothing changes. A failure while setting
        // it is printed and not thrown, and the loop stops after the first match.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * describe:设置pickerView的数据字体颜色
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        // The numbers are drawn in two places: the wheel Paint (the private "mSelectorWheelPaint"
        // field) and the child EditText. Both get the colour. The EditText also loses focus and
        // cursor so it cannot be edited. The method returns true on the first success, and false
        // when there is no EditText child or every attempt throws.
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    ((EditText) child).setFocusable(false);
                    ((EditText) child).setCursorVisible(false);
                    numberPicker.invalidate();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private static Drawable getMethod(String methodName, Object obj, Object[] agrs) {
        Drawable drawable = null;
        try {
            // Looks up a ProgressBar method declared with parameters (Drawable, boolean) and
            // invokes it on obj. Any failure is printed and null is returned.
            Method method = ProgressBar.class.getDeclaredMethod(methodName, Drawable.class, boolean.class);
            method.setAccessible(true);
            drawable = (Drawable) method.invoke(obj, agrs);
        } catch (Exception x) {
            x.printStackTrace();
        }
        return drawable;
    }

    @SuppressLint("NewApi")
    public static void setProgressDrawable(ProgressBar bar, int res) {
        Drawable bgDrawable = bar.getResources().getDrawable(res);
        // Below API 21 the progress drawable is tiled by calling ProgressBar's non-public
        // "tileify" with (drawable, false) through reflection. From API 21 on, the public
        // setProgressDrawableTiled does the same job.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            Object[] ab = new Object[2];
            ab[0] = bgDrawable;
            ab[1] = false;
            bgDrawable = getMethod("tileify", bar, ab);
            bar.setProgressDrawable(bgDrawable);
        } else {
            bar.setProgressDrawableTiled(bgDrawable);
        }
    }

    /**
     * 获取屏幕尺寸
     */
    public static int getScreenHeight(Context context) {
        // Returns the display-metrics height in pixels for the given context's resources.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        // Returns the display-metrics width in pixels, read the same way as the height.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int homeTabNearMinWidth() {
        Paint paint = new Paint();
        // Paint text size is in raw pixels, not sp. The result is the pixel width of the label at
        // 14 px plus 3, truncated to an int.
        paint.setTextSize(14);
        float iw = paint.measureText("附近推荐") + 3;
        Log.e(TAG, "Tab Text.width=" + iw);
        return (int) iw;
    }

    public static int initMemberCardCover(String cardType) {
        // Type codes "1" to "4" pick the matching cover image, and any other code keeps the
        // default. Because equals is called on cardType, a null value throws NullPointerException.
        int cardCover = R.mipmap.icon_bg_club_detail_huiji_def;
        if (cardType.equals("1")) {// 月卡
            cardCover = R.mipmap.icon_bg_club_detail_huiji_monthly;
        } else if (cardType.equals("2")) {// 季度卡
            cardCover = R.mipmap.icon_bg_club_detail_huiji_quarterly;
        } else if (cardType.equals("3")) {// 半年卡
            cardCover = R.mipmap.icon_bg_club_detail_huiji_semi_annually;
        } else if (cardType.equals("4")) {// 年卡
            cardCover = R.mipmap.icon_bg_club_detail_huiji_annually;
        }

        return cardCover;
    }

    /**
     * 根据会籍卡类型，初始化会籍卡片大图封面
     */
    public static int initMemberCardDetailCover(String cardType) {
        int cardCover = R.mipmap.member_card_large_bg_def;
        // Uses the same type codes as initMemberCardCover but returns the large detail images. A
        // switch on a null String throws NullPointerException.
        switch (cardType) {
            case "1":// 月卡
                cardCover = R.mipmap.member_card_large_bg_monthly;
                break;
            case "2":// 季度卡
                cardCover = R.mipmap.member_card_large_bg_quarterly;
                break;
            case "3":// 半年卡
                cardCover = R.mipmap.member_card_large_bg_semi_annually;
                break;
            case "4":// 年卡
                cardCover = R.mipmap.member_card_large_bg_annually;
                break;
        }

        return cardCover;
    }

    /**
     * API 28开始支持字体粗细
     */
    public static Typeface createTypefaceViaFontWeight(Typeface typeface, int weight, boolean italic) {
        // The weight form of Typeface.create exists only from API 28. On older versions the
        // typeface is returned unchanged, and weight and italic are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Typeface.create(typeface, weight, italic);
        }
        return typeface;
    }


}
