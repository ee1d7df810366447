/*
 * Handles a debounced click that shows the VIP dialog to non-VIP users and otherwise opens an
 * OtherDesDialog titled "入墓" with the des_ru_mu text.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.OtherDesDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.module.base.common.util.UserSessionManager

 class QimenNtklyytClickListener8(
    private val clickView: View,
    private val intervalMillis: Long,
    private val activity: QimenNtklyytActivity
) : View.OnClickListener {
     override fun onClick(v: View) {
         val currentTime = System.currentTimeMillis()
         // 检查点击间隔是否满足要求或视图可勾选
         if (currentTime - clickView.getLastClickTime() > intervalMillis || clickView is Checkable) {
             clickView.setLastClickTime(currentTime)
             val tv = clickView as TextView
             // VIP status comes from the UserSessionManager singleton at click time.
             if (!UserSessionManager.getInstance().isVip()) {
                 activity.showVipDialog()
                 return
             }
             // A new dialog is built on each accepted click.
             OtherDesDialog(
                 activity.getActivityContext(),
                 "入墓",
                 activity.getString(R.string.des_ru_mu)
             ).show()

         }
    }
}
