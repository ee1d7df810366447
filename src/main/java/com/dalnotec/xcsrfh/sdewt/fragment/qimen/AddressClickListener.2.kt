package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/** 点击选择地址  */
class AddressClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val fragment: YanPanFragment
) : android.view.View.OnClickListener {

    /**
     * Opens address selection once per interval, or on every click for Checkable views.
     */
    override fun onClick(v: android.view.View) {
        val currentTime = java.lang.System.currentTimeMillis()

        if (currentTime - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            val openAccurateVersion = targetView as TextView
            fragment.onAddressClick()
        }
    }
}
