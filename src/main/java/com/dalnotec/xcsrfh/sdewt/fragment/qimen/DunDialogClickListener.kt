/*
 * Throttled handler that opens a YinYangDunDialog seeded with the fragment's current timeStyle and
 * userName. The dialog gets a ZiXuanSelectListener, so whatever the dialog passes to that callback
 * is written back into those same fragment fields and the tvZXqj label.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.TextView

import com.dalnotec.xcsrfh.sdewt.dialog.YinYangDunDialog

import app.bazi.module.module.common.util.lastClickTime

class DunDialogClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: MingLiFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        if (now - target.lastClickTime > interval || target is android.widget.Checkable) {
            target.lastClickTime = now
            (target as TextView).run {
                val cbDetermineDunFrom = ZiXuanSelectListener(fragment)
                YinYangDunDialog(
                    fragment.mContext,
                    fragment.timeStyle,
                    fragment.userName,
                    cbDetermineDunFrom
                ).show()
            }

        }
    }


}
