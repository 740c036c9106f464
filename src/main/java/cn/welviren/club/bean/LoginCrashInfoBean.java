/*
 * Holds one coupon's type, name, threshold text, price, validity window and popup flag, and turns
 * them into display text. getCrashType maps the type string to 0, 1 or -1, and the title,
 * description and validity text branch on that result or on type directly. getCrashValue builds a
 * two-size amount label from price.
 */
package cn.welviren.club.bean;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import cn.welviren.club.GzApp;
import cn.welviren.club.utils.DisplayUtil;

import java.io.Serializable;

/**
 * 优惠券信息
 */
public class LoginCrashInfoBean extends BaseRespose implements Serializable {
    private static final String TAG = "LoginCrashInfoBean";
    public String type = "-1";  //0：现金券 1：优惠券 -1:未设置优惠券
    private String couponName = "--";
    private String couponType;//使用门槛
    private String price = String.valueOf(0.0);
    private String couponsId = "";
    private String endTime = "";
    private String startTime = "";
    private Double maxPrice = 0.0;
    private Integer timeType = -1;//0：永久有效 1：限时
    public int isPop;//是否显示弹框

    //判读标题
    public String getCranshTitle() {
        // A null or empty type gives "--", and "0" gives the cash title. Any other type, including
        // "1" and "-1", falls through to couponName, which itself defaults to "--".
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0")) return "现金红包";
        } else {
            return "--";
        }
        return couponName;
    }

    //判断描述
    public String getCrashDescriber() {
        if (getCrashType() == 0)
            return "无门槛，随便花";
        else {
            return !TextUtils.isEmpty(couponType) ? couponType : "";
        }
    }

    //判断类型
    public int getCrashType() {
        // Only "0" and "1" are recognized. Null, empty or any other text returns -1.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0"))
                return 0;
            else if (type.equals("1"))
                return 1;
            else
                return -1;//未选择优惠券
        }
        return -1;
    }

    //金额文本，货币符号与数字使用不同字号
    public SpannableString getCrashValue() {
        String demo = "¥" + price;
        Log.e(TAG, "getCrashValue: " + demo.lastIndexOf(demo));
        // With the default price the text is ¥0.0: index 0 gets 18dp and indices 1 to 3 get 27dp.
        SpannableString ss = new SpannableString(demo);
        //设置第一个字符大小
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(GzApp.context, 18)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置后面字符大小
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(GzApp.context, 27)), 1, demo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public Integer getTimeType() {
        // timeType is a boxed Integer and may be null, in which case it reads as -1.
        return timeType != null ? timeType : -1;
    }

    public String getType() {
        return type;
    }

    /**
     * Cash coupons and timeType 0 show nothing. Otherwise the range text appears only when both
     * dates are non-empty.
     */
    public String getValidTime() {
        if (getCrashType() == 0)
            return "";
        else if (getTimeType() == 0)
            return "";
        else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            return "有效期:  " + startTime + "～" + endTime;
        } else
            return "";
    }

    public void setType(String type) {
        this.type = type;
    }


}
