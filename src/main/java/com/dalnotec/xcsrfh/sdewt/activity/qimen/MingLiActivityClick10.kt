/*
 * Shows or hides a group of TextViews to match the td status button. After the throttle and login
 * checks, the button's selected flag is flipped. Every view in views.element then becomes VISIBLE
 * when the button is selected and GONE when it is not. The toggle state lives only in that flag,
 * which is read back from the layout through findViewById.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import kotlin.jvm.internal.Ref

class MingLiActivityClick10(private val view: View, private val time: Long,private val activity:MingLiActivity,private val views:Ref.ObjectRef<ArrayList<TextView>>) : View.OnClickListener {
    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        if (curTime - ClickTimeUtils.getLastClickTime(view) > time || view is Checkable) {  // 防止多次点击
            ClickTimeUtils.setLastClickTime(view, curTime)

            val tvView = view as QMUIAlphaTextView
            if (!UserSessionManager.getInstance().isLoggedIn) {
                MingLiActivity.requireLogin(activity)
            } else {
                // 切换选中状态，并按状态显示或隐藏对应的文字
                activity.findViewById<QMUIAlphaTextView>(R.id.btn_td_status).isSelected = ! activity.findViewById<QMUIAlphaTextView>(R.id.btn_td_status).isSelected
                if (activity.findViewById<QMUIAlphaTextView>(R.id.btn_td_status).isSelected) {
                    // views.element is read at click time, so a list placed in the Ref after this
                    // listener was built is the one used. An empty list leaves only the button
                    // toggled.
                    for(v in views.element){
                        v.visibility = View.VISIBLE
                    }
                } else {
                    for(v in views.element){
                        v.visibility = View.GONE
                    }
                }
            }
        }

    }
}
