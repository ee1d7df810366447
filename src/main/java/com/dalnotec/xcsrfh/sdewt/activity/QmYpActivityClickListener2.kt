/*
 * Changes QmYpActivity's solar time after a debounced tap, using the one-argument
 * DateUtils.addHours. onSafeClick first checks the feature switch and opens the VIP dialog if it
 * is off. Otherwise it keeps the new time and reloads only when DateUtils.isInRange accepts it
 * against the date and empty titles, and shows a timed notice on the top bar when it does not.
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

class QmYpActivityClickListener2(private val targetView: View, private val intervalMillis: Long,           private val activity: QmYpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentTimeMillis - getLastClickTime(targetView) > intervalMillis || targetView is Checkable) {
            // The time is stored before onSafeClick runs, so a tap that ends in a dialog still
            // restarts the interval.
            setLastClickTime(targetView, currentTimeMillis)
            onSafeClick((targetView as QMUIAlphaTextView))
        }
    }

    fun onSafeClick(view: QMUIAlphaTextView) {
        if (FuncSwitchUtils.canUseFunc("funcQiMenDunJia")){
            val addHours = DateUtils.addHours(activity.getSolarTime())
            if (DateUtils.isInRange(addHours, activity.getDateTitle(),activity.getEmptyTitle())){
                // Order: the time is set, save mode is reset to 0, and then reloadData runs.
                activity.setSolarTime(addHours);
                activity.setSaveMode(0);
                activity.reloadData();
            }else{
                activity.showTimedDialogStyle3(activity.findViewById<QMUITopBarLayout>(R.id.topBar),"没有更后的数据了")
            }
        }else{
            activity.openVipDialog()
        }
    }
}
