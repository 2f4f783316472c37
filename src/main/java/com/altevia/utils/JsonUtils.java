package com.altevia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through Gson. Each method returns null when the text does not parse.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A list from a bare array, or from the "data" array of a reply object.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject())
                element = element.getAsJsonObject().get("data");
            return GSON.fromJson(element, TypeToken.getParameterized(List.class, cls).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A field of a JSON object: a string's value, or the JSON text of anything else.
     */
    public static String getValue(String json, String key) {
        try {
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (value == null || value.isJsonNull())
                return null;
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
