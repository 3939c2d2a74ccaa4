/*
 * Static helpers for blank checks, comma joining and splitting, mobile-number matching,
 * two-decimal rounding, timestamps and UTF-8 hex encoding. The methods share no state, and both
 * list-to-string methods go through one private join.
 */
package com.galvirix.myutilslibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Whitespace-only strings count as empty because of trim.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * An empty list passed with the static type Object gives "[]" and is not empty; the Collection
     * overload is chosen only when the static type is a Collection.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || isEmpty(obj.toString());
    }

    /**
     * null或0视为空
     */
    public static boolean isIntEmpty(Integer i) {
        return i == null || i == 0;
    }

    /**
     * 去掉所有空白字符
     */
    public static String trimAll(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    public static boolean isMobile(String str) {
        // Matches exactly eleven digits: a 1, then a digit from 3 to 9, then nine more.
        // Surrounding spaces make the match fail.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    /**
     * list转成逗号分隔的字符串
     */
    public static String listToStr(List<String> list) {
        return join(list);
    }

    public static String listIntToStr(List<Integer> list) {
        return join(list);
    }

    /**
     * Elements go through StringBuilder.append, so null entries become "null"; a null or empty
     * list gives an empty string.
     */
    private static String join(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * 逗号分隔的字符串转成list，空字符串得到空list
     */
    public static List<String> strToList(String str) {
        List<String> list = new ArrayList<>();
        if (!isEmpty(str)) {
            // split drops trailing empty strings but keeps inner ones, so "a,,b," gives [a, , b];
            // pieces are not trimmed.
            for (String s : str.split(",")) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * 搜索记录中是否已有该内容
     */
    public static boolean checkSearchRepeatInfo(List<String> list, String str) {
        return list != null && list.contains(str);
    }

    /**
     * 截取sep之前的部分，如 strSubStr(".", "98.5") = "98"
     */
    public static String strSubStr(String sep, String str) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(sep);
        // A missing separator returns the whole string.
        return index < 0 ? str : str.substring(0, index);
    }

    /**
     * 保留两位小数
     */
    public static String subDot2(String str) {
        if (isEmpty(str)) {
            return "0.00";
        }
        // Non-numeric text throws NumberFormatException from BigDecimal; "2.345" becomes "2.35"
        // and "3" becomes "3.00".
        return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 当前时间，用于上传文件名
     */
    public static String getTimeStr() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    public static String str2HexStr(String str) {
        StringBuilder sb = new StringBuilder();
        for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
            // Masking with 0xff keeps bytes above 127 positive, so each byte becomes exactly two
            // hex digits; a null str throws.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
