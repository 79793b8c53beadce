package com.ixretro.abegal.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

public class ABUtil {
    private static final int MIN_RSSI = -100;
    private static final int MAX_RSSI = -55;

    /** The name shown for a device that has none: its P2P id. */
    public static String obtainCSid(String csDid) {
        return csDid == null ? "" : csDid.trim();
    }

    /** Language and region of the phone, e.g. "zh-CN" or "en-US" (sent as accept-language). */
    public static String getCountryZipCode() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static boolean isZhRCN() {
        return "zh-CN".equals(getCountryZipCode());
    }

    /** Script of the Chinese text in use: "Hans" (simplified) or "Hant" (traditional). */
    public static String getHANCode() {
        Locale locale = Locale.getDefault();
        if (!TextUtils.isEmpty(locale.getScript())) {
            return locale.getScript();
        }
        String country = locale.getCountry();
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "Hant" : "Hans";
    }

    public static int calculateSignalLwcwl(int rssi) {
        return calculateSignalLwcwl(rssi, 4);
    }

    /** Signal level from 0 (none) to numLevels (full). */
    public static int calculateSignalLwcwl(int rssi, int numLevels) {
        if (rssi <= MIN_RSSI) {
            return 0;
        }
        if (rssi >= MAX_RSSI) {
            return numLevels;
        }
        return (rssi - MIN_RSSI) * numLevels / (MAX_RSSI - MIN_RSSI);
    }

    /** Gbk 转码: the device reads Wi-Fi names and passwords URL-encoded in GBK. */
    public static String charToURLEncoder(String str, int type) {
        try {
            return URLEncoder.encode(str == null ? "" : str, "GBK");
        } catch (UnsupportedEncodingException e) {
            ABLogUtil.LOGE("ABUtil", "charToURLEncoder " + type + " : " + e.getMessage(), false, true);
            return str;
        }
    }

    public static String charToURLDncoder(String str) {
        try {
            return URLDecoder.decode(str == null ? "" : str, "GBK");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }

    /** 6 to 16 letters and digits with at least one of each, and not the same as other. */
    public static boolean verifyPasswd(String passwd, String other) {
        if (passwd == null || !passwd.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$")) {
            return false;
        }
        return TextUtils.isEmpty(other) || !passwd.equals(other);
    }
}
