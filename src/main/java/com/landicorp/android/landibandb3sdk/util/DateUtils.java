package com.landicorp.android.landibandb3sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helper of the band SDK: parses a date text with the given pattern, null when it can't.
 */
public class DateUtils {

    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINESE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
