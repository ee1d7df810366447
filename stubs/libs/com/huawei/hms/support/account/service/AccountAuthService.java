// Plain stand-in for Huawei HMS's AccountAuthService (not served, not rebuilt): HMS Core is not on
// this device, so the silent sign-in fails and the sign-in page closes with no account.
package com.huawei.hms.support.account.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public final class AccountAuthService {
    public static final int NO_HMS_CORE = 907135000;
    private final Activity activity;

    public AccountAuthService(Activity activity) {
        this.activity = activity;
    }

    public Task<AuthAccount> silentSignIn() {
        return new Task<>(null, new ApiException(NO_HMS_CORE, "HMS Core is not available"));
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInActivity.class);
    }

    /** The sign-in page: closes at once with an empty result. */
    public static class SignInActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }
}
