package app.module.base.common.util;

/**
 * Form values of the account calls pass HeaderInterceptor through here before they are sent again.
 * No screen encrypts a value and the backend reads them plain, so each value goes on as written
 * (an empty one is dropped by the interceptor).
 */
public class RsaEncryptor {
    public static String decryptRsa(String value) {
        return value;
    }
}
