/*
 * Debounces taps on a view, storing the time of each accepted tap on that view so that taps closer
 * than interval milliseconds to it are dropped.
 */
package com.mirezo.core.app.ui.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class ImageClickListener(private val targetView: View, private val interval: Long) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentClickTime - getLastClickTime(targetView) > interval || targetView is Checkable) {
            setLastClickTime(targetView, currentClickTime)
            // Throws ClassCastException when targetView is not an ImageView.
            targetView as ImageView
        }
    }
}
