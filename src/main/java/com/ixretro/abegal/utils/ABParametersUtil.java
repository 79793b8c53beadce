/*
 * Collects request fields in a Builder's JSONObject and turns them into OkHttp RequestBody objects
 * with a UTF-8 JSON content type. getInstance hands out a fresh Builder on each call, so separate
 * requests don't share fields.
 */
package com.ixretro.abegal.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数: builds the JSON body of a request, either flat or wrapped under one key
 * (build("metadata") gives {"metadata":{...}}).
 */
public class ABParametersUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Builder getInstance() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Putting the same key twice keeps the last value, and org.json removes a key whose new
         * value is null.
         */
        private final JSONObject params = new JSONObject();

        public Builder addParameters(String key, Object value) {
            try {
                // A value org.json rejects, such as a NaN double, is printed and skipped, and the
                // builder carries on.
                params.put(key, value instanceof Collection ? new JSONArray((Collection<?>) value) : value); // a list goes as a JSON array
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBody build() {
            return RequestBody.create(JSON, params.toString());
        }

        /**
         * The same params object is nested here, so build() and build(key) can both be called on
         * one builder.
         */
        public RequestBody build(String key) {
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put(key, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return RequestBody.create(JSON, wrapper.toString());
        }
    }
}
