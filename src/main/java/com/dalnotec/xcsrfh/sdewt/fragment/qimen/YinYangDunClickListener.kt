/*
 * A click listener with debouncing that opens a YinYangDunDialog seeded with the fragment's
 * current ratHour and ziHourMode. It writes the dialog's result back to the fragment.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.YinYangDunDialog

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/** 选择阴阳遁  */
class YinYangDunClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val fragment: YanPanFragment
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        val currentTime = java.lang.System.currentTimeMillis()

        if (currentTime - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            val openAccurateVersion = targetView as TextView
            // The callback gets the chosen ratHour and ziXuanJu and stores both on the fragment,
            // so reopening the dialog starts from the last choice.
            val dialog = YinYangDunDialog(fragment.fragmentContext,  fragment.ratHour, fragment.ziHourMode) { ratHour, ziXuanJu ->
                //保存结果
                fragment.ratHour = ratHour
                fragment.ziHourMode = ziXuanJu
                // Only ziXuanJu is shown on screen; ratHour is kept on the fragment alone.
                fragment.requireView().findViewById<TextView>(R.id.tvZXqj).text = ziXuanJu

            }
            dialog?.show()
        }
    }
}
