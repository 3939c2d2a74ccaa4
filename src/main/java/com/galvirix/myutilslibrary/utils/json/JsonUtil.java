package com.galvirix.myutilslibrary.utils.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

/**
 * Json数组工具方法
 */
public class JsonUtil {

    /**
     * Json转List
     * <p>
     * List< String > StringList = jsonToList(jsonStr, String.class);
     *
     * @param json  要转list的json字符串
     * @param clazz list泛型的实体类
     */
    public static List jsonToList(String json, Class clazz) {
        // Returns null, not an empty list, for empty input, so callers must null-check.
        if (!StringUtil.isEmpty(json)) {
            return JSONObject.parseArray(json, clazz);
        }

        return null;
    }

    /**
     * List转Json
     * <p>
     *
     * @param list 要转json的list
     */
    public static String listToJson(List list) {
        // Serialises the whole list in one call.
        return JSON.toJSONString(list);
    }

}
