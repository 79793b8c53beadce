package com.ixretro.abegal.utils;

import java.nio.charset.StandardCharsets;

public class ABStringUtil {

    public static String strTrim(String str) {
        return str == null ? "" : str.trim();
    }

    /** A zero-filled buffer from the device: the text ends at the first 0 byte. */
    public static String byte2String(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }
}
