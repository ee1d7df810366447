/*
 * Handles the privacy dialog's two buttons. If a splash-screen provider was given, both buttons
 * only remove the splash view. Without one, accepting dismisses the dialog and opens the launcher,
 * and declining finishes the start activity.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import androidx.core.splashscreen.SplashScreenViewProvider

import com.dalnotec.xcsrfh.sdewt.view.PrivacyDialog

class PrivacyBottomClickListener(
    private val callback: SplashScreenViewProvider?,
    private val activity: StartActivity
): PrivacyDialog.OnClickBottomListener {
   override fun onPositiveClick(dialog: PrivacyDialog) {
       dialog.dismiss()
        if (callback != null) {
            callback.remove()
        }else {
            activity.navigateToLauncher()
        }
    }

    override fun onNegtiveClick() {
        if (callback != null) {
            callback.remove()
        }else {
            activity.finish()
        }
    }
}
