/*
 * Handles the button that moves MingLiActivity's solar time back. After the throttle check, the
 * funcQiMenDunJia feature switch decides the path. If it is off, MingLiActivity.requireLogin is
 * called. If it is on, the shifted time is either stored and the data refreshed, or the timed
 * notice 没有更早的数据了 is shown on the topBar.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils

class MingLiActivityClick2(private val view: View, private val time: Long,private val activity:MingLiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        if (curTime - ClickTimeUtils.getLastClickTime(view) > time || view is Checkable) {  // 防止多次点击
            ClickTimeUtils.setLastClickTime(view, curTime)

            val tvView = view as QMUIAlphaTextView
            // This gate uses the feature switch, not the session check that the other listeners
            // use.
            if (FuncSwitchUtils.canUseFunc("funcQiMenDunJia")) {
                // This steps one 时辰 back from the shown solar time. It is checked against the
                // allowed range before it is stored, so an out-of-range date is never kept.
                val tempSolarTime = DateUtils.addHours(MingLiActivity.getTempSolarTime(activity), -2)
                // 只在可用日期范围内切换
                if(DateUtils.isInRange(
                        tempSolarTime,
                        MingLiActivity.getStartDate(activity),
                        MingLiActivity.getEndDate(activity))){
                    MingLiActivity.setTempSolarTime(activity, tempSolarTime)
                    // The new time and index 0 are both stored before refreshData is called. For
                    // example, a shown time of 10:00 becomes 08:00 and the index resets to 0.
                    MingLiActivity.setCurrentIndex(activity, 0)
                    MingLiActivity.refreshData(activity)
                }else{
                    activity.showTimedDialogStyle3(activity.findViewById<QMUITopBarLayout>(R.id.topBar), "没有更早的数据了")
                }
            } else {
                MingLiActivity.requireLogin(activity)
            }
        }

    }
}
