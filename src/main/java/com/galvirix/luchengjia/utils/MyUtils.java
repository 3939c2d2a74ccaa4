/*
 * Groups static helpers that check login expiry and turn sales counts, order status codes and
 * timestamps into display strings. The helpers share no state. checkLogin reads the stored expiry
 * from SPUtils under Config.EXPIRE and compares it with the clock. TimestampToTimeAgo formats the
 * timestamp as a yyyy-MM-dd string and hands it to the two private difference helpers, which parse
 * it back against today's date.
 */
package com.galvirix.luchengjia.utils;

import android.content.Context;
import android.util.Log;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyUtils {
    public static boolean checkLogin(Context mContext) {
        //检查登录是否过期
        Log.i("Login", "检查登录是否过期");
        // The expiry is stored as a string of epoch milliseconds. A missing value defaults to an
        // empty string, and a non-numeric value makes Long.parseLong throw NumberFormatException.
        String expire = (String) SPUtils.get(mContext, Config.EXPIRE, "");
        long now = System.currentTimeMillis();
        String nowStamp = String.valueOf(now);
        Log.i("Login", "expire=" + expire);
        Log.i("Login", "now=" + now);
        if (!StringUtil.isEmpty(expire)) {
            // Login counts as valid only while now is strictly before the expiry, so equal values
            // return false.
            if (now < Long.parseLong(expire)) {
                Log.i("Login", "登录未过期");
                return true;
            } else {
                Log.i("Login", "登录过期");
                return false;
            }
        } else {
            Log.i("Login", "登录过期/第一次登录");
            return false;
        }
    }

    //将本底销量数字转换未展示字符串
    public static String getSoldCount(Integer soldcount) {
        String SoldString = "";
        // A null count throws NullPointerException on unboxing. For example, 57 gives "57", 150
        // gives "100+", 1500 gives "1k+" and 12000 gives "1w+". Negative counts fall into this
        // first branch and print as they are.
        if (soldcount < 100) {
            SoldString = SoldString + soldcount;
        } else if (soldcount >= 100 && soldcount < 200) {
            SoldString = "100+";
        } else if (soldcount >= 200 && soldcount < 1000) {
            SoldString = "200+";
        } else if (soldcount >= 1000 && soldcount < 2000) {
            SoldString = "1k+";
        } else if (soldcount >= 2000 && soldcount < 10000) {
            SoldString = "2k+";
        } else if (soldcount >= 10000) {
            SoldString = "1w+";
        }
        return SoldString;
    }

    public static String getFoodOrderStatusID2Text(Integer statusID) {
        String StatusString = "";
        // Unknown codes leave the empty string. A null code throws NullPointerException when the
        // switch unboxes it.
        switch (statusID) {
            case 10:
                StatusString = "待支付";
                break;
            case 20:
                StatusString = "已取消";
                break;
            case 30:
                StatusString = "准备中";
                break;
            case 40:
                StatusString = "待收货";
                break;
            case 50:
                StatusString = "待评价";
                break;
            case 60:
                StatusString = "已完成";
                break;
            case 70:
                StatusString = "退款中";
                break;
            case 80:
                StatusString = "退款成功";
                break;
        }
        return StatusString;
    }

    public static String TimestampToTimeAgo(Long timestamp) {
        // 将时间戳转换为Date对象
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());


        // 计算该时间戳相对于当前时间的时间差
        String timestampString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

        //不足1个月，显示多少天前，超过1个月显示多少月前
        int daysDifference = 0;
        try {
            daysDifference = getDaysDifference(timestampString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String timeago = "";
        // Only a count from 1 to 29 days gives a day string; for example, five days back gives
        // "5天前". Every other count falls through to the month branch.
        if (daysDifference < 30 && daysDifference >= 1) {
            timeago = daysDifference + "天前";
        }else {
            int monthsDifference = 0;
            try {
                monthsDifference = getMonthsDifference(timestampString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            timeago = monthsDifference + "月前";
        }
        return timeago;
    }

    private static int getDaysDifference(String timestampString) throws Exception {
        // 定义日期格式
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

        // 解析时间戳字符串为日期对象
        //获取当前日期
        String nowpattern = "yyyy-MM-dd";
        SimpleDateFormat nowdateFormat = new SimpleDateFormat(nowpattern);
        String nowString = nowdateFormat.format(System.currentTimeMillis());

        // Formatting now and parsing it back drops the time of day, so both dates sit at local
        // midnight and the difference counts whole calendar days.
        Date currentDate = dateFormat.parse(nowString);
        Date givenDate = dateFormat.parse(timestampString);

        // 计算两个日期之间的毫秒差
        long diff = givenDate.getTime() - currentDate.getTime();

        // 将毫秒差转换为天数
        long daysDifference = diff / (1000 * 60 * 60 * 24);

        // For a date five days back, the difference is -432,000,000 ms; dividing by 86,400,000
        // gives -5, and abs returns 5. Because the sign is dropped, future dates count the same
        // way.
        return Math.abs((int) daysDifference);
    }

    private static int getMonthsDifference(String timestampString) throws Exception {
        // 定义日期格式
        String pattern = "yyyy-MM";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String nowpattern = "yyyy-MM";
        SimpleDateFormat nowdateFormat = new SimpleDateFormat(nowpattern);
        String nowString = nowdateFormat.format(System.currentTimeMillis());

        Date currentDate = dateFormat.parse(nowString);
        // Parsing the yyyy-MM-dd string with the yyyy-MM pattern reads only the year and month and
        // ignores the rest, so both dates fall on the first of their month.
        Date givenDate = dateFormat.parse(timestampString);

        long diff = givenDate.getTime() - currentDate.getTime();

        // 将毫秒差转换为近似月数
        long monthsDifference = diff / (1000L * 60 * 60 * 24 * 30); // 假设一个月有30天

        // The divisor uses 1000L because 30 days is 2,592,000,000 ms, which is above the int
        // limit. As an example, two month starts 61 days apart give 61 / 30 = 2.
        return Math.abs((int) monthsDifference);
    }
}
