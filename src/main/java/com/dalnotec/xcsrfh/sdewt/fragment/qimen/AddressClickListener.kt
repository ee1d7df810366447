/*
 * Throttled handler that opens address selection. The primary constructor calls
 * MingLiFragment.showAddressDialog, and the secondary one calls YanPanFragment.onAddressClick
 * instead.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.view.View
import android.widget.TextView

import app.bazi.module.module.common.util.lastClickTime

/** 点击选择地址  */
class AddressClickListener(
    private val target: View,
    private val interval: Long,
    private val fragment: MingLiFragment?
) : View.OnClickListener {
    private var yanPanFragment: YanPanFragment? = null

    constructor(targetView: View, intervalMillis: Long, fragment: YanPanFragment) : this(targetView, intervalMillis, null) {
        yanPanFragment = fragment
    }

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        // Example: with interval 500 and the last accepted click at 1000, a click at 1400 is
        // ignored and one at 1600 runs. Checkable views bypass the check.
        if (now - target.lastClickTime > interval || target is android.widget.Checkable) {
            target.lastClickTime = now
            (target as TextView).run {
                fragment?.showAddressDialog()
                yanPanFragment?.onAddressClick()
            }

        }
    }
}
