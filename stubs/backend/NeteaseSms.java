// Stand-in for the NetEase Yunxin SMS service's send-code call (https://api.netease.im/sms/sendcode.action),
// a sign-in service that can't be had. WebPagesServer answers it on this machine (the host name is
// routed by web-pages.hosts): a random code of codeLen digits (4 unless given) for an 11-digit mobile,
// as the service's JSON {code: 200, msg: send id, obj: the code}; the last code of each number stays
// readable, as the text message would be.
package stubs.backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NeteaseSms {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int sent;

    static String sendCode(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        if (!mobile.matches("\\d{11}")) return "{\"code\":414,\"msg\":\"mobile\"}";
        String len = form.getOrDefault("codeLen", "");
        StringBuilder code = new StringBuilder();
        for (int i = len.matches("[4-9]|10") ? Integer.parseInt(len) : 4; i > 0; i--) code.append(RANDOM.nextInt(10));
        CODES.put(mobile, code.toString());
        return "{\"code\":200,\"msg\":\"" + ++sent + "\",\"obj\":\"" + code + "\"}";
    }

    /** The last code sent to [mobile] (the text message the user reads), or null. */
    public static String lastCode(String mobile) {
        return CODES.get(mobile);
    }
}
