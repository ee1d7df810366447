/*
 * Shows a bottom sheet that puts the two constructor strings into its title and content labels
 * unchanged, with a close icon that dismisses it behind a 400 ms repeat-click check.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class OtherDesDialog(private val mContext: Context, private val title:String, private val content:String) : BaseBottomSheetDialog(mContext) {

    override fun getContentViewId(): Int = R.layout.dialog_othodes

    override fun initView() {
        // The !! makes a view missing from the layout fail here with a NullPointerException
        // instead of later.
        val ivClose = findViewById<ImageView>(R.id.ivClose)!!
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms; checkable views always pass
            if (currentTimeMillis - ivClose.getLastClickTime() > 400L || ivClose is Checkable) {
                // The time is stored before dismiss, so any tap within the next 400 ms fails the
                // check above.
                ivClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }

        findViewById<TextView>(R.id.title_tv)!!.text = title
        findViewById<TextView>(R.id.content_tv)!!.text = content
    }

}
