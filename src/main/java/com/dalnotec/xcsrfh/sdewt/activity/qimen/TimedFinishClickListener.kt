/*
 * On a throttled tap, posts a refresh event on the default EventBus and then finishes the
 * MingLiActivity. Taps within intervalMillis of the last one stored for targetView are ignored
 * unless targetView is Checkable.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import app.bazi.module.module.common.util.ClickTimeUtils
import org.greenrobot.eventbus.EventBus

/**
 * 自定义监听器
 *
 */
class TimedFinishClickListener
    (private val targetView: View, private val intervalMillis: Long,
     private val activity: MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 获取上次点击时间
        val lastClickTime = ClickTimeUtils.getLastClickTime(targetView)
        if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            val clickedView = targetView as QMUIAlphaTextView
            // The event is posted before finish() is called. Subscribers registered for
            // EventBusBean receive the TAG_TO_BAZI_REFRESH tag.
            EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_TO_BAZI_REFRESH))
            activity.finish()
        }
    }

}
