/*
 * Wraps Triple DES in CBC mode with PKCS5 padding. The byte methods build the key from the secret
 * string's default-charset bytes and take the IV from IvHelper for the cipher. The String methods
 * add EncodingUtil text encoding on top. The byte methods and encryptString print errors and
 * return null. decryptString swallows errors silently and returns null.
 */
package sdk.mobile.module.ClickTimeUtils.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {

    /**
     * This field is public and not final, so reassigning it changes the transformation for every
     * later call in the process.
     */
    public static String transformation = "DESede/CBC/PKCS5Padding";

    /**
     * 对称算法:3des
     *
     * @param secretKey
     *            秘钥
     * @param iv
     *            向量
     * @param data
     *            数据
     * @return 密文
     */
    public static byte[] encrypt(String secretKey, byte[] data, String iv) {
        byte[] bt = null;
        try {
            // If the cipher rejects the key's byte length, init throws, and the method ends up
            // returning null.
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ips = new IvParameterSpec(IvHelper
                    .getIv(cipher, iv));
            cipher.init(Cipher.ENCRYPT_MODE, key, ips);
            bt = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bt;
    }

    // 解密方法
    public static byte[] decrypt(String secretkey, byte[] text, String iv) {
        byte[] bt = null;
        try {
            SecretKeySpec key = new SecretKeySpec(secretkey.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ips = new IvParameterSpec(IvHelper.getIv(cipher, iv));
            cipher.init(Cipher.DECRYPT_MODE, key, ips);
            bt = cipher.doFinal(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bt;
    }

    // 加密方法
    public static String encryptString(String secretkey, String plaintext, String iv) {
        String rtnstr = null;
        try {
            // The plaintext is turned into bytes with the platform default charset, and
            // decryptString rebuilds text the same way. Both sides therefore need matching default
            // charsets.
            rtnstr = EncodingUtil.encode(encrypt(secretkey, plaintext.getBytes(), iv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtnstr;
    }

    // 解密方法
    public static String decryptString(String secretkey, String ciphertext,
                                       String iv) {
        String rtnstr = null;
        try {
            // If decrypt returns null, new String throws a NullPointerException, and the empty
            // catch turns that into a null result.
            rtnstr = new String(decrypt(secretkey,
                    EncodingUtil.decode(ciphertext), iv));
        } catch (Exception e) {
        }
        return rtnstr;
    }

}
