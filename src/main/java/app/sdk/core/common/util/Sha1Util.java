/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes as 40 lowercase hex characters, returning
 * null for null or empty input or on any exception.
 */
package app.sdk.core.common.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Sha1Util {
    public static String sha1(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            MessageDigest sha1 =  MessageDigest.getInstance("SHA-1");
            sha1.update(str.getBytes("UTF-8"));
            byte[] byteArray = sha1.digest();

            StringBuilder sha1Builder = new StringBuilder();
            for (int i = 0; i < byteArray.length; i++) {
                // Formats each byte as unsigned and pads it to two digits, so -1 becomes ff and 10
                // becomes 0a.
                sha1Builder.append(String.format("%02x", byteArray[i]));
            }

            return sha1Builder.toString();
        } catch (Exception e) {

        }

        return null;
    }
}
