/*
 * Derives a temporary file path for a download: the URL's bytes, as uppercase hex with a .temp
 * suffix, name a file placed beside the target file.
 */
package com.ixretro.network.downlorad.utils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    //字节数组转16进制字符串
    private static String bytes2HexString(byte[] b) {
        if (b == null) {
            return "";
        }
        int size = b.length;
        String ret = "";
        // Each byte yields two hex characters, so the capacity is twice the length. A zero-length
        // array returns the empty string.
        StringBuilder builder = new StringBuilder(size << 1);

        if (size > 0) {
            {
                for (int i = 0; i < size; i++) {
                    // High nibble first, so byte 0x3A gives '3' then 'A'. The mask stops negative
                    // bytes from indexing with sign-extended bits.
                    builder.append(HEX_DIGITS[(b[i] >> 4) & 0x0f]);
                    builder.append(HEX_DIGITS[b[i] & 0x0f]);
                }
                ret = builder.toString();
            }
        }
        return ret;
    }

    public static File getTempFile(String url, String filepath) {
        File file = new File(filepath);
        // filepath must have a parent directory, because getParentFile returns null otherwise and
        // the absolute-path call below then fails.
        File parentFile = file.getParentFile();
        String name = bytes2HexString(url.getBytes());
        // Hex doubles the length, so a URL of more than 125 bytes would pass the 255-character
        // name limit. In that case the MD5 digest is used, whose 16 bytes give a fixed
        // 32-character name.
        if (name.length() + ".temp".length() > 255) {
            try {
                name = bytes2HexString(MessageDigest.getInstance("MD5").digest(url.getBytes()));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        File tempFile = new File(parentFile.getAbsolutePath(), name + ".temp");
        return tempFile;
    }

}
