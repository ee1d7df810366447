/*
 * Decrypts Base64-encoded AES text into a String, with a key made by joining an app string
 * resource to a fixed suffix.
 */
package app.module.base.common.util;

import com.dalnotec.xcsrfh.sdewt.App;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decrypt(String base64Text) throws Exception {
        // getKey() is turned into bytes with the platform default charset; Cipher.init throws
        // unless that comes to 16, 24 or 32 bytes.
        SecretKeySpec keySpec = new SecretKeySpec(getKey().getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);

        byte[] decodedBytes = android.util.Base64.decode(base64Text, android.util.Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(decodedBytes);

        // The plaintext is also decoded with the platform default charset.
        return new String(decrypted);
    }

    public static String getKey() {
        return App.getInstance().getString(2131820662) + "YOUR_APP_ID";
    }
}
