/*
 * Bridges the permission library's callback to PermissionRequester: the adapter holds one pending
 * request and hands it to handleGranted when permissions are granted.
 */
package app.core.ui.base.permission.util;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PermissionCallbackAdapter implements OnPermissionCallback {
    public final PermissionRequester.PendingRequest callback;

    public PermissionCallbackAdapter(PermissionRequester.PendingRequest callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        // The granted list and the all flag pass through unchanged.
        PermissionRequester.handleGranted(callback, permissions, all);
    }
}
