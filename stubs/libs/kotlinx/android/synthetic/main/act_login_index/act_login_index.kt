// Stand-in for Kotlin Android Extensions' generated views of layout act_login_index: the Activity
// properties LoginIndexActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.act_login_index

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.login_huawei: QMUIAlphaTextView get() = requireViewById(R.id.login_huawei)
val Activity.login_mobile: QMUIAlphaTextView get() = requireViewById(R.id.login_mobile)
val Activity.login_password: QMUIAlphaTextView get() = requireViewById(R.id.login_password)
val Activity.login_policy: LinearLayout get() = requireViewById(R.id.login_policy)
val Activity.login_policy_agree: ImageView get() = requireViewById(R.id.login_policy_agree)
val Activity.login_privacy_policy: TextView get() = requireViewById(R.id.login_privacy_policy)
val Activity.login_user_agreement: TextView get() = requireViewById(R.id.login_user_agreement)
val Activity.login_wechat: QMUIAlphaTextView get() = requireViewById(R.id.login_wechat)
val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
val Activity.tvMobile: TextView get() = requireViewById(R.id.tvMobile)
val Activity.tvWelcome: TextView get() = requireViewById(R.id.tvWelcome)
