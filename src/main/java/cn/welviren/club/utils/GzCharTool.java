/*
 * Converts raw strings, numbers and dates into display text for lessons, store names, body data,
 * calorie and share figures, and builds styled Android text, icons and image URL variants. Most
 * date helpers create a new SimpleDateFormat on each call, parse the input and, on failure, return
 * the input, null, 0 or an empty string instead of throwing. formatNum4SportRecord rounds numbers
 * for the calorie, share and sport paths. getTextC_S builds the multi-part span methods one range
 * at a time. The only shared state is the two static lookup tables read by formatInt2Text.
 */
package cn.welviren.club.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.GzImgMimeType;
import cn.welviren.club.bean.GzLogcatListBean;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.bean.SpannableBean;
import cn.welviren.club.bean.band.SimpleThreePBean;
import cn.welviren.club.bean.moment.TopicItemBean;
import cn.welviren.club.ui.moments.topic.MomentTopicDetailActivity;
import cn.welviren.club.widget.GzClickableSpan;

import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * describe :字符工具类
 */
public class GzCharTool {

    /**
     * Log tag passed to every GzLog call in this class.
     */
    private static final String TAG = "GzCharTool";

    /**
     * json 判断格式是否合格
     *
     * @param jsonStr
     * @return
     */
    public static boolean checkJsonAvailable(String jsonStr) {
        // Null or empty text is rejected before either parser runs.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            // The text must pass both parsers: org.json, which needs a top-level object, and then
            // the Gson parser. An exception from either one returns false, so a JSON array such as
            // [1,2] fails here. The parsed results are discarded.
            JSONObject jobj = new JSONObject(jsonStr);
            JsonParser gson = new JsonParser();
            Object obj = gson.parse(jsonStr);
            return true;
        } catch (Exception e) {
            GzLog.e(TAG, "isGoodJson: json 解析异常\n" + e.getMessage());
            return false;
        }

    }

    /**
     * Only the length is checked, from 6 to 16 characters inclusive. A null password throws
     * NullPointerException.
     */
    public static boolean checkPwdAvailable(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    /**
     * 计算两个日期之间相差的天数（含首尾两天）
     *
     * @return 解析失败时为 0
     */
    @SuppressLint("SimpleDateFormat")
    public static int calculateBothDateOffset(String dateFormat, String startDate, String endDate) {
        // A missing start or end date returns 0, the same value as a parse failure.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))
            return 0;
        SimpleDateFormat fm = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Both dates are parsed in the fixed Asia/Shanghai zone, so the result does not depend on
        // the device zone.
        fm.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date dstart = null;
        Date dend = null;
        try {
            dstart = fm.parse(startDate);
            dend = fm.parse(endDate);
            // The millisecond gap is divided into whole days, and one is added so both end days
            // count. 2018-06-01 to 2018-06-03 gives 2 + 1 = 3, and equal dates give 1. A start
            // after the end gives zero or a negative count.
            long msec = dend.getTime() - dstart.getTime();
            long day = Math.round(msec / (1000 * 60 * 60 * 24));
            return (int) day + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 计算两个日期之间相差的天数（含首尾两天）
     *
     * @param datePattern
     * @param startDate
     * @param endDate
     * @return 解析失败时为 0
     */
    @SuppressLint("SimpleDateFormat")
    public static int calculateYearOfDateOffset(String datePattern, String startDate, String endDate) {
        // Only null is screened here. An empty string reaches parse, which throws ParseException,
        // so the result is 0.
        if (startDate == null || endDate == null) {
            return 0;
        }
        // Locale.CHINESE lets patterns with text fields read Chinese month and weekday names.
        SimpleDateFormat df = new SimpleDateFormat(datePattern, Locale.CHINESE);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Date startParsedDate = df.parse(startDate);
            Date endParsedDate = df.parse(endDate);
            if (startParsedDate != null && endParsedDate != null) {
                // The day length is computed in long arithmetic, and the division truncates.
                // 2018-01-01 to 2018-12-31 gives 364 + 1 = 365.
                return (int) ((endParsedDate.getTime() - startParsedDate.getTime()) / (24L * 60 * 60 * 1000)) + 1;
            }
            return 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 校验日期的正确性
     *
     * @param usrDate 用户输入的日期
     * @param format  日期格式化结构
     * @return 是否为合法日期
     */
    public static boolean checkValidDate(String usrDate, String format) {
        //1.  Lenient非宽松模式 2.  parse 解析
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Non-lenient mode makes out-of-range fields such as 2018-02-30 throw instead of rolling
        // into March. Any exception inside the try, such as from a null date, returns false. parse
        // reads only a prefix, so text after a valid date is still accepted.
        try {
            sdf.setLenient(false);
            sdf.parse(usrDate);
        } catch (Exception pe) {
            return false;
        }
        return true;
    }

    /**
     * 比较两个日期之间的差值是否大于某值
     *
     * @param datePattern srcDate、dstDate的日期格式化方式
     * @param srcDate
     * @param dstDate
     * @param offsetYear  需要比较的目标差年
     * @return 相差天数 >= offsetYear * 365 时返回 true
     */
    public static boolean compareDateAndDate(String datePattern, String srcDate, String dstDate, int offsetYear) {
        // Both end days are counted, so with offsetYear 1 the span must reach 365 counted days.
        // 2018-01-01 to 2018-12-31 gives 365 and returns true. A parse failure gives 0, which is
        // true only when offsetYear is 0 or less.
        return calculateYearOfDateOffset(datePattern, srcDate, dstDate) >= (offsetYear * 365);
    }

    /**
     * 比较两个日期之间的差值是否大于某值
     *
     * @param srcDate    2018-06-08
     * @param dstDate    2018-06-07
     * @param offsetYear 差年
     * @return 是否大于等于差年
     */
    public static boolean compareDateAndDateByDefPattern(String srcDate, String dstDate, int offsetYear) {
        // srcDate is treated as the start. With the documented sample 2018-06-08 and 2018-06-07,
        // the count is -1 + 1 = 0, so only offsetYear 0 or less returns true.
        return calculateYearOfDateOffset("yyyy-MM-dd", srcDate, dstDate) >= (offsetYear * 365);
    }

    /**
     * 校验string 是否有效
     *
     * @param str
     * @return
     */
    public static boolean checkStringValid(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // trim removes characters up to U+0020, so "  " fails. A string holding only other blank
        // characters, such as a full-width space, still passes.
        return !TextUtils.isEmpty(str.trim());
    }

    public static boolean checkUrlIsHttp(String url) {
        // Any text starting with the four letters http passes, which includes https. The rest of
        // the URL is not parsed.
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }

    public static boolean checkUserName(String userName) {
        // Accepts every input, including null.
        return true;
    }

    /**
     * 格式化日期
     *
     * @param patter
     * @param date
     * @return
     */
    public static String formatDate(String patter, String date) {
        // The output pattern is built before parsing, so a bad patter throws
        // IllegalArgumentException rather than returning the input.
        DateFormat fmi = new SimpleDateFormat(patter, Locale.getDefault());
        Date dateis = null;
        try {
            // The input must match yyyy-MM-dd'T'HH:mm:ss.SSS followed by a space and an RFC 822
            // offset, for example 2018-05-03T10:00:00.000 +0800. On ParseException the original
            // text is returned.
            dateis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        // The parsed instant is rendered in the device's default zone, so the input's offset is
        // converted rather than kept.
        return fmi.format(dateis);
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的日期转为指定格式
     *
     * @param date    日期
     * @param pattern 目标格式
     * @return
     */
    public static String dateFormat(String date, String pattern) {
        // Null or empty input is returned as it came.
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        Date dateis = null;
        try {
            // The source must start with yyyy-MM-dd HH:mm:ss. On a parse failure the unchanged
            // input is returned.
            dateis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        // 2018-05-03 10:00:00 with pattern MM月dd日 gives 05月03日.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(dateis);
    }

    /**
     * desc: 日期转星期
     *
     * @param date 日期
     * @return eg: 2019-01-02 -> 周三
     */
    public static String convertDateToWeek(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        // Only the yyyy-MM-dd prefix is read. Parsing and the Calendar lookup both use the default
        // zone, so the weekday matches the written date.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        try {
            Date ndate = fmt.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(ndate);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so case 1 maps to 日 and cases
            // 2 to 7 map to 一 to 六. 2019-01-02 yields 周三.
            int idx = calendar.get(Calendar.DAY_OF_WEEK);
            StringBuilder week = new StringBuilder();
            week.append("周");
            switch (idx) {
                case 1:
                    week.append("日");
                    break;
                case 2:
                    week.append("一");
                    break;
                case 3:
                    week.append("二");
                    break;
                case 4:
                    week.append("三");
                    break;
                case 5:
                    week.append("四");
                    break;
                case 6:
                    week.append("五");
                    break;
                case 7:
                    week.append("六");
                    break;
                default:
                    // An unexpected index clears the 周 prefix, so the method returns an empty
                    // string.
                    week.delete(0, week.length());
                    break;
            }
            return week.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 门店营业日 如 "135" -> 周一、三、五，7 天全选为 周一到周日
     *
     * @param days 由 1-7 组成的字符串
     * @return
     */
    public static String char2WeekOfClubDetail(String days) {
        if (TextUtils.isEmpty(days)) {
            return "";
        }
        char[] chars = days.toCharArray();
        // Seven characters of any kind count as the full week, without the digits being read.
        if (chars.length == 7) {
            return "周一到周日";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            // 周 is written once, before the first character.
            if (i == 0) {
                sb.append("周");
            }
            // Non-digit characters are skipped. Each digit is mapped through convertWeek4NumOfClub
            // and followed by 、 unless it is the last character, so "135" gives 周一、三、五.
            if (TextUtils.isDigitsOnly(String.valueOf(ch))) {
                sb.append(convertWeek4NumOfClub(Integer.parseInt(String.valueOf(ch))));
                if (i != chars.length - 1) {
                    sb.append("、");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Here 1 is Monday and 7 is Sunday, unlike Calendar numbering. Any other value maps to an
     * empty string.
     */
    public static String convertWeek4NumOfClub(int day) {
        String week;
        switch (day) {
            case 1:
                week = "一";
                break;
            case 2:
                week = "二";
                break;
            case 3:
                week = "三";
                break;
            case 4:
                week = "四";
                break;
            case 5:
                week = "五";
                break;
            case 6:
                week = "六";
                break;
            case 7:
                week = "日";
                break;
            default:
                week = "";
                break;
        }
        return week;
    }

    /**
     * 预约私教时间 eg: 05.03/周四 10:00-结束时间
     *
     * @param startTime yyyy-MM-dd HH:mm
     * @param endTime   结束时间
     * @return 解析失败时为 null
     */
    public static String convertLessonSortInfo(String startTime, String endTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            // startTime is read as yyyy-MM-dd HH:mm in the default zone. Only ParseException is
            // caught and turned into null.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(startTime);
            calendar.setTime(date);
            // Calendar numbering applies: 1 is Sunday, and 2018-05-03 is a 5, giving 周四.
            int idx = calendar.get(Calendar.DAY_OF_WEEK);
            String week = "";
            switch (idx) {
                case 1:
                    week = "周日";
                    break;
                case 2:
                    week = "周一";
                    break;
                case 3:
                    week = "周二";
                    break;
                case 4:
                    week = "周三";
                    break;
                case 5:
                    week = "周四";
                    break;
                case 6:
                    week = "周五";
                    break;
                case 7:
                    week = "周六";
                    break;
                default:
                    break;
            }
            // The weekday and endTime are spliced into a SimpleDateFormat pattern, and the start
            // date is formatted with it. 2018-05-03 10:00 with endTime 11:00 gives 05.03/周四
            // 10:00-11:00. Chinese text, digits, colons and dashes pass through as literals. An
            // ASCII letter in endTime would be read as a pattern letter.
            String result = new SimpleDateFormat(String.format(Locale.getDefault(), "MM.dd/%s HH:mm-%s", week, endTime),
                    Locale.getDefault()).format(date);
            // Every successful conversion is logged at error level.
            GzLog.e(TAG, "convertLessonSortInfo: 转换预约私教日期\n" + result);
            return result;
        } catch (ParseException e) {
            GzLog.e(TAG, "convertLessonSortInfo: 预约私教 转换预约时间解析错误\n" + e.getMessage());
            return null;
        }
    }

    /**
     * 预约私教时间 eg: 2018-05-03 周四 10:00-结束时间
     *
     * @param day       yyyy-MM-dd
     * @param startTime HH:mm
     * @param endTime   结束时间
     * @return 解析失败时为 null
     */
    public static String convertReserveCoachTime(String day, String startTime, String endTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            // day and startTime are joined with a space to fit yyyy-MM-dd HH:mm. 2018-05-03 plus
            // 10:00 parses to a Thursday.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(day + " " + startTime);
            calendar.setTime(date);
            int idx = calendar.get(Calendar.DAY_OF_WEEK);
            String week = "";
            switch (idx) {
                case 1:
                    week = "周日";
                    break;
                case 2:
                    week = "周一";
                    break;
                case 3:
                    week = "周二";
                    break;
                case 4:
                    week = "周三";
                    break;
                case 5:
                    week = "周四";
                    break;
                case 6:
                    week = "周五";
                    break;
                case 7:
                    week = "周六";
                    break;
                default:
                    break;
            }
            // Gives 2018-05-03 周四 10:00-11:00 for the sample. endTime follows the same literal
            // rule as in convertLessonSortInfo.
            String result = new SimpleDateFormat(String.format(Locale.getDefault(), "yyyy-MM-dd %s HH:mm-%s", week, endTime),
                    Locale.getDefault()).format(date);
            GzLog.e(TAG, "convertReserveCoachTime: 转换预约私教日期\n" + result);
            return result;
        } catch (ParseException e) {
            // A parse failure is logged and null is returned.
            GzLog.e(TAG, "convertReserveCoachTime: 预约私教 转换预约时间解析错误\n" + e.getMessage());
            return null;
        }
    }

    /**
     * 预约团课时间 eg: 05月03日 周四 10:00-结束时间
     *
     * @param startTime yyyy-MM-dd HH:mm
     * @param endTime   结束时间
     * @return 解析失败时为 null
     */
    public static String convertReserveTkTime(String startTime, String endTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Same parse and weekday lookup as convertLessonSortInfo, with the default zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(startTime);
            calendar.setTime(date);
            int idx = calendar.get(Calendar.DAY_OF_WEEK);
            String week = "";
            switch (idx) {
                case 1:
                    week = "周日";
                    break;
                case 2:
                    week = "周一";
                    break;
                case 3:
                    week = "周二";
                    break;
                case 4:
                    week = "周三";
                    break;
                case 5:
                    week = "周四";
                    break;
                case 6:
                    week = "周五";
                    break;
                case 7:
                    week = "周六";
                    break;
                default:
                    break;
            }
            // MM月dd日 renders the sample as 05月03日 周四 10:00-11:00. endTime is again part of the
            // pattern.
            String result = new SimpleDateFormat(String.format(Locale.getDefault(), "MM月dd日 %s HH:mm-%s", week, endTime),
                    Locale.getDefault()).format(date);
            GzLog.e(TAG, "convertReserveCoachTime: 转换预约团课日期\n" + result);
            return result;
        } catch (ParseException e) {
            // Unlike the two sibling methods, a parse failure returns null without logging.
            return null;
        }
    }

    public static String formatDate4MyLesson(String year, String month, String day) {
        // A one-character day or month gets a leading zero: 2018, 5, 3 gives 2018-05-03. An empty
        // part becomes 0, and longer parts are left as they are.
        day = (day.length() < 2) ? "0" + day : day;
        month = (month.length() < 2) ? ("0" + month) : month;
        return year + "-" + month + "-" + day;
    }

    public static String formatMonth4MyLesson(String year, String month) {
        // 2018 and 5 give 2018-05.
        month = (month.length() < 2) ? ("0" + month) : month;
        return year + "-" + month;
    }

    public static String formatDate4MyLesson(String yearMonthDay) {
        // The text needs at least three dash-separated parts, so 2018-5-3 normalises to
        // 2018-05-03. Fewer parts throw ArrayIndexOutOfBoundsException.
        String[] args = yearMonthDay.split("-");
        return formatDate4MyLesson(args[0], args[1], args[2]);
    }

    public static String formatMonth4MyLesson(String yearYearM) {
        // 2018-5 gives 2018-05. Text without a dash has one part and throws on args[1].
        String[] args = yearYearM.split("-");
        return formatMonth4MyLesson(args[0], args[1]);
    }

    /**
     * 2018-05 -> 2018年05月
     *
     * @param date
     * @return
     */
    public static String format4ExpendData(String date) {
        // Text without a dash comes back unchanged.
        if (!date.contains("-")) {
            return date;
        }
        // Only the first two parts are used, so 2018-05-03 also gives 2018年05月. A trailing dash
        // such as 2018- splits into one part and throws.
        String[] args = date.split("-");
        return args[0] + "年" + args[1] + "月";
    }

    /**
     * 2018-05-03 -> 2018年05月03日
     *
     * @param date
     * @return
     */
    public static String format4ExpendMonthDay(String date) {
        StringBuilder sb = new StringBuilder();
        // The dash test runs before the split, so text like 20180503 is returned as it is.
        if (!date.contains("-")) {
            return date;
        }
        String[] args = date.split("-");
        // Fewer than three parts return the input. Parts beyond the third are ignored.
        if (args.length < 3) {
            return date;
        }
        return sb.append(args[0]).append("年").append(args[1]).append("月").append(args[2]).append("日").toString();
    }

    /**
     * 2018-05-03 xx -> 2018年05月03日 xx
     *
     * @param date
     * @return
     */
    public static String formatDate4ClubDetail(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // dstFmt writes the year, month and day with Chinese markers.
        SimpleDateFormat dstFmt = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        SimpleDateFormat srcFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        try {
            Date parsed = srcFmt.parse(date);
            // parse reads only the yyyy-MM-dd prefix. Everything from the first space on is
            // appended unchanged, so 2018-05-03 10:00 becomes 2018年05月03日 10:00.
            String tail = date.contains(" ") ? date.substring(date.indexOf(" ")) : "";
            return dstFmt.format(parsed) + tail;
        } catch (ParseException e) {
            GzLog.e(TAG, "formatDate4ClubDetail: 日期转换格式异常\n" + e.getMessage());
            // A date that does not fit yyyy-MM-dd is logged and returned unchanged.
            return date;
        }
    }

    public static String currentMonth(boolean twoDigitMonth) {
        // twoDigitMonth chooses MM or M, so May shows as 2018年05月 or 2018年5月. The current time is
        // read on the Asia/Shanghai clock.
        SimpleDateFormat format = new SimpleDateFormat(twoDigitMonth ? "yyyy年MM月" : "yyyy年M月", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 格式化 price 后填入 formatStr
     *
     * @param price
     * @return
     */
    public static String getFormatPrice(String formatStr, String price) {
        // An empty price becomes the literal 0.00. Any other price goes through
        // getParseDoublePrice, so 12.50 shows as 12.5 and 12.00 as 12. Non-numeric text throws
        // NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            price = "0.00";
        } else {
            price = getParseDoublePrice(price);
        }
        // formatStr must take a string argument such as %s. The price is always passed as a
        // String, so a %d or %f placeholder would throw.
        return String.format(formatStr, price);
    }

    /**
     * 将 price 填入 formatStr，为空时填 0
     *
     * @param price
     * @return
     */
    public static String getFormatText(String formatStr, String price) {
        // An empty value is replaced by 0 with no number formatting. Otherwise the text is
        // inserted as given.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        return String.format(formatStr, price);
    }

    /**
     * 解析double类型的 获取整数 小数
     *
     * @param price
     * @return
     */
    public static String getParseDoublePrice(String price) {
        // The pattern keeps at most two decimals and drops trailing zeros, with DecimalFormat's
        // default HALF_EVEN rounding: 2.00 gives 2. The pattern has no grouping, so 1234567 stays
        // 1234567. The decimal mark follows the default locale.
        Double double1 = Double.parseDouble(price);
        DecimalFormat myformat = new DecimalFormat("######.##");
        return myformat.format(double1);
    }

    /**
     * 截取 '.' 后面的字符串
     *
     * @param str eg: ×××.×××
     * @return
     */
    public static String obtainsStoreName(String str) {
        // Returns the part after the last dot: "A.B.C" gives "C". split drops a trailing empty
        // part, so "A." gives "A".
        return TextUtils.isEmpty(str) ? "" : str.contains(".") ? str.split("\\.")[str.split("\\.").length - 1] : str;
    }

    /**
     * 当前日期 如 2018.05.23
     *
     * @param str
     * @return
     */
    public static String formatDate4CurSecondInit(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate4CurDay() {
        // Current device time in the default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String formatDate4CurSecond() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
    }

    /**
     * desc: 字符串转 unicode
     *
     * @param str
     * @return
     */
    public static String char2Unicode(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        char[] byteArrs = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char b : byteArrs) {
            sb.append("\\u");
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }


    /**
     * desc:转换四舍五入保留 digit 位小数
     *
     * @param value
     * @param digit
     * @return
     */
    public static String formatDoubleValWith2Digits(double value, int digit) {
        // The pattern asks for at least two decimals. setMaximumFractionDigits then caps them at
        // digit, and DecimalFormat lowers the minimum to match when digit is below 2.
        DecimalFormat df = new DecimalFormat("#0.00");
        df.setMaximumFractionDigits(digit);
        df.setGroupingSize(0);
        // HALF_UP rounding: 2.125 with digit 2 gives 2.13, and 2.5 with digit 0 gives 3. With
        // grouping size 0, large values print without separators.
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * 保留 digit 位小数，不足补 0
     *
     * @param value
     * @param digit 小数位数
     * @return
     */
    public static String formatNumIncludeZeroWithRouding(double value, int digit) {
        StringBuilder fmt = new StringBuilder("");
        // One zero is added per decimal place, so digit 3 builds the pattern 0.000 and 1.5 prints
        // as 1.500. A digit of 0 or less leaves no fraction digits in the pattern.
        if (digit > 0) {
            for (int i = 0; i < digit; i++) {
                fmt.append("0");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("0." + fmt.toString());
        // English symbols with '.' as the separator keep a dot as the decimal mark on any device
        // locale. Rounding stays at DecimalFormat's default HALF_EVEN.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat.format(value);
    }

    /**
     * 手机号中间四位隐藏为 ****
     *
     * @param phone
     * @return
     */
    public static String formatPhone2WithoutSensitivity(String phone) {
        // Only an 11-character value is masked. The regex replaces the middle four of a 3+4+4
        // digit run, so 12345678901 becomes 123****8901. Null or other lengths come back
        // unchanged.
        return !TextUtils.isEmpty(phone) && phone.length() == 11
                ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : phone;
    }

    /**
     * 获取去掉中心店 Store
     *
     * @param str
     * @return
     */
    public static String formatStoreNameWithoutCenter(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The middle-dot separator is not a regex metacharacter, so split treats it literally.
        String front = "·";
        if (str.contains(front)) {
            String[] strs = str.split(front);
            // The middle part is dropped only when there are exactly three parts: "A·B·C" gives
            // "A·C". Two or four parts leave the name unchanged.
            if (strs.length == 3) {
                str = strs[0] + front + strs[2];
            }
        }
        return str;
    }

    /**
     * 获取城市店
     *
     * @param str
     * @return
     */
    public static String getCityAndStore(String str) {
        // Null or empty input is returned as it is, not as an empty string.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String front = "·";
        if (str.contains(front) || str.contains(".")) {
            // The middle dot takes precedence over '.'. The first and last parts are then joined
            // with '.', so "A·B·C" gives "A.C" and "A.B.C" also gives "A.C". A single part leaves
            // the text unchanged.
            String[] strs = str.split(str.contains(front) ? "·" : "\\.");
            str = strs.length <= 1 ? str : strs[0] + "." + strs[strs.length - 1];
        }
        return str;
    }

    /**
     * 显示门店
     *
     * @param str
     * @return
     */
    public static String formatStoreNameInitCenterLast(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String front = "·";
        if (str.contains(front)) {
            String[] strs = str.split(front);
            // Keeps the last part: "A·B·C" gives "C". split drops trailing empty parts, so "A·"
            // gives "A".
            str = strs[strs.length - 1];
        }
        return str;
    }

    public static String formatStoreNameInitCenterLast3(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String front = "·";
        if (str.contains(front)) {
            String[] strs = str.split(front);
            // With three parts, strs[2] is also the last part, so every split count selects the
            // final part: "A·B" gives "B".
            str = strs.length != 3 ? strs[strs.length - 1] : strs[2];
        }
        return str;
    }

    /**
     * Indexed by a digit's position from the right. formatInt2Text reads indexes 0 to 3 for the
     * place within a four-digit group and 4 or 8 for the group marks 万 and 亿. Index 0 is empty,
     * for the ones place.
     */
    static String[] units = {"", "十", "百", "千", "万",
            "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};

    /**
     * Chinese numerals indexed by digit value from 0 to 9.
     */
    static char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * 数字转中文
     *
     * @param d
     * @return
     */
    public static String formatInt2Text(int d) {
        //转字符串
        String intStr = String.valueOf(d);
        char[] chDig = intStr.toCharArray();
        int i = 0;
        int length = intStr.length();
        //定义拼接字符
        StringBuilder buff = new StringBuilder();
        for (i = 0; i < length; i++) {
            String byteValue = new String("" + chDig[i]);
            // Each character is parsed as a single digit. For negative input the leading '-'
            // throws NumberFormatException.
            int value = Integer.valueOf(byteValue);
            //标记为 0 的位
            boolean cFlag = value == 0;
            // The count of digits to the right picks 十, 百 or 千 within each group of four, and
            // the lowest digit of a non-zero higher group adds 万 or 亿, so every int is covered.
            String unit = units[((length - 1) - i) % 4];
            if (cFlag) {
                // A run of zeros emits a single 零 before the next non-zero digit: 1005 gives
                // 一千零五. i == 0 is true only for d == 0, which yields 零.
                if (i == 0) {
                    buff.append(numArray[value]);
                }
            } else {
                if (i > 0 && '0' == chDig[i - 1]) {
                    buff.append(numArray[0]);
                }
                // A non-zero digit is always followed by its in-group unit, and the leading 一 is
                // kept, so 10 gives 一十 and 12345 gives 一万二千三百四十五.
                buff.append(numArray[value]).append(unit);
            }
            // The window substring(max(0, i - 3), i + 1) holds the up to four digits ending at the
            // group boundary. 100000000 gives 一亿, because the lower 万 group 0000 is zero and gets
            // no mark. 100000 gives 一十万.
            if (((length - 1) - i) % 4 == 0 && i < length - 1
                    && Integer.parseInt(intStr.substring(Math.max(0, i - 3), i + 1)) != 0) {
                buff.append(units[(length - 1) - i]);
            }
        }
        return buff.toString();
    }

    /**
     * 保留 2 位小数
     *
     * @param num
     */
    public static String formatNum4SportRecordTwo(double num) {
        // Two decimals, then trailing zeros trimmed by the shared overload.
        return formatNum4SportRecord(num, 2);
    }

    /**
     * 保留 1 位小数
     *
     * @param num
     */
    public static String formatNum4SportRecord(double num) {
        return formatNum4SportRecord(num, 1);
    }

    /**
     * String.format in Locale.US rounds to scale places with a dot that Double.parseDouble can
     * read, and the pattern then drops trailing zeros. 3.456 with scale 1 gives 3.5, and 2.0 gives
     * 2. The pattern keeps at most four decimals, and the output decimal mark follows the default
     * locale.
     */
    public static String formatNum4SportRecord(double num, int scale) {
        return new DecimalFormat("#######.####")
                .format(Double.parseDouble(
                        String.format(Locale.US, "%." + scale + "f", num)));
    }

    /**
     * 秒数显示为时分秒
     *
     * @param second 准备显示的时间的秒数
     * @return 以 HH:MM:ss 显示
     */
    public static String formatSecondInDataDetail(long second) {
        StringBuilder sb = new StringBuilder();
        long h, m, s;
        // Hours are not wrapped at 24, and each field below 10 gets a leading zero. 90061 seconds
        // gives 25:01:01.
        h = second / 60 / 60;
        if (h < 10) {
            sb.append("0");
        }
        sb.append(h);
        sb.append(":");
        // Minutes come from what remains after whole hours, and seconds from the remainder mod 60.
        // 3725 gives 01:02:05.
        m = ((second - h * 3600)) / 60;
        if (m < 10) sb.append("0");
        sb.append(m);
        sb.append(":");
        s = second % 60;
        if (s < 10) sb.append("0");
        sb.append(s);
        return sb.toString();
    }

    /**
     * 解析评论数量 4k 5w.....
     */
    public static String parseNum4Moment(double num) {
        // Defaults to one decimal place for the k and w forms.
        int decimal = 1;
        return parseNum4Moment(num, decimal);
    }

    public static String parseNum4Moment(double num, int decimal) {
        DecimalFormat df = new DecimalFormat("#######.###");
        // Values below 1000 print with up to three decimals and no suffix.
        if (num < 1000) {
            return df.format(num);
        } else if (num >= 1000 && num < 10000) {
            // From 1000 to 9999 the value is divided by 1000 and rounded to decimal places, with
            // trailing zeros removed. 4560 gives 4.6k and 4000 gives 4k. 9960 rounds to 10k and
            // stays in the k form.
            return df.format(Double.parseDouble(String.format(Locale.US,
                    "%." + decimal + "f", num / 1000))) + "k";
        } else {
            // From 10000 up, the unit w stands for 10000: 52300 gives 5.2w.
            return df.format(Double.parseDouble(String.format(Locale.US,
                    "%." + decimal + "f", num / (10 * 1000)))) + "w";
        }
    }

    /**
     * desc: 格式化秒数，不满 1 分钟显示秒，不满 1 小时显示分(秒)，否则显示小时分(秒)
     *
     * @param second 秒数
     * @return 格式化后的时间
     */
    public static String formatSeconds2HHmm(long second) {
        // A date pattern is built from the size of the value. The seconds are then formatted as a
        // GMT instant, so mm and ss read the minute and second within the hour.
        StringBuilder unit = new StringBuilder("");
        if (second < 60) {
            // Under a minute only seconds are shown: 45 gives 45秒.
            unit.append("ss秒");
        } else {
            long ss1 = second % 60;
            //1小时
            long h = second / 60 / 60;
            if (h <= 0) {
                // Under an hour the seconds are added only when they are not zero, so 125 gives
                // 02分05秒 and 120 gives 02分.
                unit.append("mm分");
                if (ss1 != 0) {
                    unit.append("ss秒");
                }
            } else {
                // The hour count is quoted into the pattern as a literal, so it is not limited to
                // 24. 3725 gives 01小时02分05秒, and 90061 gives 25小时01分01秒.
                unit.append(String.format(Locale.US, "'%02d'小时mm分", h));
                if (ss1 != 0) {
                    unit.append("ss秒");
                }
            }
        }
        SimpleDateFormat fmt = new SimpleDateFormat(unit.toString(), Locale.CHINA);
        // Formatting in GMT means that zero seconds prints as 00:00, whatever the device zone.
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String result = fmt.format(new Date(second * 1000L));
        GzLog.e(TAG, "格式化时间: \npattern    -> " + unit.toString() + "\nresult     -> " + result);
        return result;
    }

    /**
     * 基本文字的样式
     *
     * @param context
     * @param firstText
     * @param secondText
     * @param size1
     * @param size2
     * @param color1
     * @param color2
     * @return
     */
    public static SpannableStringBuilder getSPDoubleStyle(Context context, String firstText, String secondText,
                                                          float size1, float size2, int color1, int color2) {
        // The two texts are joined, and the ranges [0, first length) and [first length, total
        // length) are styled separately. "Total " and "99" give the ranges 0-6 and 6-8.
        SpannableStringBuilder style = new SpannableStringBuilder(firstText + secondText);
        //参数1:开始位置 结束位置from为整个字符串 参数3:字体颜色 参数4:字体风格正常粗体都可
        getTextC_S(style, context, 0, firstText.length(), size1, color1, Typeface.NORMAL);
        getTextC_S(style, context, firstText.length(), (firstText + secondText).length(), size2, color2, Typeface.NORMAL);
        return style;
    }

    public static SpannableStringBuilder getSPDoubleStyle(SpannableBean bean) {
        SpannableStringBuilder sb = new SpannableStringBuilder(bean.firstT + bean.secondT);
        // Same ranges as the overload above, but with the bean's own type faces instead of NORMAL.
        getTextC_S(sb, bean.context, 0, bean.firstT.length(), bean.firstSize, bean.firstColor, bean.fTypeFace);
        getTextC_S(sb, bean.context, bean.firstT.length(), (bean.firstT + bean.secondT).length(), bean.secondSize, bean.secondColor, bean.sTypeFace);
        return sb;
    }


    /**
     * 3个字符一组的字体
     *
     * @param context
     * @param firstText
     * @param secondText
     * @param thirdText
     * @param size1
     * @param size2
     * @param size3
     * @param color1
     * @param color2
     * @param color3
     * @return
     */
    public static SpannableStringBuilder getSP_3_Style(Context context, String firstText, String secondText, String thirdText,
                                                       float size1, float size2, float size3, int color1, int color2, int color3) {
        // Three consecutive ranges are derived from running lengths. "a", "bc" and "d" give 0-1,
        // 1-3 and 3-4.
        SpannableStringBuilder style = new SpannableStringBuilder(firstText + secondText + thirdText);
        //参数1:开始位置 结束位置from为整个字符串 参数3:字体颜色 参数4:字体风格粗体正常都可
        getTextC_S(style, context, 0, firstText.length(), size1, color1, Typeface.NORMAL);
        getTextC_S(style, context, firstText.length(), (firstText + secondText).length(), size2, color2, Typeface.NORMAL);
        getTextC_S(style, context, (firstText + secondText).length(), (firstText + secondText + thirdText).length(), size3, color3, Typeface.NORMAL);
        return style;
    }

    public static SpannableStringBuilder getSP_3_Style(SpannableBean bean) {
        SpannableStringBuilder sb = new SpannableStringBuilder(bean.firstT + bean.secondT + bean.thirdT);
        // Bean form of the three-part style, with a type face for each part.
        getTextC_S(sb, bean.context, 0, bean.firstT.length(), bean.firstSize, bean.firstColor, bean.fTypeFace);
        getTextC_S(sb, bean.context, bean.firstT.length(), (bean.firstT + bean.secondT).length(), bean.secondSize, bean.secondColor, bean.sTypeFace);
        getTextC_S(sb, bean.context, (bean.firstT + bean.secondT).length(), (bean.firstT + bean.secondT + bean.thirdT).length(), bean.thirdSize, bean.thirdColor, bean.tTypeFace);
        return sb;
    }


    /**
     * Applies color, style and size spans over [index, endPoint). context is used only to convert
     * size from dp to pixels through SysUtils.dp2px.
     */
    private static void getTextC_S(SpannableStringBuilder style, Context context, int index, int endPoint, float size, int color, int typeFace) {
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // EXCLUSIVE_INCLUSIVE makes text inserted right after the range take this color, but not
        // text inserted before it.
        style.setSpan(span, index, endPoint, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //参数是文本风格 例如：粗体，斜体，正常
        style.setSpan(new StyleSpan(typeFace), index, endPoint, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SysUtils.dp2px(context, size));
        // The size span is INCLUSIVE at both ends, so text inserted at either edge also takes the
        // size.
        style.setSpan(sizeSpan, index, endPoint, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static SpannableString txtChange$FmClubLevel(String text, String separator) {
        // Styling starts one character after the last separator: "Lv.5" with "." styles "5". A
        // missing separator gives -1 + 1 = 0, so the whole text is enlarged 3.2 times and bolded.
        int start = text.lastIndexOf(separator) + 1;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(3.2F), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String txtChange$FmClubWorkoutLife(String first, String second) {
        return first + second;
    }

    /**
     * 格式化时间
     *
     * @param pattern 目标格式
     * @param time    yyyy-MM-dd HH:mm:ss 格式的时间
     * @return 格式化后的时间 pattern
     */
    public static String formatDateS(String pattern, String time) {
        // An empty source format selects the default yyyy-MM-dd HH:mm:ss.
        return formatDateS(pattern, time, "");
    }

    public static String formatDateS(String pattern, String time, String format) {
        DateFormat fmi = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = null;
        try {
            // formatDateS("MM-dd", "2018-05-03 10:00:00") gives 05-03. On ParseException the time
            // text is returned unchanged.
            date = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        return fmi.format(date);
    }

    public static String formatNormalDateWithPattern(String pattern, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            // The source must start with yyyy-MM-dd HH:mm. Seconds after that are ignored, because
            // parse reads a prefix.
            SimpleDateFormat srcFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(srcFmt.parse(date).getTime()));
        } catch (Exception e) {
            return date;
        }
    }

    public static String formatNormalDateWithPattern(String pattern, String srcPattern, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            // srcPattern is built inside the try, so an invalid one also returns the input.
            SimpleDateFormat srcFmt = new SimpleDateFormat(srcPattern, Locale.CHINA);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(srcFmt.parse(date).getTime()));
        } catch (Exception e) {
            return date;
        }
    }

    public static String getFormatPlusReduceYear(String format, long year) {
        // 一年的毫秒数 == 365 * 24 * 60 * 60 * 1000
        long currTime = System.currentTimeMillis() + year * 365 * (24 * 60 * 60 * 1000);
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(currTime));
    }

    public static String formatDate4CurDay(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // 获取当前时间
        long d = System.currentTimeMillis();
        // Current device time formatted in the default zone.
        return sdf.format(new Date(d));
    }

    public static String formatDate4Moments(String origin) {
        // Text that is not a strict yyyy-MM-dd HH:mm:ss date is returned unchanged.
        if (!checkValidDate(origin, "yyyy-MM-dd HH:mm:ss")) {
            return origin;
        }
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date getDate = null;
        try {
            getDate = pattern.parse(origin);

            long millis = getDate.getTime();

            // The elapsed time is now minus the post time, both on the default zone. A future time
            // gives a negative count, which lands in the 刚刚 bucket.
            long absolute = System.currentTimeMillis() - millis;
            //刚刚
            long second = absolute / 1000;
            StringBuilder sb = new StringBuilder();
            // Under 20 seconds shows 刚刚. From 20 to 60 seconds shows seconds. Up to an hour shows
            // whole minutes, so 150 s gives 2分钟前. Up to a day shows hours, and up to seven days
            // shows days.
            if (second < 20) {
                sb.append("刚刚");
            } else if (second >= 20 && second <= 60) {
                sb.append(second);
                sb.append("秒前");
            } else if (second > 60 && second <= 60 * 60) {
                sb.append(second / 60);
                sb.append("分钟前");
            } else if (second > 60 * 60 && second <= 60 * 60 * 24) {
                sb.append(second / 60 / 60);
                sb.append("小时前");
            } else if (second > 60 * 60 * 24 && second <= 60 * 60 * 24 * 7) {
                sb.append(second / (60 * 60 * 24));
                sb.append("天前");
            } else {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DATE, 1);
                // Setting the day to 1 and rolling back one day wraps within the same month to its
                // last day. maxDate is therefore the length of the current month, such as 31 in
                // May.
                c.roll(Calendar.DATE, -1);
                int maxDate = c.get(Calendar.DATE);

                //获取当前年份
                c.set(Calendar.YEAR, c.get(Calendar.YEAR));
                //获取当前年份的天数
                int maxYearDate = c.getActualMaximum(Calendar.DAY_OF_YEAR);

                // 一个月 -- 小于等于 当前月份天数
                if (second > (7 * 24 * 60 * 60) && second <= maxDate * 24 * 60 * 60L) {
                    sb.append(second / (7 * 24 * 60 * 60));
                    sb.append("周前");
                } else if (second > maxDate * 24 * 60 * 60L && second <= (maxYearDate * 24 * 60 * 60L)) {
                    sb.append(second / (maxDate * 24 * 60 * 60L));
                    sb.append("月前");
                } else if (second > (maxYearDate * 24 * 60 * 60L) && second <= (maxYearDate * 24 * 60 * 60L * 3)) {
                    sb.append(second / (maxYearDate * 24 * 60 * 60L));
                    sb.append("年前");
                } else {
                    sb.append("3年前");
                }
            }
            origin = sb.toString();
        } catch (ParseException pe) {
        }
        // origin is either the relative text or, if parsing failed, the untouched input.
        return origin;
    }

    public static String parseRemarkOrNickname(String nickname, String remark) {
        // A non-empty remark wins over the nickname. When both are empty the fallback 健身爱好者 is
        // used.
        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(remark)) {
            return "健身爱好者";
        }
        return !TextUtils.isEmpty(remark) ? remark : nickname;
    }

    /**
     * 昵称只保留首字，其余以 * 代替
     */
    public static String parseRemarkOrNicknameHint(String nickname, String remark) {
        // A nickname longer than one character becomes its first character plus a single *, so
        // "ABC" gives "A*". A one-character or empty nickname becomes empty. The remark still
        // takes precedence.
        return parseRemarkOrNickname(!TextUtils.isEmpty(nickname) && nickname.length() > 1
                ? nickname.substring(0, 1).concat("*") : "", remark);
    }

    public static String parseRemarkOrNicknameOfReview(String nickname, String remark) {
        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(remark)) {
            return "健身爱好者";
        }
        return !TextUtils.isEmpty(remark) ? remark : nickname;
    }

    public static Drawable gender2Img(Context context, String gender) {
        // Uses the small icon.
        return gender2Img(context, gender, false);
    }

    /**
     * 设置 昵称性别图标
     *
     * @param context
     * @param gender  性别 男女
     * @param large   是否使用大图标
     * @return 性别图标，未知性别时为透明
     */
    public static Drawable gender2Img(Context context, String gender, boolean large) {
        Drawable drawable = null;
        // Only the exact strings 男 and 女 pick an icon, and large chooses the larger mipmap.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("男")) {
                drawable = context.getResources().getDrawable(large ? R.mipmap.icon_self_male_large : R.mipmap.icon_self_male);
            } else if (gender.equals("女")) {
                drawable = context.getResources().getDrawable(large ? R.mipmap.icon_self_female_large : R.mipmap.icon_self_female);
            }
        }
        if (drawable != null) {
            // A new Drawable has empty bounds. They are set to its minimum size, which for a
            // bitmap icon is its intrinsic size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            // An unknown or empty gender yields a transparent ColorDrawable without bounds, so the
            // result is never null.
            drawable = new ColorDrawable(Color.TRANSPARENT);
        }
        return drawable;
    }

    /**
     * 话题列表显示为可点击的 #话题# 文本，点击进入话题详情
     *
     * @param textView
     * @param topics
     */
    public static void converTopics2ClickSpan(TextView textView, List<TopicItemBean> topics) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list hides the view and leaves its text as it was.
        if (topics == null || topics.isEmpty()) {
            textView.setVisibility(View.GONE);
            return;
        }
        // Each topic becomes #name# followed by a space, and an empty name is shown as 话题不翼而飞.
        for (TopicItemBean topic : topics) {
            sb.append("#");
            sb.append(TextUtils.isEmpty(topic.getTopicName()) ? "话题不翼而飞" : topic.getTopicName());
            sb.append("# ");
        }
        Context context = textView.getContext();
        SpannableString spannable = new SpannableString(sb.toString());
        int start = 0;
        for (int i = 0; i < topics.size(); i++) {
            TopicItemBean topic = topics.get(i);
            String name = TextUtils.isEmpty(topic.getTopicName()) ? "话题不翼而飞" : topic.getTopicName();
            // The span captures this topic and the view's context. A tap opens
            // MomentTopicDetailActivity with the topic id under moment_topic_detail_topicid, or
            // does nothing when the id is empty.
            GzClickableSpan span = new GzClickableSpan(context.getResources().getColor(R.color.color_main_theme)) {
                @Override
                public void onClick(View widget) {
                    String topicId = topic.getTopicId();
                    if (TextUtils.isEmpty(topicId)) {
                        return;
                    }
                    context.startActivity(new Intent(context, MomentTopicDetailActivity.class)
                            .putExtra("moment_topic_detail_topicid", topicId));
                }
            };
            // "#" + 名称 + "# " 共多出 3 个字符
            int end = name.length() + 3 + start;
            // The ranges line up with the text because both loops use the same name fallback.
            // Topics "A" and "BC" give spans 0-4 and 4-9, each including its trailing space.
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }
        textView.setVisibility(View.VISIBLE);
        // A ClickableSpan only receives taps when the TextView has a movement method such as
        // LinkMovementMethod. This method sets only the text and the visibility.
        textView.setText(spannable);
    }

    public static String[] convertUserDataBodyListType2Array(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        // Non-digit codes return null. A digit string beyond int range still reaches parseInt and
        // throws NumberFormatException.
        if (!TextUtils.isDigitsOnly(type)) {
            return null;
        }
        String[] levels = new String[3];
        // Codes 0 to 7 return three labels ordered low, normal, high. Codes 8 and 9, which have
        // names and icons in the next two methods, fall to default and return null.
        switch (Integer.parseInt(type)) {
            case 0:
                levels[0] = "偏瘦";
                levels[1] = "正常";
                levels[2] = "肥胖";
                break;
            case 1:
                levels[0] = "过低";
                levels[1] = "正常";
                levels[2] = "偏高";
                break;
            case 2:
                levels[0] = "偏低";
                levels[1] = "正常";
                levels[2] = "较高";
                break;
            case 3:
                levels[0] = "偏低";
                levels[1] = "正常";
                levels[2] = "偏高";
                break;
            case 4:
                levels[0] = "偏低";
                levels[1] = "正常";
                levels[2] = "偏高";
                break;
            case 5:
                levels[0] = "偏低";
                levels[1] = "正常";
                levels[2] = "较高";
                break;
            case 6:
                levels[0] = "偏瘦";
                levels[1] = "正常";
                levels[2] = "超重";
                break;
            case 7:
                levels[0] = "偏低";
                levels[1] = "正常";
                levels[2] = "较高";
                break;
            default:
                return null;
        }
        return levels;
    }

    public static String convertUserDataBodyListType2Char(String type) {
        String name = "";
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (!TextUtils.isDigitsOnly(type)) {
            return "";
        }
        // Codes 0 to 9 map to body metric names. Any other code, or empty or non-digit text, gives
        // an empty string.
        switch (Integer.parseInt(type)) {
            case 0:
                name = "体重";
                break;
            case 1:
                name = "体脂率";
                break;
            case 2:
                name = "骨质";
                break;
            case 3:
                name = "水分率";
                break;
            case 4:
                name = "蛋白质";
                break;
            case 5:
                name = "肌肉率";
                break;
            case 6:
                name = "BMI";
                break;
            case 7:
                name = "基础代谢";
                break;
            case 8:
                name = "腰臀比";
                break;
            case 9:
                name = "骨骼肌";
                break;
            default:
                break;
        }
        return name;
    }

    public static int convertUserDataBodyListType2Img(String type) {
        // -1 is returned for empty, non-digit or unknown codes, in place of a resource id.
        int resId = -1;
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        if (!TextUtils.isDigitsOnly(type)) {
            return -1;
        }
        switch (Integer.parseInt(type)) {
            case 0:
                resId = R.mipmap.icon_data_body_list_tizhong;
                break;
            case 1:
                resId = R.mipmap.icon_data_body_list_tizhilv;
                break;
            case 2:
                resId = R.mipmap.icon_data_body_list_guzhi;
                break;
            case 3:
                resId = R.mipmap.icon_data_body_list_shuifen;
                break;
            case 4:
                resId = R.mipmap.icon_data_body_list_danbaizhi;
                break;
            case 5:
                resId = R.mipmap.icon_data_body_list_jirou;
                break;
            case 6:
                resId = R.mipmap.icon_data_body_list_tizhishu;
                break;
            case 7:
                resId = R.mipmap.icon_data_body_list_jichudaixie;
                break;
            case 8:
                resId = R.mipmap.icon_data_body_list_tun;
                break;
            case 9:
                resId = R.mipmap.icon_data_body_list_whr;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * 卡路里 xxx 食物 显示根据 绑定
     *
     * @param mCalorie
     * @return
     */
    private static List<SimpleThreePBean<String, Integer, Integer>> foodListViaCalorie(int mCalorie) {
        // Each band lists candidate foods as a label, calories per unit and an icon. Bands run
        // below 100, below 400, below 800, below 1200 and above. Zero or less gives one prompt
        // entry with 0 calories.
        List<SimpleThreePBean<String, Integer, Integer>> foods = new ArrayList<>();
        if (mCalorie <= 0) {
            foods.add(new SimpleThreePBean<>("开始今天的\n锻炼吧", 0, R.mipmap.icon_user_data_home_calorie_is_def));
        } else if (mCalorie < 100) {
            foods.add(new SimpleThreePBean<>("个西红柿", 19, R.mipmap.icon_user_data_home_calorie_is_tomato));
            foods.add(new SimpleThreePBean<>("个苹果", 35, R.mipmap.icon_user_data_home_calorie_is_apple));
            foods.add(new SimpleThreePBean<>("个橙子", 47, R.mipmap.icon_user_data_home_calorie_is_orange));
        } else if (mCalorie < 400) {
            foods.add(new SimpleThreePBean<>("份土豆泥", 100, R.mipmap.icon_user_data_home_calorie_is_potato));
            foods.add(new SimpleThreePBean<>("个包子", 170, R.mipmap.icon_user_data_home_calorie_is_baozi));
            foods.add(new SimpleThreePBean<>("个馒头", 230, R.mipmap.icon_user_data_home_calorie_is_mantou));
        } else if (mCalorie < 800) {
            foods.add(new SimpleThreePBean<>("杯可乐", 220, R.mipmap.icon_user_data_home_calorie_is_cola));
            foods.add(new SimpleThreePBean<>("根火腿肠", 300, R.mipmap.icon_user_data_home_calorie_is_sasuage));
        } else if (mCalorie < 1200) {
            foods.add(new SimpleThreePBean<>("份薯条", 400, R.mipmap.icon_user_data_home_calorie_is_shutiao));
            foods.add(new SimpleThreePBean<>("个汉堡", 500, R.mipmap.icon_user_data_home_calorie_is_hamburger));
        } else {
            foods.add(new SimpleThreePBean<>("份炸鸡", 500, R.mipmap.icon_user_data_home_calorie_is_jitui));
            foods.add(new SimpleThreePBean<>("个奶油蛋糕", 600, R.mipmap.icon_user_data_home_calorie_is_dangao));
        }
        return foods;
    }

    /**
     * 卡路里 xxx 食物 显示根据 绑定
     *
     * @param mCalorie
     * @return
     */
    public static Pair<SpannableString, Drawable> convertUserDataHomeSubCalorie(Context context, int mCalorie) {
        List<SimpleThreePBean<String, Integer, Integer>> foods = foodListViaCalorie(mCalorie);
        // A random food from the band is drawn on each call, so the same calorie value can show
        // different foods.
        SimpleThreePBean<String, Integer, Integer> food = foods.get(new Random().nextInt(foods.size()));
        // The prompt entry's 0 unit calories gives a count of 0, so there is no division by zero.
        double calorieCount = food.getB() == 0 ? 0 : (double) mCalorie / (double) food.getB();
        double integer = Math.floor(calorieCount);
        // The count is floored and then raised to the next half. Against a 170 kcal bun, 250 kcal
        // is 1.47, giving 1 + 0.5 = 1.5. A count of 2.6 gives 2 + 1 = 3, and whole counts stay
        // unchanged.
        double decimal = calorieCount % 1 == 0 ? 0 : (calorieCount % 1 < 0.5 ? 0.5 : 1);
        String sformat = formatNum4SportRecord(integer + decimal);
        GzLog.d(TAG, "convertUserDataHomeSubCalorie  卡路里  to  食物"
                + "\ncount: " + calorieCount + "  integer: " + integer + "  decimal: " + decimal + "  sformat: " + sformat
                + "\ntype.name: " + food.getA() + " unit.calorie: " + food.getB() + " sub.calorie: " + mCalorie);
        // For zero calories the prompt is shown alone. Otherwise the text reads, for example,
        // 约1.5个包子 followed by a line with 今日您的消耗.
        String txt = mCalorie == 0 ? food.getA() : "约" + sformat + food.getA() + "\n今日您的消耗";
        SpannableString ss = new SpannableString(txt);
        if (txt != null) {
            if (mCalorie > 0) {
                // Positive calories draw only the number in the custom font at 24sp in white.
                // indexOf finds its first occurrence, which sits right after 约.
                ss.setSpan(
                        new GzSpanTypeface("",
                                ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                                ViewUtils.sp2px(context, 24),
                                context.getResources().getColor(R.color.color_white)
                        ),
                        txt.indexOf(sformat),
                        txt.indexOf(sformat) + sformat.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // For zero or negative calories the whole text gets a 12dp absolute size.
                AbsoluteSizeSpan as0 = new AbsoluteSizeSpan(
                        ViewUtils.dp2px(context, 12));
                ss.setSpan(as0, 0, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        Drawable drawable = null;
        // The icon is loaded and given bounds at its minimum size. A null or 0 resource leaves the
        // drawable null in the returned Pair.
        if (food.getC() != null && food.getC() != 0) {
            drawable = context.getResources().getDrawable(food.getC());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return new Pair<>(ss, drawable);
    }


    public static boolean isDoubleOrFloat(String str) {
        // An optional leading + or - followed by any run of digits and dots must match the whole
        // string. -1.5 and +.5 match, while 1e5 does not. A null argument throws in matcher.
        String regular = "^[-\\+]?[.\\d]*$";
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 按消耗的卡路里随机换算为一种食物或动物的数量
     *
     * @param sportCount 消耗的卡路里
     * @param roundUp    true 换算为食物，false 换算为动物
     * @return Pair[换算数量, 换算单位名称]
     */
    public static Pair<String, String> convertShareTotalData(int sportCount, boolean roundUp) {
        // roundUp chooses the food table when true and the animal table when false. Each table is
        // banded by the calorie value.
        List<Pair<Integer, String>> listult = roundUp ? shareDataConvertListViaOyxCalorie(sportCount) : shareDataConvertListViaNoyxCalorie(sportCount);
        // The conversion target is drawn at random, so repeated shares can differ.
        Pair<Integer, String> stringPair = listult.get(new Random().nextInt(listult.size()));
        double nums = ((double) sportCount) / (stringPair.first);
        // The count is floored and then at least 0.5 is added: 130 kcal over 60 kcal of 土豆泥 is
        // 2.17, giving 2.5. 150 kcal is 2.5, giving 2 + 1 = 3. The result is formatted to two
        // decimals with trailing zeros trimmed.
        return Pair.create(formatNum4SportRecord(Math.floor(nums) + (((nums % 1) < 0.5) ? 0.5 : 1), 2), stringPair.second);
    }

    private static List<Pair<Integer, String>> shareDataConvertListViaNoyxCalorie(int cal) {
        List<Pair<Integer, String>> listult = new ArrayList<>();
        // Animal bands run up to 50, 100, 900, 3000 and 10000 kcal, and above. Each pair holds the
        // calories per animal and its counted name.
        if (cal <= 50) {
            listult.add(Pair.create(5, "只布偶猫"));
            listult.add(Pair.create(6, "条柴犬"));
            listult.add(Pair.create(8, "只考拉"));
        } else if (cal <= 100) {
            listult.add(Pair.create(30, "只山羊"));
            listult.add(Pair.create(50, "只袋鼠"));
            listult.add(Pair.create(60, "只猎豹"));
        } else if (cal <= 900) {
            listult.add(Pair.create(80, "头麋鹿"));
            listult.add(Pair.create(240, "只美洲狮"));
            listult.add(Pair.create(350, "匹斑马"));
            listult.add(Pair.create(400, "头牦牛"));
        } else if (cal <= 3000) {
            listult.add(Pair.create(400, "头北极熊"));
            listult.add(Pair.create(500, "头棕熊"));
            listult.add(Pair.create(700, "只长颈鹿"));
            listult.add(Pair.create(1000, "头海狮"));
        } else if (cal <= 10000) {
            listult.add(Pair.create(1000, "头驼鹿"));
            listult.add(Pair.create(2500, "头河马"));
            listult.add(Pair.create(3000, "头犀牛"));
            listult.add(Pair.create(6000, "头非洲象"));
        } else {
            listult.add(Pair.create(8000, "条鲸鲨"));
            listult.add(Pair.create(9000, "条虎鲸"));
            listult.add(Pair.create(15000, "条鲸鱼"));
        }
        return listult;
    }

    /**
     * 食物换算列表
     *
     * @param cal
     * @return
     */
    private static List<Pair<Integer, String>> shareDataConvertListViaOyxCalorie(int cal) {
        List<Pair<Integer, String>> listult = new ArrayList<>();
        // Food bands run up to 50, 200 and 400 kcal, and above. Each pair holds the calories per
        // serving and its counted name.
        if (cal <= 50) {
            listult.add(Pair.create(10, "碗米粥"));
            listult.add(Pair.create(17, "根丝瓜"));
            listult.add(Pair.create(25, "杯西瓜汁"));
            listult.add(Pair.create(26, "个西红柿"));
            listult.add(Pair.create(29, "个柠檬"));
            listult.add(Pair.create(30, "个奇异果"));
            listult.add(Pair.create(37, "个虾饺"));
            listult.add(Pair.create(42, "瓶百事可乐"));
            listult.add(Pair.create(43, "瓶可口可乐"));
            listult.add(Pair.create(45, "个雪梨"));
            listult.add(Pair.create(46, "个鸡蛋"));
            listult.add(Pair.create(50, "个橙子"));
        } else if (cal <= 200) {
            listult.add(Pair.create(56, "份蓝莓"));
            listult.add(Pair.create(60, "份土豆泥"));
            listult.add(Pair.create(70, "份冬瓜汤"));
            listult.add(Pair.create(80, "袋苏打饼"));
            listult.add(Pair.create(90, "杯杏仁茶"));
            listult.add(Pair.create(100, "根玉米"));
            listult.add(Pair.create(126, "个甜筒"));
            listult.add(Pair.create(134, "份香菇鸡肉粥"));
            listult.add(Pair.create(156, "杯九珍果汁"));
            listult.add(Pair.create(160, "份叉烧包"));
            listult.add(Pair.create(177, "份肉包子"));
            listult.add(Pair.create(186, "份猪肉蛋堡"));
        } else if (cal <= 400) {
            listult.add(Pair.create(206, "份香辣鸡翅"));
            listult.add(Pair.create(214, "份芝士圈"));
            listult.add(Pair.create(215, "份豆沙包"));
            listult.add(Pair.create(230, "份吐司"));
            listult.add(Pair.create(253, "份鸭肉饭"));
            listult.add(Pair.create(263, "份黑麦面包"));
            listult.add(Pair.create(270, "块牛肉丸"));
            listult.add(Pair.create(289, "份雪顶咖啡"));
            listult.add(Pair.create(386, "份油条"));
            listult.add(Pair.create(390, "份鸡米花"));
        } else {
            listult.add(Pair.create(421, "份大薯条"));
            listult.add(Pair.create(440, "份田园鸡腿堡"));
            listult.add(Pair.create(472, "袋方便面"));
            listult.add(Pair.create(521, "份锅巴"));
            listult.add(Pair.create(570, "份老北京鸡肉卷"));
            listult.add(Pair.create(590, "份香辣鸡腿堡"));
        }
        return listult;
    }

    public static GzImgMimeType checkMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        // Empty input or text without a dot returns null, unlike checkImgMimeType, which returns
        // NOR.
        int idx = mimeType.lastIndexOf(".");
        if (idx <= -1) {
            return null;
        }
        // Only the text from the last dot on is checked, ignoring case. "a.gif?x=1" ends with
        // neither suffix, so it gives NOR.
        mimeType = mimeType.substring(idx).toLowerCase();

        if (mimeType.endsWith(".gif"))
            return GzImgMimeType.GIF;

        if (mimeType.endsWith(".mp4"))
            return GzImgMimeType.MP4;

        return GzImgMimeType.NOR;
    }

    private static String parseImg2Compress(String picUrl, String prefix) {
        if (TextUtils.isEmpty(picUrl)) {
            return "";
        }
        if (picUrl.lastIndexOf(".") == -1) {
            return picUrl;
        }
        // The extension is taken from the last dot of the full URL and lower-cased. gif and webp
        // URLs are returned unchanged.
        String picType = picUrl.substring(picUrl.lastIndexOf(".") + 1);
        picType = picType.toLowerCase();
        if (picType.equals("gif")) {
            // 不处理 gif
            return picUrl;
        }
        if (picType.equals("webp")) {
            // 不处理 webp
            return picUrl;
        }

        if (picUrl.lastIndexOf("/") == -1) {
            return picUrl;
        }
        String mPicName = picUrl.substring(picUrl.lastIndexOf("/") + 1);
        String compressImgUrl = "";
        // Names that already contain b_, m_ or s_ anywhere are left as they are, so no second
        // prefix is added.
        if (mPicName.contains("b_") || mPicName.contains("m_") || mPicName.contains("s_")) {
            compressImgUrl = picUrl;
        } else {
            // The prefix is inserted before the last path segment: dir/a.jpg with b_ gives
            // dir/b_a.jpg.
            compressImgUrl = picUrl.substring(0, picUrl.lastIndexOf("/")) + String.format(Locale.getDefault(), "/%s", prefix + mPicName);
        }
        return compressImgUrl;
    }

    //将图片地址 转换成 大图 地址
    public static String parseImg2CompressForB(String picUrl) {
        // The $B, $M and $S methods below build the same URLs as these three.
        return parseImg2Compress(picUrl, "b_");
    }

    //将图片地址 转换成 中图 地址
    public static String parseImg2CompressForM(String picUrl) {
        return parseImg2Compress(picUrl, "m_");
    }

    //将图片地址 转换成 小图 地址
    public static String parseImg2CompressForS(String picUrl) {
        return parseImg2Compress(picUrl, "s_");
    }

    //将图片地址 转换成 大图 地址
    public static String parseImg2Compress$B(String picUrl) {
        return parseImg2Compress(picUrl, "b_");
    }

    //将图片地址 转换成 中图 地址
    public static String parseImg2Compress$M(String picUrl) {
        return parseImg2Compress(picUrl, "m_");
    }

    //将图片地址 转换成 小图 地址
    public static String parseImg2Compress$S(String picUrl) {
        return parseImg2Compress(picUrl, "s_");
    }

    //将压缩图转为 源图
    public static String convertCompressImg2Origin(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return "";
        }
        if (origin.lastIndexOf("/") == -1) {
            return origin;
        }
        String lastModify = origin.substring(origin.lastIndexOf("/") + 1);
        // Only a name that starts with the marker has its two-character prefix removed.
        if (lastModify.startsWith("b_") || lastModify.startsWith("m_") || lastModify.startsWith("s_")) {
            // The first two characters of the name are dropped and the directory is rejoined, so
            // dir/m_a.jpg gives dir/a.jpg, reversing parseImg2Compress.
            lastModify = String.format(Locale.getDefault(), "%s/%s", origin.substring(0, origin.lastIndexOf("/")), lastModify.substring(2));
            GzLog.e(TAG, "压缩图到原图 转换: \n压缩图    -> " + origin + "\n原图      -> " + lastModify);
        } else {
            return origin;
        }
        return lastModify;
    }

    public static SpannableString formatReadingCount4Moment(int count) {
        String context = null;
        // Counts below 100, including negatives, show a fixed text.
        if (count < 100) {
            context = "<100次浏览";
        } else {
            String initCount = String.valueOf(count);
            int foramt = Integer.parseInt(String.valueOf(initCount.charAt(0)));
            int lenth = initCount.length() - 1;
            // The leading digit is multiplied by 10^(digits - 1): 3456 gives 3000+次浏览, and 99999
            // gives 90000+次浏览.
            context = String.format(Locale.CHINESE, "%d+次浏览", ((int) ((double) foramt * Math.pow(10, lenth))));
        }
        SpannableString spannable = new SpannableString(context);
        if (context.contains("+")) {
            int idxs = context.indexOf("+");
            // Only the + character gets a GzTopAlignSpan, with the arguments -0.35 and 0.8.
            spannable.setSpan(new GzTopAlignSpan(-0.35f, 0.8f), idxs, idxs + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static String formatSeconds2HHmmss(long seconds) {
        // The seconds are formatted as a GMT time of day, so hours wrap every 24: 3725 gives
        // 01:02:05 and 90061 gives 01:01:01.
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String result = fmt.format(new Date(seconds * 1000L));
        return result;
    }

    public static GzLogcatListBean printParams(String hintTitle, String url, HttpParams params) {
        // Logs by default.
        return printParams(hintTitle, url, params, true);
    }

    public static GzLogcatListBean printParams(String hintTitle, String url, HttpParams params, boolean add2Logcatlist) {
        // Outside DEBUG nothing is built and null is returned, so callers receive null in release
        // builds.
        if (!GzConfig.instance().DEBUG)
            return null;
        try {
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                // Each key writes key=firstValue&. Only the first value of each key is used, and
                // an empty value list writes key= with nothing after it.
                for (String key : params.urlParamsMap.keySet()) {
                    List<String> params1 = params.urlParamsMap.get(key);
                    sb.append(key);
                    sb.append("=");
                    sb.append(params1 == null || params1.isEmpty() ? "" : params1.get(0));
                    sb.append("&");
                }
            }

            // The trailing & is cut, so a=1&b=2& becomes a=1&b=2. No parameters give an empty
            // string.
            String content = sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);

            // add2Logcatlist gates only this log line. The bean is returned either way.
            if (add2Logcatlist)
                GzLog.e(TAG, "printParams: " + hintTitle + "    url: " + url + (sb.length() > 0 ? "\n?" + content : ""));

            return new GzLogcatListBean(hintTitle, url, content);
        } catch (Exception e) {
            if (add2Logcatlist)
                GzLog.e(TAG, "printParams: 打印参数异常\n" + e.getMessage());
            // A failure still returns a bean, with the exception message as its content.
            return new GzLogcatListBean(hintTitle, url, "异常: " + e.getMessage());
        }
    }

    public static GzLogcatListBean printRequestJson(String hintTitle, String url, String json) {
        // Returns null outside DEBUG. Otherwise the JSON is logged and wrapped with the title and
        // url.
        if (!GzConfig.instance().DEBUG)
            return null;
        GzLog.e(TAG, "printParams: " + hintTitle + "    url: " + url + "\n" + json);
        return new GzLogcatListBean(hintTitle, url, json);
    }

    public static void printParams(String hintTitle, String url, String content) {
        if (!GzConfig.instance().DEBUG)
            return;
        // content is appended directly after the url with no separator.
        GzLog.e(TAG, "printParams: " + hintTitle + "    url: " + url + content);
    }

    public static long parseDateMillis(String pattern, String date) {
        // Empty input and any parse failure both return 0L.
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // The date is read on the Asia/Shanghai clock, so a yyyy-MM-dd value maps to midnight at
        // UTC+8.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Date dat = simpleDateFormat.parse(date);
            return dat.getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String obtainPictureType(String picUrl) {
        String fileName = "png";
        try {
            if (!TextUtils.isEmpty(picUrl)) {
                File file = new File(picUrl);
                String name = file.getName();
                // Returns the text after the last dot of the file name, without changing its case:
                // /a/b.JPG gives JPG. A name without a dot returns the whole name, because
                // lastIndexOf gives -1 and substring starts at 0.
                fileName = name.substring(name.lastIndexOf(".") + 1);
            }
        } catch (Exception e) {
            // Empty input, or any exception, falls back to png.
            fileName = "png";
        }
        return fileName;
    }

    /**
     * 获取图片 url 类型
     *
     * @param path
     * @return
     */
    public static GzImgMimeType checkImgMimeType(String path) {
        if (TextUtils.isEmpty(path)) {
            return GzImgMimeType.NOR;
        }
        if (path.lastIndexOf(".") == -1) {
            return GzImgMimeType.NOR;
        }
        String mType = path.substring(path.lastIndexOf(".") + 1);
        mType = mType.toLowerCase();
        GzLog.e(TAG, "chechImgMimeType: 检查图片url类型\n" + mType);
        // Only a gif suffix, in any case, gives GIF. An mp4 suffix gives NOR here, unlike
        // checkMimeType.
        if (mType.equals("gif")) return GzImgMimeType.GIF;
        return GzImgMimeType.NOR;
    }

    /**
     * 图片地址是否为 gif
     *
     * @param imgBean 图片信息
     * @return
     */
    public static boolean checkImageGif(ImgBean imgBean) {
        if (imgBean == null) {
            return false;
        }
        String picUrl = imgBean.getPicUrl();
        if (TextUtils.isEmpty(picUrl)) {
            return false;
        }
        int idx = picUrl.lastIndexOf(".");
        if (idx <= -1) {
            return false;
        }
        String suffix = picUrl.substring(idx);
        // The suffix keeps its dot and is compared with startsWith, so .gif?x=1 counts. Only
        // all-lower or all-upper .gif matches, so .Gif does not.
        return suffix.startsWith(".gif") || suffix.startsWith(".GIF");
    }

    /**
     * 检查图片是否为长图（高度超过宽度 3 倍）
     *
     * @param imgBean 图片信息
     * @return true 超
     */
    public static boolean checkImageGreatLong(ImgBean imgBean) {
        if (imgBean == null) {
            return false;
        }
        // Width and height are stored as strings and parsed as ints, so a value such as 12.5
        // throws NumberFormatException. An empty value becomes 0.
        int width = TextUtils.isEmpty(imgBean.getPicWidth()) ? 0 : Integer.parseInt(imgBean.getPicWidth());
        int height = TextUtils.isEmpty(imgBean.getPicHeight()) ? 0 : Integer.parseInt(imgBean.getPicHeight());
        if (height == 0 || width == 0) {
            return false;
        }
        // The height must exceed three times the width: 1000x3001 is long, while 1000x3000 is not.
        return height > width * 3;
    }

    public static String formatPhoneForIgnore(String src) {
        if (TextUtils.isEmpty(src))
            return "";
        if (src.length() != 11) {
            return src;
        }
        // Keeps the first three and last four characters of an 11-character value with xxxx
        // between them: 12345678901 gives 123xxxx8901. Unlike formatPhone2WithoutSensitivity, the
        // characters do not have to be digits.
        return src.substring(0, 3) + "xxxx" + src.substring(7);
    }

}
