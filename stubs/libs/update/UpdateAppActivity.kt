// Stand-in for UpdateAppUtils' dialog screen (update.UpdateAppActivity, not served): shows the
// update's title and text in the app's custom layout or a plain one; "update" downloads the apk
// with DownloadManager and opens the installer when it is done. A forced update has no cancel.
package update

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

class UpdateAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val u = UpdateAppUtils
        val layoutId = u.ui.customLayoutId
        val root: View
        val title: TextView?
        val content: TextView?
        val sure: TextView?
        val cancel: View?
        if (u.ui.uiType == "CUSTOM" && layoutId != null) {
            root = layoutInflater.inflate(layoutId, null)
            fun <V : View> find(name: String): V? =
                resources.getIdentifier(name, "id", packageName).let { if (it == 0) null else root.findViewById<V>(it) }
            title = find("tv_update_title")
            content = find("tv_update_content")
            sure = find("btn_update_sure")
            cancel = find("btn_update_cancel")
        } else {
            title = TextView(this).apply { textSize = 18f }
            content = TextView(this)
            sure = Button(this)
            cancel = Button(this).apply { text = "取消" }
            root = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 48, 48, 48)
                listOf(title, content, sure, cancel).forEach { addView(it) }
            }
        }
        title?.text = u.title
        content?.text = u.content
        sure?.text = u.ui.updateBtnText
        cancel?.visibility = if (u.config.force) View.GONE else View.VISIBLE
        cancel?.setOnClickListener { finish() }
        sure?.setOnClickListener {
            if (download()) {
                sure.isEnabled = false
                sure.text = "正在下载"
            }
        }
        setContentView(root)
        setFinishOnTouchOutside(!u.config.force)
        u.initUiListener?.onInitUpdateUi(root, u.config, u.ui)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!UpdateAppUtils.config.force) super.onBackPressed()
    }

    private fun download(): Boolean {
        val u = UpdateAppUtils
        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = try {
            DownloadManager.Request(Uri.parse(u.url))
        } catch (e: IllegalArgumentException) {
            Toast.makeText(this, "下载地址无效", Toast.LENGTH_SHORT).show()
            return false
        }
        request.setTitle(u.title).setDescription(u.content).setMimeType(APK)
            .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        if (u.config.isShowNotification) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        val id = manager.enqueue(request)
        val app = applicationContext
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                app.unregisterReceiver(this)
                val apk = manager.getUriForDownloadedFile(id) ?: return
                app.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else app.registerReceiver(receiver, filter)
        return true
    }

    private companion object {
        const val APK = "application/vnd.android.package-archive"
    }
}
