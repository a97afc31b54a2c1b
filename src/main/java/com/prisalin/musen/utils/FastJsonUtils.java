package com.prisalin.musen.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson helpers. A String field receives an object or array payload as its JSON text. Both
 * methods return null for null or unparsable input.
 */
public class FastJsonUtils {

    public static <T> T getPerson(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> getPersonList(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
