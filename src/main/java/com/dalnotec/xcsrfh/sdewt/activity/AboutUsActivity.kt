/*
 * Fills an about screen: a top bar whose back button closes it, a version label, customer-service
 * text shown only when support data is loaded, a logo long-press that may start an update check,
 * and a four-icon list. init sets up the views and ends with setupFunctionList. That method builds
 * the adapter, attaches it to the RecyclerView and wires the copy-link button.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import app.module.base.common.util.ApiPaths
import app.module.base.common.util.SupportConfig
import app.ui.feature.common.adapter.BadgeIconAdapter
import app.core.base.common.utils.TextColorPicker
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class AboutUsActivity:BaseActivity() {


    @SuppressLint("SetTextI18n")
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).let {


            it.setTitle("关于我们")
            it.addLeftBackImageButton().setOnClickListener {
                // Ignore repeated clicks within 400 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable views skip the time check. A rejected click does not update the stored
                // time: with clicks at 1000 and 1300, the second is ignored, but one at 1401
                // passes.
                if (currentTimeMillis - getLastClickTime(it) > 400L || it is Checkable) {
                    setLastClickTime(it, currentTimeMillis)
                    finish()
                }
            }

        }

        // When getSuffix returns "-CS", the label reads "V1.8.1-CS". Otherwise it reads "V1.8.1".
        findViewById<TextView>(R.id.tv_app_version).text = "V1.8.1${getSuffix()}"
        // Both service views are shown or hidden together, so the QQ line never appears without
        // its working-hours text.
        if (SupportConfig.supportLoaded){
            findViewById<TextView>(R.id.tv_customer_service).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_service_des).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_customer_service).text = "客服QQ: ${SupportConfig.customerQq}"
            findViewById<TextView>(R.id.tv_service_des).text = "客服工作时间：工作日9:00-12:00,14:00-18:00。" +
                    "\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！"
        }else{
            findViewById<TextView>(R.id.tv_customer_service).visibility = View.GONE
            findViewById<TextView>(R.id.tv_service_des).visibility = View.GONE
        }
        findViewById<QMUIRadiusImageView2>(R.id.ivLogo).setOnLongClickListener {
            if (FuncSwitchUtils.isShowInstall()) {
                TextColorPicker.checkUpdate(activityContext)
            }
            // Returning false leaves the long-press unconsumed, so the view's other long-press
            // handling can still run.
            return@setOnLongClickListener false
        }

        setupFunctionList()
    }

    // Empty suffix only when the base URL points at the known server host
    fun getSuffix(): String {
        return if (ApiPaths.baseUrl.contains("203.0.113.10")) "" else "-CS"
    }

    /**
     * Assigned only in setupFunctionList. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BadgeIconAdapter

    fun setupFunctionList() {
        val dataList = arrayListOf(
            R.drawable.ic_about_syxy,
            R.drawable.ic_about_fwxy,
            R.drawable.ic_about_grqx,
            R.drawable.ic_about_grxxsjsjlqdxxqd
        )

        adapter = BadgeIconAdapter(dataList).apply {
            setOnItemClickListener { adapter, _, position ->
                when (adapter.getItem(position) as Int?) {
                    R.drawable.ic_about_syxy -> {
                        PrivacyActivity.start(activityContext, 0)
                    }
                    R.drawable.ic_about_fwxy -> {
                        PrivacyActivity.start(activityContext, 3)
                    }
                    R.drawable.ic_about_grqx -> UserInfoCollectActivity.start(activityContext)

                    R.drawable.ic_about_grxxsjsjlqdxxqd -> PrivacyActivity.start(activityContext, 1)
                }
            }
        }

        findViewById<RecyclerView>(R.id.rvAboutFunc).run {
            layoutManager = LinearLayoutManager(activityContext)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The qualified name is needed because inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AboutUsActivity.adapter
        }
        findViewById<ImageView>(R.id.ivCopyLink).setOnClickListener {
            // Ignore repeated clicks within 400 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(it) > 400L || it is Checkable) {
                setLastClickTime(it, currentTimeMillis)
                // Copies the URL text as it reads at the moment of the click.
                App.getInstance().copyToClipboard(findViewById<TextView>(R.id.tvOfficialUrl).text.toString())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
