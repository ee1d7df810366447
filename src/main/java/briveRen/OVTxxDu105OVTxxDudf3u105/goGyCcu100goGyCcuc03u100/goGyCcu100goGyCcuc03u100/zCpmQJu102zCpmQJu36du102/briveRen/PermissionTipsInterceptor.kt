/*
 * Intercepts runtime permission requests so that the user sees an explanation before or while the
 * system prompt appears, and is offered the settings page after a permanent denial.
 * launchPermissionRequest sorts the requested permissions into special and normal groups. It then
 * either starts the request straight away with a description popup pinned to the top of the
 * window, or first shows a tips dialog that requests the special permissions and only then the
 * normal ones. The denied hook reopens that dialog when the user has chosen not to be asked again.
 * The shared title, flag and popup are read and reset across these callbacks, and
 * finishPermissionRequest hides the popup.
 */
package briveRen.OVTxxDu105OVTxxDudf3u105.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.zCpmQJu102zCpmQJu36du102.briveRen

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.doris.media.picker.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import app.core.ui.base.permission.util.PermissionDescriptions

class PermissionTipsInterceptor(
    mTitle: String,
    mContent: String
) : OnPermissionInterceptor {

    /**
     * Overwritten with a description of the currently denied permissions before each dialog or
     * popup is shown, so it reflects the latest request rather than the constructor value.
     */
    private var title: String = mTitle
    private val content: String = mContent
    /**
     * Set to true when a request launches and back to false in finishPermissionRequest; its only
     * read passes it as the popup flag at the direct-request branch.
     */
    private var isRequesting = false
    /**
     * Created on first use in showPermissionPopup and reused for every later request; it stays
     * null if no popup was ever needed.
     */
    private var permissionPopup: PopupWindow? = null
    /**
     * Bound to the main looper so the delayed popup runs on the UI thread whichever thread
     * launches the request.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        isRequesting = true
        var isShowPopup = true
        // Only permissions still denied go into the title and the direct request, so already
        // granted ones are not asked for again.
        val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)
        //横屏的时候不展示自定义弹窗
        val configuration = activity.resources.configuration
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        title = PermissionDescriptions.describe(deniedPermissions.toMutableList())
        val normalPermissions = ArrayList<String>()
        val specialPermissions = ArrayList<String>()
        for (permission in allPermissions) {
            // MANAGE_EXTERNAL_STORAGE below Android R counts as special for grouping even when the
            // library does not mark it special.
            if (XXPermissions.isSpecial(permission) || isManageExternalStorage(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
            //存在未授权的特殊权限时不展示弹窗
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(
                    activity,
                    permission
                ) && !isManageExternalStorage(permission)
            ) {
                isShowPopup = false
            }
        }
        // For example, a portrait request for camera plus a special permission that is not yet
        // granted leaves isShowPopup false, so the dialog path runs instead.
        isShowPopup = isShowPopup && isPortrait
        //直接请求权限，并在顶部展示权限说明弹窗
        if (isShowPopup) {
            launchRequest(activity, ArrayList(deniedPermissions), callback, isRequesting)
            return
        }

        //存在特殊权限时先弹对话框请求特殊权限，全部授予后再请求普通权限
        if (specialPermissions.isNotEmpty()) {
            PermissionTipsDialog.showDialog(
                activity,
                title,
                content,
                listener = object : PermissionTipsDialog.DialogClickListener {
                    override fun onPositiveClick(dialog: PermissionTipsDialog) {
                        dialog.dismiss()
                        // This interceptor is passed again, so the denied and finish hooks below
                        // also run for the special-permission stage.
                        PermissionFragment.launch(
                            activity,
                            specialPermissions, this@PermissionTipsInterceptor,
                            object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // Normal permissions are requested only once every special one
                                    // is granted; otherwise the partial result goes straight to
                                    // the caller.
                                    if (allGranted && normalPermissions.isNotEmpty()) {
                                        launchRequest(
                                            activity,
                                            normalPermissions,
                                            callback
                                        )
                                    } else {
                                        callback?.onGranted(permissions, allGranted)
                                    }
                                }

                                override fun onDenied(
                                    permissions: List<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    callback?.onDenied(permissions, doNotAskAgain)
                                }
                            })
                    }

                    override fun onNegativeClick(dialog: PermissionTipsDialog) {
                        dialog.dismiss()
                        // Declining the dialog reports only the special permissions as denied,
                        // with doNotAskAgain false, and requests none of them.
                        callback?.onDenied(specialPermissions, false)
                    }
                }
            )

        } else {
            // No special permissions are present but the popup is ruled out (landscape), so the
            // request runs without it.
            launchRequest(activity, ArrayList(deniedPermissions), callback, false)
        }

    }

    private fun launchRequest(
        activity: Activity,
        permissions: ArrayList<String>,
        callback: OnPermissionCallback?,
        showPopup: Boolean = true
    ) {
        // The popup is scheduled 300 ms after the fragment launch and shown only if the activity
        // is neither finishing nor destroyed at that moment.
        PermissionFragment.launch(activity, permissions, this, callback)
        handler.postDelayed({
            //判断是否需要显示弹窗  和activity是否正常
            if (showPopup) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showPermissionPopup(activity, activity.window.decorView as ViewGroup)
                }
            }
        }, 300)
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        // Passes the result through unchanged; this interceptor adds nothing on grant.
        callback?.onGranted(grantedPermissions, allGranted)
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The caller is told of the denial before any toast or dialog, so it gets onDenied even if
        // the user later grants access from settings.
        callback?.onDenied(deniedPermissions, doNotAskAgain)
        // A plain denial only shows a toast; the settings-page dialog is offered only when the
        // system will no longer ask.
        if (!doNotAskAgain) {
            Toast.makeText(activity, "未授予权限，会导致功能无法使用", Toast.LENGTH_SHORT).show()
            return
        }

        title = PermissionDescriptions.describe(deniedPermissions.toMutableList())
        showPermissionDialog(activity, allPermissions, deniedPermissions, callback)
    }


    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        // Runs at the end of every request, including skipped ones, so the top popup never
        // outlives its request.
        isRequesting = false
        dismissPopup()
    }

    private fun showPermissionDialog(
        activity: Activity?,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        // Returns early without notifying the callback when the activity is null or going away.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        PermissionTipsDialog.showDialog(
            activity,
            title,
            content,
            listener = object : PermissionTipsDialog.DialogClickListener {

                override fun onPositiveClick(dialog: PermissionTipsDialog) {
                    dialog.dismiss()
                    XXPermissions.startPermissionActivity(
                        activity,
                        deniedPermissions, object : OnPermissionPageCallback {
                            // Returning from settings with everything granted reports all
                            // requested permissions as granted, not only the ones that were
                            // denied.
                            override fun onGranted() {
                                dismissPopup()
                                callback?.onGranted(allPermissions, true)
                            }

                            override fun onDenied() {
                                // The denied set is queried again after the settings page, so each
                                // repeated dialog lists only what is still missing; the loop ends
                                // only on grant or a negative click.
                                val permissions =
                                    XXPermissions.getDenied(activity, allPermissions)
                                title =
                                    PermissionDescriptions.describe(permissions)
                                showPermissionDialog(
                                    activity,
                                    allPermissions,
                                    permissions,
                                    callback
                                )
                            }
                        })
                }

                override fun onNegativeClick(dialog: PermissionTipsDialog) {
                    // Cancelling here calls no callback, because onDenied was already sent from
                    // deniedPermissionRequest.
                    dismissPopup()
                    dialog.dismiss()
                }
            })
    }


    /**
     * 11：管理外部存储权限
     */
    private fun isManageExternalStorage(permission: String): Boolean {
        // On Android R and later this returns false, so the permission is grouped and checked like
        // any other special one.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                TextUtils.equals(
                    Permission.MANAGE_EXTERNAL_STORAGE, permission
                )
    }

    private fun showPermissionPopup(activity: Activity, rootView: ViewGroup) {
        if (permissionPopup == null) {
            val inflater = LayoutInflater.from(activity)
            val inflate = inflater.inflate(
                R.layout.media_picker_popup_permission_description,
                rootView,
                false
            )
            permissionPopup = PopupWindow(activity).apply {
                contentView = inflate
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                animationStyle = android.R.style.Animation_Dialog
                // Together with the transparent background, outside touches reach the popup window
                // so that a tap outside it dismisses it.
                isTouchable = true
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        permissionPopup?.let { popup ->
            val popupView = popup.contentView
            // Title and content are written on every show because the same popup instance is
            // reused while the title changes between requests.
            popupView.findViewById<TextView>(R.id.mediaPicker_permission_title).text = title
            popupView.findViewById<TextView>(R.id.mediaPicker_permission_content).text = content

            // Shown full width at the top of the decor view with zero offsets.
            popup.showAtLocation(rootView, Gravity.TOP, 0, 0)
        }
    }

    private fun dismissPopup() {
        // Does nothing when the popup was never created or is already hidden.
        permissionPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
