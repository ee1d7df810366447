/*
 * Sets up the chat SDK and passes the logged-in user's identity to it. Building the eager instance
 * runs initSdk, which picks the SDK's request base and installs KefuImageLoader before any chat
 * opens. initChat first uploads device, app and account details as extra user parameters, then
 * starts the chat. The display name is the username for login type "1" and the nickname otherwise.
 * getUnReadCount uses the same naming rule and does nothing when no user is logged in.
 */
package app.main.feature.common.kefu;

import android.os.Build;

import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;

import app.module.base.common.util.UserSessionManager;

import org.json.JSONException;
import org.json.JSONObject;
import com.dalnotec.xcsrfh.sdewt.R;

public class KefuManager {
    /**
     * 恶汉单例
     */
    public static class KefuManagerHolder {
        /**
         * Created when the holder class is initialized, which the outer getInstance triggers on
         * its first call.
         */
        public static final KefuManager INSTANCE = new KefuManager();

        public static KefuManager getInstance() {
            return INSTANCE;
        }
    }

    public static KefuManager getInstance() {
        return KefuManagerHolder.getInstance();
    }

    /**
     * kfStartHelper
     */
    public KfStartHelper kfStartHelper;

    /**
     * 构造
     */
    public KefuManager() {
        initSdk();
    }

    /**
     * Needs a current user, since user is dereferenced without a check. The same user object feeds
     * both the parameter upload and the chat start, so both describe one account.
     */
    public void initChat() {
        User user = UserSessionManager.getInstance().getCurrentUser();
        setUserInfo(user);

        String sdkId = "YOUR_ACCESS_ID";
        // For example, loginType "1" uses getUsername(), while "2" or null both fall to
        // getNickName().
        String userName = "1".equals(user.getLoginType()) ? user.getUsername() : user.getNickName();
        kfStartHelper.initSdkChat(sdkId, userName, user.getId());
    }

    public final void initSdk() {
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
        kfStartHelper.setImageLoader(new KefuImageLoader());
    }

    /**
     * Maps a login type code to a label shown with the user's details. Codes other than "1"
     * through "6" give "未知". A null code throws, since a string switch calls hashCode on it.
     */
    public final String getLoginTypeName(String typeId) {
        switch (typeId) {
            case "1":
                return "账号登录";
            case "2": {
                return "微信登录";
            }
            case "3": {
                return "QQ登录";
            }
            case "4":
                return "华为账号登录";
            case "5":
                return "手机号登录";
            case "6":
                return "验证码登录";
            default:
                return "未知";
        }
    }

    /**
     * The JSON object is keyed by labels for app, device and account fields. A JSONException is
     * only logged, so initChat still goes on to start the chat without these details.
     */
    public final void setUserInfo(User user) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("包名", "com.dalnotec.xcsrfh.sdewt");
            jsonObject.put("App版本", "v1.8.1");
            jsonObject.put("App名称", App.getInstance().getString(R.string.app_name));
            jsonObject.put("公司", App.getInstance().getString(R.string.app_company_name));
            jsonObject.put("渠道", App.getInstance().getString(R.string.app_channel));
            jsonObject.put("手机型号", Build.MODEL);
            jsonObject.put("手机类型", Build.BRAND);
            jsonObject.put("手机系统版本", Build.VERSION.RELEASE);
            jsonObject.put("AndroidSDK", Build.VERSION.SDK_INT);
            jsonObject.put("用户ID", user.getId());
            jsonObject.put("用户名", user.getUsername());
            jsonObject.put("用户昵称", user.getNickName());
            jsonObject.put("会员用户", UserSessionManager.getInstance().isVip() ? "是" : "不是");
            jsonObject.put("用户登录方式", getLoginTypeName(user.getLoginType()));
            IMChatManager.getInstance().setUserOtherParams("", jsonObject, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns silently when no one is logged in, so the listener is never called in that case.
     * Otherwise the unread count is requested from the service and delivered through the listener.
     */
    public void getUnReadCount(final IMChatManager.HttpUnReadListen httpUnReadListen) {
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            return;
        }
        String userName;
        String sdkTag;
        User user = UserSessionManager.getInstance().getCurrentUser();
        String loginType = user.getLoginType();
        //一般选用用户名或用户昵称
        userName = "1".equals(loginType) ? user.getUsername() : user.getNickName();
        //sdk提供的tag
        sdkTag = "YOUR_ACCESS_ID";

        IMChatManager.getInstance().getMsgUnReadCountFromService(
                sdkTag,
                userName,
                user.getId(),
                httpUnReadListen//这里传回调
        );
    }

}
