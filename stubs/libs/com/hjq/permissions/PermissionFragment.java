// Stand-in for XXPermissions' com.hjq.permissions.PermissionFragment (not served): launch() asks the
// system for the permissions (the Activity Result API's RequestMultiplePermissions, i.e.
// requestPermissions) and hands the answer to the interceptor's granted/denied/finish steps;
// launchSettings() opens the app's settings page for XXPermissions.startPermissionActivity and
// reports back on return. Needs an AndroidX ComponentActivity, as every screen of the app is.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionFragment {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public static void launch(Activity activity, List<String> permissions, OnPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        register(activity, new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String p : all) {
                if (Boolean.TRUE.equals(result.get(p))) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(p);
                }
            }
            if (!denied.isEmpty()) interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
            if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
            interceptor.finishPermissionRequest(activity, all, false, callback);
        }, all.toArray(new String[0]));
    }

    static void launchSettings(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        register(activity, new ActivityResultContracts.StartActivityForResult(), result -> {
            if (XXPermissions.getDenied(activity, permissions).isEmpty()) callback.onGranted();
            else callback.onDenied();
        }, settings);
    }

    private static <I, O> void register(Activity activity, ActivityResultContract<I, O> contract,
                                        ActivityResultCallback<O> callback, I input) {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("XXPermissions needs an AndroidX ComponentActivity");
        }
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "xxpermissions#" + nextKey.incrementAndGet(), contract, result -> {
                    launcher.get(0).unregister();
                    callback.onActivityResult(result);
                }));
        launcher.get(0).launch(input);
    }
}
