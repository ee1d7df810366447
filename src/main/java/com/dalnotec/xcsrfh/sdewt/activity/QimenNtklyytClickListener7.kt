/*
 * Handles a debounced click that steps the activity's chosen time back two hours. Non-Checkable
 * clicks pass only once the interval has elapsed, and the last-click time is stored on the view
 * itself. If the feature switch blocks the user, a VIP dialog is shown instead. A shifted time
 * inside the activity's min/max range is saved and the first page is refreshed; otherwise a timed
 * notice is shown.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class QimenNtklyytClickListener7(
    private val clickView: View,
    private val intervalMillis: Long,
    private val activity: QimenNtklyytActivity
) : View.OnClickListener {
     override fun onClick(v: View) {
         val currentTime = System.currentTimeMillis()
         // 检查点击间隔是否满足要求或视图可勾选
         if (currentTime - clickView.getLastClickTime() > intervalMillis || clickView is Checkable) {
             // The timestamp is recorded before the feature check, so a blocked click still
             // restarts the interval.
             clickView.setLastClickTime(currentTime)
             val tv = clickView as QMUIAlphaTextView
             if (!FuncSwitchUtils.canUseFunc("funcQiMenDunJia")) {
                 activity.showVipDialog()
                 return
             }
             // 获取当前时间字符串
             val timeStr = DateUtils.addHours(activity.getSolarInput(), -2)
             // 检查时间是否在允许的范围内
             if (DateUtils.isInRange(timeStr, activity.getMinDate(), activity.getMaxDate())) {
                 // Saving, resetting the page index to 0 and refreshing run in this order, so
                 // refreshData runs after both values are set.
                 activity.saveSolarTime(timeStr)  // 保存当前时间
                 activity.setPageIndex(0)
                 activity.refreshData()  // 刷新界面
             } else {
                 // 时间无效时提示用户
                 activity.showTimedDialogStyle3(activity.findViewById<QMUITopBarLayout>(R.id.topBar), "没有更早的数据了")
             }
         }
    }
}
