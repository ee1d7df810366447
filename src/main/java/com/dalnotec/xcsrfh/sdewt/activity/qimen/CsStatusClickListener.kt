/*
 * Flips the selected state of the btn_cs_status view and passes that state to the activity's
 * adapter, which then redraws every row. Logged-out users are sent to YanPanActivity.openVipPage,
 * and nothing is toggled.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class CsStatusClickListener : View.OnClickListener {
    private var targetView:View
    private var minInterval:Long
    private var activity:YanPanActivity

    constructor(view:View,minInterval:Long,activity:YanPanActivity):super(){
        this.targetView=view
        this.minInterval=minInterval
        this.activity=activity
    }
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within minInterval; checkable views always pass
        if (currentTime - getLastClickTime(targetView) > minInterval||targetView is Checkable) {
            setLastClickTime(targetView, currentTime)
            if (!UserSessionManager.getInstance().isLoggedIn()) YanPanActivity.openVipPage(activity) else {
                activity.let {
                    // The button is looked up by id on each click instead of using targetView, so
                    // the toggle always acts on btn_cs_status.
                    it.findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).apply {
                        isSelected = !isSelected
                        // isSelected has already been flipped here, so the adapter receives the
                        // new state.
                        it.mAdapter.setStatusSelected(isSelected)
                        it.mAdapter.notifyDataSetChanged()//刷新列表
                    }
                }
            }
        }
    }
}
