/*
 * Requests Android runtime permissions through XXPermissions and reports the result to an optional
 * callback. Before the request runs, it attaches a PermissionTipsInterceptor built from
 * descriptions of the requested permissions and the stated purpose. Callers must implement
 * havePermission, while noPermission and onCancelled default to doing nothing.
 */
package briveRen.OVTxxDu105OVTxxDudf3u105.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.zCpmQJu102zCpmQJu36du102.briveRen

import android.app.Activity
import com.hjq.permissions.XXPermissions
import app.core.ui.base.permission.util.PermissionDescriptions

/**
 * 权限申请请求
 */
object PermissionHelper {


    /**
     * 请求权限
     *
     * @param permissionObjective 权限目的
     */
    @JvmStatic
    fun request(
        activity: Activity,
        permissionObjective: String,
        callback: PermissionCallback?,
        vararg permissions: String
    ) {
        // The vararg array is passed to the request as it is, and a mutable copy of it is what
        // gets described for the interceptor.
        XXPermissions.with(activity)
            .permission(permissions)
            .interceptor(
                PermissionTipsInterceptor(
                    PermissionDescriptions.describe(permissions.toMutableList()),
                    permissionObjective
                )
            )
            .request { _, allGranted ->
                if (allGranted) {
                    // The list of granted permissions is ignored and only the all-granted flag
                    // decides the branch. With a null callback, nothing is reported.
                    callback?.havePermission()
                } else {
                    callback?.noPermission()
                }
            }
    }

    /**
     * 权限申请返回
     */
    interface PermissionCallback {
        /**
         * 所有权限都允许
         */
        fun havePermission()

        /**
         * 有任意权限被拒绝
         */
        fun noPermission() {}

        /**
         * The empty default body lets implementers skip overriding this.
         */
        fun onCancelled() {}

    }
}
