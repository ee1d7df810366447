// Stand-in for Kotlin Android Extensions' generated views of layout main_privacy: the Activity
// properties PrivacyActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.main_privacy

import android.app.Activity
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.view.ProgressWebView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
val Activity.webView: ProgressWebView get() = requireViewById(R.id.webView)
