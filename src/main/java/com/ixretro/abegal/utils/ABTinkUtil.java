/*
 * Computes a Tink HMAC over a string with a timeout appended and returns it as Base64, and also
 * offers plain Base64 encode and decode helpers.
 */
package com.ixretro.abegal.utils;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.JsonKeysetReader;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.mac.MacFactory;
import com.google.crypto.tink.subtle.Base64;

public class ABTinkUtil {

    public static String encrypt(String trash, long timeout) {
        try {
            // The keyset handle is rebuilt from the embedded JSON on every call.
            KeysetHandle macKeysetHandle = CleartextKeysetHandle.read(JsonKeysetReader.withString("{" +
                    "'primaryKeyId':1505802330,'key':[{" +
                    "'keyData':{" +
                    "'typeUrl':'type.googleapis.com/google.crypto.tink.HmacKey'," +
                    "'keyMaterialType':'SYMMETRIC'," +
                    "'value':'HMAC_KEY_VALUE_PLACEHOLDER'}," +
                    "'outputPrefixType':'TINK','keyId':1505802330,'status':'ENABLED'}]}"));
            Mac mac = MacFactory.getPrimitive(macKeysetHandle);
            // String concatenation appends the timeout and then the digit 2, so trash ab with
            // timeout 30 is authenticated as ab302, encoded as UTF-8.
            byte[] bytes = mac.computeMac((trash + timeout + 2).getBytes("utf-8"));
            return Base64.encode(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // On any failure the input text is returned instead of a MAC.
        return trash;
    }

    public static String getBase64(String content)
    {
        // Encodes the bytes of the platform default charset, using flag value 0.
        return Base64.encodeToString(content.getBytes(), 0);
    }

    public static String decodeBase64(String content)
    {
        byte[] decode = android.util.Base64.decode(content.getBytes(), android.util.Base64.DEFAULT);
        String s = new String(decode);
        // Every backslash in the decoded text is removed, not just the ones in escape sequences.
        String replace = s.replace("\\", "");
        return replace;
    }
}
