/*
 * Shows a bottom sheet with a title, an HTML-formatted explanation, a close icon and a feedback
 * link. getContentViewId names the layout, and initView fills both texts and wires the two clicks
 * through the same 400 ms check against a timestamp kept on each view.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.FeedbackCenterBdxbnkyActivity
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

/**
 * 神煞解释
 */
class HtmlParaphraseDialog(private val mContext: Context, private var mTitle: String, private var mContent: String) : BaseBottomSheetDialog(mContext) {

    override fun getContentViewId() =  R.layout.dialog_ss_content

    override fun initView() {
        findViewById<TextView>(R.id.tvShenShaTitle).text = mTitle
        // An empty content string shows a fixed placeholder rather than parsing empty HTML.
        if (mContent.isEmpty()) {
            findViewById<TextView>(R.id.tvShenShaContent).text = "暂无更多解释"
        } else {
            // API 24 and above use the overload with legacy mode flags; older versions only offer
            // the single-argument form.
            val tContent : Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(mContent, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(mContent)
            findViewById<TextView>(R.id.tvShenShaContent).text = tContent
        }
        // 400ms 内的重复点击忽略
        val ivShenShaClose = findViewById<ImageView>(R.id.ivShenShaClose)
        ivShenShaClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Passes when more than 400 ms have passed since the stored time (1000 then 1300 is
            // ignored, 1000 then 1401 passes), or when the view is Checkable.
            if (currentTimeMillis - ivShenShaClose.getLastClickTime() > 400L || ivShenShaClose is Checkable) {
                ivShenShaClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        val tvSSErrorFeedback = findViewById<TextView>(R.id.tvSSErrorFeedback)
        tvSSErrorFeedback.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvSSErrorFeedback.getLastClickTime() > 400L || tvSSErrorFeedback is Checkable) {
                tvSSErrorFeedback.setLastClickTime(currentTimeMillis)
                // Opens the feedback screen while leaving this sheet open.
                FeedbackCenterBdxbnkyActivity.start(mContext)
            }
        }
    }

}
