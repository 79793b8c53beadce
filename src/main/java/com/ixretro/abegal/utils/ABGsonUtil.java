package com.ixretro.abegal.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 解析: the beans keep the server's field names (camel case and underscore style alike).
 */
public class ABGsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJsonUnderScoreStyle(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
