/*
 * Removes entries whose names appear in FilterConfig.getFilterNames() from JsonObjects, Maps and
 * lists. Each method returns its input unchanged when the name list is empty. Otherwise it builds
 * a new container and leaves the input untouched. filterList drops GanzhiNames items whose name is
 * listed, and drops Map or JsonObject items that would be empty after filtering. It still adds the
 * original item, not the filtered copy. Null input returns null.
 */
package app.http.filter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.FilterConfig;
import app.http.model.GanzhiNames;

/**
 * @Name 按名称过滤字段的工具
 */
public class CookieFilter {


    /**
     * 过滤掉 JsonObject 中需要过滤的字段
     */
    public static JsonObject filterObject(JsonObject object) {
        if (object == null) return null;
        // The names are fetched on every call, so a config change applies to the next call.
        List<String> list = FilterConfig.getFilterNames();

        if (list.isEmpty()) {
            return object;
        } else {
            JsonObject newJsonObject = new JsonObject();
            //遍历对象,获取所有的key
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String key = entry.getKey();
                // The match is exact and case-sensitive through String.equals.
                if (list.contains(key)) {
                    //该属性需要过滤掉
                    continue;
                }
                //要保留的属性
                newJsonObject.add(key, entry.getValue());
            }
            return newJsonObject;
        }
    }

    /**
     * 过滤掉列表中需要过滤的元素,过滤后为空的 Map 或 JsonObject 也会去掉
     */
    public static <T> List<T> filterList(List<T> list) {
        if (list == null) {
            return null;
        }
        List<String> filterNames = FilterConfig.getFilterNames();

        if (filterNames.isEmpty()) {
            return list;
        } else {
            List<T> listNew = new ArrayList<>();
            for (T item : list) {
                // Items of any other type are kept without checks.
                if (item instanceof GanzhiNames) {
                    if (filterNames.contains(((GanzhiNames) item).getName())) {
                        continue;
                    }
                } else if (item instanceof Map) {
                    Map filterMap = filterMap((Map) item);

                    // E.g. with "a" listed, {"a":1} becomes empty and is dropped, while
                    // {"a":1,"b":2} is kept whole, because the filtered copy is only tested.
                    if (filterMap == null || filterMap.size() == 0) continue;
                } else if (item instanceof JsonObject) {
                    JsonObject filterObject = filterObject((JsonObject) item);
                    if (filterObject == null || filterObject.size() == 0) {
                        continue;
                    }
                }
                listNew.add(item);
            }
            return listNew;
        }
    }

    /**
     * 过滤掉Map中的字段
     */
    public static Map<?, ?> filterMap(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        //需要过滤的成员变量名
        List<String> list = FilterConfig.getFilterNames();

        if (list.isEmpty()) {
            return map;
        } else {
            // LinkedHashMap keeps the source map's iteration order.
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Keys become strings via toString, so a null key throws NullPointerException, and
                // two keys with the same text collapse into one, the later value winning.
                String key = entry.getKey().toString();
                if (list.contains(key)) {
                    continue;
                }
                //直接使用
                result.put(key, entry.getValue());
            }
            return result;
        }
    }
}
