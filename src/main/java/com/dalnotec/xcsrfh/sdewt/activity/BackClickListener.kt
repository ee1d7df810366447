/*
 * Closes the host QimenNtklyytActivity when its target view is clicked, ignoring repeat clicks
 * that arrive within intervalMillis of the last accepted one, as ClickTimeUtils records per view.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

class BackClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val activity: QimenNtklyytActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // 距上次点击超过间隔，或者点击的是可选中控件
        if ((currentTime - ClickTimeUtils.getLastClickTime(targetView) > intervalMillis) || targetView is Checkable) {
            // 更新最后点击时间
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            // targetView must be a QMUIAlphaImageButton, otherwise this cast throws
            // ClassCastException and finish never runs.
            val btnDunjia = targetView as QMUIAlphaImageButton
            // 执行实际的点击操作
            activity.finish()
        }
    }
}
