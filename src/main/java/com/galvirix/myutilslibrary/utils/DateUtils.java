/*
 * Helpers for date strings in the yyyy-MM-dd format.
 */
package com.galvirix.myutilslibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 日期<年-月-日>转时间戳(毫秒)
     */
    public static String date2TimeTamp(String date) throws ParseException {
        // Parses to midnight in the default time zone and returns epoch milliseconds as a string;
        // input that cannot be parsed throws ParseException.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime());
    }

    /**
     * 今天的日期<年-月-日>
     */
    public static String getToday() {
        // Formats the current time as a date in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
