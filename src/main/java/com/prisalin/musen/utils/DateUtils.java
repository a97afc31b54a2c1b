/*
 * Converts between Date and String with SimpleDateFormat and compares dates either as Date objects
 * or as year, month and day ints. Formatting returns "" for a null Date, and parsing logs a
 * ParseException and returns null. after compares at day level by formatting both dates to
 * yyyy-MM-dd and parsing them back, which drops the time of day. A new SimpleDateFormat is built
 * on every call, so no formatter state is shared between threads.
 */
package com.prisalin.musen.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String TAG = "DateUtils";

    /**
     * @param date
     * @param formate 转化格式
     * @return 由Date转化的String
     */
    public static String date2String(Date date, String formate) {
        String s;
        if (date == null) {
            s = "";
        } else {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException; only a null date is handled.
            SimpleDateFormat f = new SimpleDateFormat(formate);
            s = f.format(date);
        }
        return s;
    }

    /**
     * 以yyyy-MM-dd格式 将Date转化为String
     *
     * @param date
     * @return
     */
    public static String date2String(Date date) {
        String s;
        if (date == null) {
            s = "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
            s = formate.format(date);
        }
        return s;
    }

    /**
     * 以yyyy-MM-dd格式 将String转化为Date
     *
     * @param dateStr
     * @return
     */
    public static Date string2Date(String dateStr) {
        // No null check here, unlike the two-argument overload. The default lenient parser rolls
        // over out-of-range fields ("2020-13-01" becomes 2021-01-01) and ignores trailing text
        // ("2020-01-05 12:00" parses as 2020-01-05).
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formate.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 以指定格式 将String转化为Date
     *
     * @param dateStr 字符串时间
     * @param format  转化格式
     * @return
     */
    public static Date string2Date(String dateStr, String format) {
        Date date = null;
        if (dateStr != null) {
            SimpleDateFormat formate = new SimpleDateFormat(format);
            try {
                date = formate.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 按日期（yyyy-MM-dd） 比较Date的大小
     *
     * @param date1
     * @param date2
     * @return date1>= date2 返回true.否则返回false;
     */
    public static Boolean after(Date date1, Date date2) {
        // Round-tripping through yyyy-MM-dd truncates both dates to midnight: 2020-01-05 23:00
        // against 2020-01-05 08:00 gives equal dates and returns true. A null argument formats to
        // "", parses to null, and the call then throws NullPointerException.
        String date1Str = date2String(date1);
        String date2Str = date2String(date2);
        Log.d(TAG, string2Date(date1Str) + "   " + string2Date(date2Str));
        if (string2Date(date1Str).after(string2Date(date2Str)))
            return true;
        else if (string2Date(date1Str).equals(string2Date(date2Str))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 毫秒为单位
     *
     * @param date1
     * @param date2
     * @return date2> date1 返回true.否则返回false;
     */
    public static Boolean date2AfterDate1(Date date1, Date date2) {
        // Compares to the millisecond; equal instants return false.
        if (date2.after(date1))
            return true;
        else {
            return false;
        }
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return year年month月day日 是否晚于当天，否则返回false;
     */
    public static Boolean compareDate(int year, int month, int day) {
        // Calendar.MONTH is zero-based, hence the +1, so month must be 1 to 12. Today's own date
        // returns false because only a strictly later date counts.
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMon = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (year > curYear) {
            return true;
        } else if (year < curYear) {
            return false;
        } else {
            if (month > curMon) {
                return true;
            } else if (month < curMon) {
                return false;
            } else {
                if (day > curDay) {
                    return true;
                } else if (day < curDay) {
                    return false;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * @param year1
     * @param month1
     * @param day1
     * @param year2
     * @param month2
     * @param day2
     * @return year2年month2月day2日 是否大于等于year1年month1月day1日
     */
    public static Boolean afterDate(int year1, int month1, int day1, int year2, int month2, int day2) {
        // Compares year, then month, then day; an identical date returns true. The fields are not
        // checked for valid ranges.
        if (year2 > year1) {
            return true;
        } else if (year2 < year1) {
            return false;
        } else {
            if (month2 > month1) {
                return true;
            } else if (month2 < month1) {
                return false;
            } else {
                if (day2 > day1) {
                    return true;
                } else if (day2 < day1) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Zero-pads month and day but not year: (2020, 3, 7) gives "2020-03-07", the pattern
     * string2Date parses.
     */
    public static String judgeDate(int year, int month, int day) {
        StringBuffer dateSb = new StringBuffer();
        dateSb.append(year + "-");
        if (month < 10) {
            dateSb.append("0" + month + "-");
        } else {
            dateSb.append(month + "-");
        }
        if (day < 10) {
            dateSb.append("0" + day);
        } else {
            dateSb.append(day + "");
        }
        return dateSb.toString();
    }
}
