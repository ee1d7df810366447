// Stand-in for UpdateAppUtils (update.UpdateAppUtils, teprinciple 2.x, not served): collects the
// update's text and options, and update() opens UpdateAppActivity, the update dialog.
package update

import android.content.Context
import android.content.Intent
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig

object UpdateAppUtils {
    private var context: Context? = null
    internal var url = ""
    internal var title: CharSequence = ""
    internal var content: CharSequence = ""
    internal var config = UpdateConfig()
    internal var ui = UiConfig()
    internal var initUiListener: OnInitUiListener? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getInstance() = this

    fun apkUrl(apkUrl: String) = apply { url = apkUrl }

    fun updateTitle(title: CharSequence) = apply { this.title = title }

    fun updateContent(content: CharSequence) = apply { this.content = content }

    fun updateConfig(config: UpdateConfig) = apply { this.config = config }

    fun uiConfig(uiConfig: UiConfig) = apply { ui = uiConfig }

    fun setOnInitUiListener(listener: OnInitUiListener?) = apply { initUiListener = listener }

    fun update() {
        val ctx = context ?: throw IllegalStateException("UpdateAppUtils.init(context) was not called")
        ctx.startActivity(Intent(ctx, UpdateAppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
