/*
 * Wraps an org.json JSONObject built in one of three ways: empty, from a JSON string, or by
 * reflection from a model's fields. It is then read through opt accessors that return a
 * caller-given default instead of throwing. The reflective path runs toJsonObject over each
 * declared field and toJsonValue over each value. The two call each other to descend into nested
 * models and collections.
 */
package com.garrovo.pgw.sdk.android.proguard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * A JSON object that the models read and write through.
 */
public final class JsonObjectWrapper {

    private final JSONObject jsonObject;

    public JsonObjectWrapper() {
        this.jsonObject = new JSONObject();
    }

    public JsonObjectWrapper(String json) throws JSONException {
        this.jsonObject = new JSONObject(json);
    }

    /**
     * Holds the model's instance fields under their names: nested models as objects, lists as
     * arrays. Null fields are left out.
     */
    public JsonObjectWrapper(Object model) throws JSONException, IllegalAccessException {
        this.jsonObject = toJsonObject(model);
    }

    /**
     * Reads only fields declared on the model's own class, not inherited ones. Static and
     * synthetic fields are skipped, and setAccessible lets private fields be read.
     */
    private static JSONObject toJsonObject(Object model) throws JSONException, IllegalAccessException {
        JSONObject result = new JSONObject();
        for (Field field : model.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(model);
            if (value != null) {
                result.put(field.getName(), toJsonValue(value));
            }
        }
        return result;
    }

    /**
     * Strings, numbers and booleans pass through unchanged, and a collection becomes a JSONArray
     * element by element. Any other value is walked as a nested model, so a List field holding two
     * models becomes an array of two objects.
     */
    private static Object toJsonValue(Object value) throws JSONException, IllegalAccessException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return toJsonObject(value);
    }

    public void put(String key, Object value) throws JSONException {
        this.jsonObject.put(key, value);
    }

    public String optString(String key, String defaultValue) {
        return this.jsonObject.optString(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return this.jsonObject.optInt(key, defaultValue);
    }

    /**
     * Returns the default when the key is missing or its value cannot be read as a number, the
     * usual org.json opt behaviour.
     */
    public double optDouble(String key, double defaultValue) {
        return this.jsonObject.optDouble(key, defaultValue);
    }

    public JSONArray optJSONArray(String key) {
        return this.jsonObject.optJSONArray(key);
    }

    /**
     * Gives the same text as toString: compact JSON with no added whitespace.
     */
    public String toJsonString() {
        return this.jsonObject.toString();
    }

    @Override
    public String toString() {
        return this.jsonObject.toString();
    }
}
