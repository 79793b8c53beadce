/*
 * Computes a keyed signature with javax.crypto's Mac and returns it as hex text.
 */
package com.ixretro.abegal.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ABMDUtil {

    /** HMAC-SHA256 of data with key, as lower-case hex. */
    public static String sha256_HMAC(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Key and data are both encoded as UTF-8, so non-ASCII text produces the same bytes on
            // every platform.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // b & 0xff turns the signed byte into 0–255 and %02x pads it, so -1 gives "ff" and
                // 10 gives "0a"; the 32-byte digest becomes 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unavailable algorithm or an invalid key, is logged as an
            // error and an empty string is returned.
            ABLogUtil.LOGE("ABMDUtil", "sha256_HMAC : " + e.getMessage(), false, true);
            return "";
        }
    }
}
