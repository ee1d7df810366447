/*
 * Builds a signature for a string by hashing it three times with MD5, appending a different salt
 * before each round. Each salt comes from an app string resource with one character swapped, plus
 * a fixed suffix.
 */
package app.module.base.common.util;

import com.dalnotec.xcsrfh.sdewt.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 三次加盐 MD5 签名。
 */
public class SignUtils {

    public static String getHashSaltC() {
        String key = App.getInstance().getString(2131820663).replace("@", "%");
        return key + "YOUR_APP_ID";
    }

    public static String getHashSaltB() {
        String key = App.getInstance().getString(2131820664).replace("%", "&");
        return key + "YOUR_APP_ID";
    }

    public static String getHashSaltA() {
        String key = App.getInstance().getString(2131820665).replace("%", "#");
        return key + "YOUR_APP_ID";
    }

    /**
     * Returns the digest as lowercase hex, two characters per byte, so always 32 characters, or
     * null if MD5 is unavailable.
     */
    public static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes(StandardCharsets.UTF_8));

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0–255, for example -1 becomes 255 and prints
                // as "ff".
                int unsigned = b & 0xFF;
                if (unsigned < 16) hexString.append("0"); // 补零
                hexString.append(Integer.toHexString(unsigned));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String sign(String rawSignContent) {
        // Salt C is applied in the innermost round, then B, then A, so changing any salt or their
        // order changes the signature.
        return md5(md5(md5(rawSignContent + getHashSaltC()) + getHashSaltB()) + getHashSaltA());
    }

}
