/*
 * Moves QmYpActivity's solar time after a debounced tap. onClick drops repeated taps. Then, if the
 * feature switch allows, onSafeClick passes -2 to DateUtils.addHours and reloads only if
 * DateUtils.isInRange accepts the result; otherwise a timed notice appears on the top bar.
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

class QmYpActivityClickListener1(private val targetView: View, private val intervalMillis: Long,           private val activity: QmYpActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Example: interval 500 and last click 1000; a click at 1400 (gap 400) is dropped, and one
        // at 1501 passes.
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within the interval; checkable views always pass
        if (currentTimeMillis - getLastClickTime(targetView) > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, currentTimeMillis)
            // Acts on targetView, not the clicked view; targetView must be a QMUIAlphaTextView or
            // the cast throws.
            onSafeClick((targetView as QMUIAlphaTextView))
        }
    }

    fun onSafeClick(view: QMUIAlphaTextView) {
        if (FuncSwitchUtils.canUseFunc("funcQiMenDunJia")){
            val addDays = DateUtils.addHours(activity.getSolarTime(), -2)
            if (DateUtils.isInRange(addDays, activity.getDateTitle(),activity.getEmptyTitle())){
                activity.setSolarTime(addDays);
                activity.setSaveMode(0);
                activity.reloadData();
            }else{
                activity.showTimedDialogStyle3(activity.findViewById<QMUITopBarLayout>(R.id.topBar),"没有更早的数据了")
            }
        }else{
            activity.openVipDialog()
        }
    }
}
