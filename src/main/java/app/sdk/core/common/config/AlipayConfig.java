/*
 * Holds process-wide payment settings as public, non-final static fields: an on/off switch, a
 * gateway and a cashier endpoint, and a public key, so any code can read or reassign them.
 */
package app.sdk.core.common.config;

public class AlipayConfig {
    /**
     * Starts off; callers must set it to true at runtime to turn the feature on.
     */
    public static boolean enabled = false;

    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";// 网关
    public static String cashierUrl = "https://mclient.alipay.com/wapcashier/api/cashierMainMergeRequest.htm";// 收银台
    // 支付宝公钥
    public static String publicKey =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3"
            + "NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+"
            + "19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2v"
            + "FlVGXjnuLs+FI2hg4QIDAQAB";
}
