package com.prisalin.musen.utils;

import java.util.Locale;

/**
 * Number formatting for counts and percentages.
 */
public class NumberUtils {

    /** Counts below 10000 as they are; larger ones in units of 10000, e.g. 12345 gives "1.2万". */
    public static String intToString(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(Locale.US, "%.1f万", num / 10000f);
    }

    /** Two decimals, e.g. 45.678f gives "45.68". */
    public static String formatPrice3(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
