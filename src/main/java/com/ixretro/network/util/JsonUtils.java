package com.ixretro.network.util;

import com.google.gson.Gson;

/**
 * The Gson that the Retrofit converter uses.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getJson() {
        return GSON;
    }
}
