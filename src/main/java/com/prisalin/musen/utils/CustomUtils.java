package com.prisalin.musen.utils;

public class CustomUtils {
    /**
     * Counts of 10000 or more get one truncated decimal and 万, e.g. "123456" → "12.3万".
     * Non-numeric input throws NumberFormatException.
     */
    public static String formatCount(String countString){
        int count = Integer.valueOf(countString);
        if(count < 10000){
            return String.valueOf(count);
        } else {
            return  count/10000 + "." + count%10000/1000 + "万";
        }
    }

    /**
     * Same as formatCount but takes an int and uses the suffix w: 10999 → "1.0w".
     */
    public static String formatCountW(int count){
        if(count < 10000){
            return String.valueOf(count);
        } else {
            return  count/10000 + "." + count%10000/1000 + "w";
        }
    }
}
