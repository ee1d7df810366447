// Plain stand-in for Huawei HMS's AuthAccount (not served, not rebuilt); the stand-in sign-in never
// yields one.
package com.huawei.hms.support.account.result;

public final class AuthAccount {
    private String displayName;
    private String openId;

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }
}
