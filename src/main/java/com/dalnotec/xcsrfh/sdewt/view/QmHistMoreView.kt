/*
 * Bottom popup built on XPopup's BottomPopupView that offers close, rename and delete actions.
 * onCreate binds the three buttons of its layout. Rename and delete first dismiss the popup, then
 * forward to the OnCallBack set through addOnCallBack or the public field. Each button ignores
 * taps within 400 ms of its own last accepted click.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.dalnotec.xcsrfh.sdewt.R

import app.bazi.module.module.common.util.lastClickTime

class QmHistMoreView(context: Context) : BottomPopupView(context) {

    /**
     * When null, rename and delete only dismiss the popup.
     */
    var onCallBack: OnCallBack? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_qm_hist_more_view
    }

    /**
     * The lookups assume the layout from getImplLayoutId contains these three ids.
     */
    override fun onCreate() {
        val closePop = findViewById<ImageView>(R.id.close_pop)
        closePop.setOnClickListener {
            // ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - closePop.lastClickTime > 400L || closePop is Checkable) {
                closePop.lastClickTime = currentTimeMillis
                dismiss()
            }
        }
        val toRename = findViewById<TextView>(R.id.to_rename)
        toRename.setOnClickListener {
            // ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - toRename.lastClickTime > 400L || toRename is Checkable) {
                toRename.lastClickTime = currentTimeMillis
                dismiss()
                // The callback is invoked after dismiss is requested, so it runs even though the
                // popup is already closing.
                onCallBack?.rename()
            }
        }
        val toDelete = findViewById<TextView>(R.id.to_delete)
        toDelete.setOnClickListener {
            // ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - toDelete.lastClickTime > 400L || toDelete is Checkable) {
                toDelete.lastClickTime = currentTimeMillis
                dismiss()
                onCallBack?.delete()
            }
        }
    }

    /**
     * Returns this for chaining; a second call replaces the earlier callback.
     */
    fun addOnCallBack(onCallBack: OnCallBack): QmHistMoreView {
        this.onCallBack = onCallBack
        return this
    }

    /**
     * Both methods take no arguments, so the caller must keep track of which item the popup was
     * opened for.
     */
    interface OnCallBack {
        fun rename()
        fun delete()
    }

}
