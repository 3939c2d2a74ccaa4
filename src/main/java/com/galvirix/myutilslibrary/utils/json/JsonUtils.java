/*
 * Thin wrappers over one shared Gson instance for converting objects to JSON and back. Generic
 * collections need a Type, because a Class loses the element type.
 */
package com.galvirix.myutilslibrary.utils.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson工具
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String bean2Json(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * type: new TypeToken<List<X>>(){}.getType()
     */
    public static Object json2Collection(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
