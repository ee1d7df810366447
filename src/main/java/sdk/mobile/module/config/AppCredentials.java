package sdk.mobile.module.config;

/**
 * 入参
 */
public class AppCredentials {
    // app id
    public String appId;
    // 秘钥
    public String secret;

    // 设置app id
    public void setAppId(String appId) {
        this.appId = appId;
    }
   // 获取secret秘钥
    public String getSecret() {
        return secret;
    }
    // 获取appId
    public String getAppId(){
            return appId;
    }
    // 设置secret秘钥
    public void setSecret(String secret) {
        this.secret = secret;
    }
}
