/*
 * Moves the MingLiActivity to a new time when its view is tapped, with repeat taps throttled. A
 * tap counts only if more than intervalMillis has passed since the last tap stored for targetView,
 * or if targetView is Checkable. A feature switch then decides between changing the activity's
 * time and sending the user to login.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.ClickTimeUtils

/**
 * 自定义监听器
 *
 */
class DunJiaClickListener(private val targetView: View, private val intervalMillis: Long,
                                            private val activity: MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 获取上次点击时间
        val lastClickTime = ClickTimeUtils.getLastClickTime(targetView)
        // The comparison is strict. With intervalMillis 500 and a last tap at 1000, a tap at 1400
        // gives 400 and is ignored. Checkable views always pass.
        if (currentTime - lastClickTime > intervalMillis || targetView is Checkable) {
            ClickTimeUtils.setLastClickTime(targetView, currentTime)
            val clickedView = targetView as QMUIAlphaTextView
            if (FuncSwitchUtils.canUseFunc("funcQiMenDunJia")) {
                val time = DateUtils.addHours(activity.solarDate)
                // 新时间在数据范围内则切换并刷新，否则提示
                if(DateUtils.isInRange(time, activity.startDate, activity.endDate)){
                    activity.tempSolarTime = time
                    // Both fields are set before refreshData runs, so the refresh starts from
                    // index 0 at the new time.
                    activity.currentIndex = 0
                    activity.refreshData()
                }else{
                    activity.showTimedDialogStyle3(activity.findViewById<QMUITopBarLayout>(R.id.topBar), "没有更后的数据了")
                }
            } else {
                activity.goLogin()
            }
        }
    }

}
