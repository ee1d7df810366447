package app.module.base.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signatures of the NetEase services the login screens call: the one-click check's signature
 * (MD5 of the sorted name+value pairs and the secret key) and the SMS API's CheckSum (SHA-1 of
 * secret, nonce and time).
 */
public class DigestUtils {
    public static String signParams(String secretKey, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        return SignUtils.md5(sb.append(secretKey).toString());
    }

    public static String checkSum(String appSecret, String nonce, String curTime) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1")
                    .digest((appSecret + nonce + curTime).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
