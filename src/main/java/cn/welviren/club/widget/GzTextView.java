/*
 * A text view that trims the blank space under its last shown line and fills itself with
 * clickable, coloured agreement or rule text. onMeasure lets the superclass measure first, then
 * subtracts the gap that getLastLineSpace finds between the last visible line's font descent and
 * that line's bottom bound. Each init method builds a SpannableString and marks a range clickable
 * so a tap starts an activity through the stored context. It colours the same range and installs
 * LinkMovementMethod so taps reach the span.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.welviren.club.R;
import cn.welviren.club.ui.buy.desc.GzDescDetail;
import cn.welviren.club.ui.web.HtmlActivity;

public class GzTextView extends AppCompatTextView
{

    private static final String TAG = "GzTextView";

    /**
     * Filled by getLineBounds and reused on every measure pass: the bounds of the last shown line,
     * and the bounds of the last line in the layout.
     */
    private Rect mLastLineShowRect;
    private Rect mLastLineActualIndexRect;

    private int type;
    private Context context;
    private String refinementCoachLessonId, storeId;

    public GzTextView(Context context)
    {
        this(context, null);
    }

    public GzTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GzTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Kept for the click handlers, which start activities from it.
        this.context = context;
        mLastLineShowRect = new Rect();
        mLastLineActualIndexRect = new Rect();
    }

    /**
     * Returns the pixels between the last shown line's font descent and that line's bottom bound.
     * It returns 0 when there is no text or when the height test fails. The gap is used only when
     * the measured height equals the layout height minus the height of the lines past the shown
     * ones, that is, when the view is exactly as tall as its shown lines.
     */
    public int getLastLineSpace()
    {
        if (getLineCount() > 0)
        {
            //获取实际行数
            int mActualLine = getLineCount();
            //获取文本显示行数
            int mShowLine = Math.min(getMaxLines(), getLineCount());
            //获取到最后一行显示行数index：从0开始
            int mLastLineIndex = mShowLine - 1;

            //修复最后一行没显示情况，如果textview设置了高度为xdp，那么显示maxline和实际不相等的时候，会显示省略符号，会导致无法获取到
            //最后一行的Rect
            if (mLastLineIndex >= 0)
            {
                Layout layout = getLayout();
                //获取最后一行的显示的Rect
                //这里注意getLineBounds有个返回值baseline，先接收
                int baseLine = getLineBounds(mLastLineIndex, mLastLineShowRect);
                //保存一下实际行数Rect
                getLineBounds(mActualLine - 1, mLastLineActualIndexRect);
                //如果高度与控件本来高度相等，说明被修复过，强制计算最后一行数据
                if (getMeasuredHeight() == layout.getHeight() - (mLastLineActualIndexRect.bottom - mLastLineShowRect.bottom))
                {
                    //留白空间(Paint.FontMetricsInt)
                    Paint p = layout.getPaint();
                    Paint.FontMetricsInt fontMetricsInt = p.getFontMetricsInt();
                    //没修复时候的高度计算的剩余空白
                    int s = mLastLineShowRect.bottom - (baseLine + fontMetricsInt.descent);
                    // Example: a bottom of 60, a baseline of 50 and a descent of 6 give 4 px to
                    // trim.
                    return s;
                }
            }
        }
        return 0;
    }

    //服务鉴权规则
    public void initRedeemRule()
    {
        // Both spans cover the whole string, from 0 to its length, so the entire rule text is one
        // link.
        String s = getResources().getString(R.string.self_redeem_verify_rule);
        SpannableString span = new SpannableString(s);
        //设置可点击区域
        span.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                // Passes only desc type 2, with no store or agreement extras, unlike initPayTip.
                context.startActivity(
                        new Intent(context, GzDescDetail.class)
                                .putExtra("sunpig_desc_type", 2)
                );
            }

        }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF3F66D5);
        span.setSpan(colorSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(span);
        //如果要响应点击事件必须加setMovementMethod()方法
        setMovementMethod(LinkMovementMethod.getInstance());
    }


    //购买页 购买说明: payType 0 会籍卡, 1 团课, 2 私教课, 3 淋浴
    public void initPayTip(int payType, String storeId, String coachType)
    {
        // Maps payType 0 to 3 to the agreement key sent with the intent, and any other value to an
        // empty string; for example, payType 2 gives "personal".
        String agreementType = payType == 0 ? "card" : payType == 1 ? "group" : payType == 2 ? "personal" : payType == 3 ? "shower" : "";
        String s = "购买即代表我已阅读并同意《购买说明》";
        SpannableString span = new SpannableString(s);
        // The spans start at the index of 《 and run to the end, so only 《购买说明》 is clickable and
        // coloured. storeId and agreementType are captured by the click handler.
        span.setSpan(new GzClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                context.startActivity(
                        new Intent(context, GzDescDetail.class)
                                .putExtra("sunpig_desc_type", 0)
                                .putExtra("sunpig_desc_store_id", storeId)
                                .putExtra("sunpig_desc_agreement_type", agreementType)
                );
            }

        }, s.indexOf("《"), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(0xFF5698F9), s.indexOf("《"), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same arguments and effect as initPayTip.
     */
    public void setPayInfo(int payType, String storeId, String coachType)
    {
        initPayTip(payType, storeId, coachType);
    }

    //用户注册时的服务协议
    public void initSignUpDeal()
    {
        // The spans start at offset 8, so the string resource must be at least 8 characters long
        // or setSpan throws IndexOutOfBoundsException. Only the text after the first 8 characters
        // opens the service agreement page.
        String s = getResources().getString(R.string.login_sign_up_deal);
        SpannableString span = new SpannableString(s);
        //设置可点击区域
        span.setSpan(new GzClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                context.startActivity(
                        new Intent(context, HtmlActivity.class)
                                .putExtra("adsTitle", "服务协议")
                                .putExtra("adsUrl", "http://h5.fitclub.example/service/service_member.html")
                );
            }

        }, 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme));
        span.setSpan(colorSpan, 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(span);
        //如果要响应点击事件必须加setMovementMethod()方法
        setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // This must run first, because it sets the measured height and builds the layout that
        // getLastLineSpace reads. The trimmed height is then stored with the unchanged width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight() - getLastLineSpace();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

}
