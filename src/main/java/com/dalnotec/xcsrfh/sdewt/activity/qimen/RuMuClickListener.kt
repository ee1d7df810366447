/*
 * Shows an OtherDesDialog titled "入墓" with the text of R.string.des_ru_mu after a throttled click
 * on the tracked view. Users who are not logged in get YanPanActivity.openVipPage instead of the
 * dialog.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class RuMuClickListener : View.OnClickListener {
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
                    // The dialog's context comes from YanPanActivity.getContext, while the title
                    // and text are resolved here.
                    OtherDesDialog(YanPanActivity.getContext(it),"入墓",it.getString(R.string.des_ru_mu)).show()
                }
            }
        }
    }
}
