/*
 * Shifts the activity's current time with DateUtils.addHours. If the result falls within the
 * activity's min and max times, it stores that time as the temporary solar time, resets the
 * selected index to 0 and refreshes the data. Otherwise it shows a timed message under the top
 * bar. FuncSwitchUtils gates access through funcQiMenDunJia, and clicks are debounced per view
 * through ClickTimeUtils.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils

class DunjiaClickListener(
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
            val btnDunjia = targetView as QMUIAlphaTextView
            // 执行实际的点击操作

            if (FuncSwitchUtils.canUseFunc("funcQiMenDunJia")) {
                val ntsj = DateUtils.addHours(QimenNtklyytActivity.getCurrentTime(activity))
                val min = QimenNtklyytActivity.getMinTime(activity)
                val max = QimenNtklyytActivity.getMaxTime(activity)

                // The range check runs before any state is written, so an out-of-range click
                // leaves the temporary time and the selection unchanged.
                if (DateUtils.isInRange(ntsj, min, max)) {
                    QimenNtklyytActivity.setTempSolarTime(activity, ntsj)
                    // The selection is reset before refreshData, so the refresh starts from index
                    // 0 under the new time.
                    QimenNtklyytActivity.setSelectedIndex(activity, 0)
                    QimenNtklyytActivity.refreshData(activity)
                } else {
                    activity.showTimedDialogStyle3(activity.findViewById<QMUITopBarLayout>(R.id.topBar), "没有更后的数据了")
                }
            } else {
                QimenNtklyytActivity.showLoginDialog(activity)
            }
        }
    }
}
