/*
 * Closes the MingLiActivity when tapped. A tap counts only if more than intervalMillis has passed
 * since the last one stored for targetView, or if targetView is Checkable.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import app.bazi.module.module.common.util.ClickTimeUtils

/**
 * 自定义监听器
 *
 */
class FinishButtonClickListener(
        private val targetView: View, private val intervalMillis: Long,
        private val activity: MingLiActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 获取上次点击时间
        val lastClickTime = ClickTimeUtils.getLastClickTime(targetView)
        if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
            // The time is stored before finishing, so a quick second tap within the interval is
            // ignored.
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            val button = targetView as QMUIAlphaImageButton
            activity.finish()
        }
    }

}
