package com.tools.view.topbar

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * A top bar under a see-through status bar leaves the bar's height free at its top.
 */
object TopBarAdjuster {
    /** Whether the activity draws behind the status bar. */
    @JvmStatic
    fun needsTopBarAdjust(activity: Activity): Boolean =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 ||
            activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0

    /** Pads the top bar by the status bar's height, once. */
    @JvmStatic
    fun adjustTopBar(topBar: View) {
        val height = QMUIStatusBarHelper.getStatusbarHeight(topBar.context)
        if (topBar.paddingTop != height) topBar.setPadding(topBar.paddingLeft, height, topBar.paddingRight, topBar.paddingBottom)
    }
}
