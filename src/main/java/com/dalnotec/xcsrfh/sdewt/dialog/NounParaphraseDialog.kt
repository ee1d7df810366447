/*
 * Shows a bottom sheet with a title and a body text, using a fixed placeholder when the body is
 * empty. The close icon dismisses the sheet, while the error-feedback label opens the feedback
 * screen with the constructor's context and leaves the sheet open. Both taps pass through the same
 * 400 ms repeat-click check, keyed on each view's own last-click time.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.FeedbackCenterBdxbnkyActivity
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class NounParaphraseDialog(private val mContext: Context, private var mTitle: String, private var mContent: String) : BaseBottomSheetDialog(mContext) {

    override fun getContentViewId(): Int {
       return R.layout.dialog_noun_paraphrase
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = mTitle
        val content = mContent
        // ifEmpty swaps in the placeholder only for a zero-length string, so a body of spaces is
        // shown as it is.
        findViewById<TextView>(R.id.tvContent).text = content.ifEmpty { "暂无更多解释" }

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 400 ms; checkable views always pass
            if (currentTimeMillis - ivClose.getLastClickTime() > 400L || ivClose is Checkable) {
                ivClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }

        val tvErrorFeedback = findViewById<TextView>(R.id.tvErrorFeedback)
        tvErrorFeedback.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // This is the same 400 ms guard as the close icon, so a quick double tap starts the
            // feedback screen only once.
            if (currentTimeMillis - tvErrorFeedback.getLastClickTime() > 400L || tvErrorFeedback is Checkable) {
                tvErrorFeedback.setLastClickTime(currentTimeMillis)
                FeedbackCenterBdxbnkyActivity.start(mContext)
            }
        }
    }

}
