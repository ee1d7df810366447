// Plain stand-in for Huawei HMS's AccountAuthParams (not served, not rebuilt).
package com.huawei.hms.support.account.request;

public final class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();
}
