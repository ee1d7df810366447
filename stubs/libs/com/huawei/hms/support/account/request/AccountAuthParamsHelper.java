// Plain stand-in for Huawei HMS's AccountAuthParamsHelper (not served, not rebuilt).
package com.huawei.hms.support.account.request;

public final class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
