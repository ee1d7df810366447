// Stand-in for Kotlin Android Extensions' generated views of layout activity_rule_switch_zlery: the Activity
// properties RuleSwitchzlERYActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.activity_rule_switch_zlery

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.btn_check: ImageView get() = requireViewById(R.id.btn_check)
val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
val Activity.tv_desc: TextView get() = requireViewById(R.id.tv_desc)
val Activity.tv_switch: TextView get() = requireViewById(R.id.tv_switch)
