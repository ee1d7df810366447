/*
 * Wraps the WeChat open SDK for login authorisation. init creates one shared helper and registers
 * the app ID. requestLogin stores the callback and sends an auth request. The app then passes the
 * SDK's reply to onResponse, which sends it to that callback. init must run before getInstance,
 * and requestLogin before onResponse.
 */
package app.module.base.common.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxAuthHelper {
    /**
     * Stays null until init is called.
     */
    public static WxAuthHelper instance;
    public final IWXAPI api;
    /**
     * Each requestLogin replaces this, so only the latest caller hears the reply.
     */
    public LoginCallback callback;

    public interface LoginCallback {
        void onSuccess(String code);

        void onError();

        void onCancel();
    }

    public WxAuthHelper(Context context, String WX_APP_ID) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WX_APP_ID);
    }

    public static WxAuthHelper getInstance() {
        return instance;
    }

    public static void init(Context context, String WX_APP_ID) {
        // Only the first call creates the helper, and later app IDs are ignored.
        if (instance == null) {
            instance = new WxAuthHelper(context, WX_APP_ID);
        }
    }

    public void requestLogin(LoginCallback callback) {
        this.callback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public void onResponse(BaseResp resp) {
        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes a successful reply is an auth response from requestLogin.
                String code = ((SendAuth.Resp) resp).code;
                callback.onSuccess(code);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel();
                break;

            // Any other error code, such as a denied request, goes to onError.
            default:
                callback.onError();
                break;
        }
    }

}
