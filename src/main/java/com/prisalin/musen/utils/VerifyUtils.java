/*
 * Checks input strings against fixed regular expressions. Each check calls isMatches, which uses
 * Matcher.matches, so the whole string must fit the pattern.
 */
package com.prisalin.musen.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:验证规则工具类
 */
public class VerifyUtils {

    /** 验证手机格式 */
    public static final boolean isMobile(String text) {
        // An optional +country code, then 11 digits starting with 1 whose second digit is 3 to 9.
        String regular = "(\\+\\d+)?1[3-9]\\d{9}$";
        return isMatches(text, regular);
    }

    /** 验证密码格式 */
    public static final boolean isPassword(String text) {
        // Any length of at least one ASCII letter or digit; no other characters are allowed.
        String regular = "^[a-zA-Z0-9]+$";
        return isMatches(text, regular);
    }

    /** 验证邮箱格式 */
    public static final boolean isEmail(String text) {
        // Lowercase domain suffixes only, with at most two parts, such as .com.cn.
        String regular = "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?";
        return isMatches(text, regular);
    }

    /** 验证身份证格式 */
    public static final boolean isCard(String text) {
        // 15 to 18 characters: a digit 1 to 9, 13 to 16 digits, then one letter or digit.
        String regular = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";
        return isMatches(text, regular);
    }

    /**
     * 验证 6-16位字母数字下划线格式    \w相当于[A-Za-z0-9_]
     * @param text
     * @return
     */
    public static final boolean isPassNumber(String text) {
        String regular = "^\\w{6,16}$";
        return isMatches(text, regular);
    }

    /**
     * The pattern is compiled on every call; a null text makes the matcher call throw
     * NullPointerException.
     */
    private static boolean isMatches(String text, String regular) {
        // 只输出规则，不输出可能是密码的输入内容
        Log.e("规则", regular);
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

}
