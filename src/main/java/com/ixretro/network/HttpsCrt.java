package com.ixretro.network;

/**
 * The certificate material RetrofitWrapper uses. The app hides its real values; these are
 * placeholders: an empty CA (initSSL has no caller) and two pins that only apply to
 * *.pinned-host.example, so no other host is pinned.
 */
public class HttpsCrt {
    private static final String PLACEHOLDER_PIN = "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";

    public static String getKey() {
        return "";
    }

    public static String getKey2() {
        return PLACEHOLDER_PIN;
    }

    public static String getKey3() {
        return PLACEHOLDER_PIN;
    }
}
