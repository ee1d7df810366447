// Stand-in for Kotlin Android Extensions' generated views of layout activity_change_password: the Activity
// properties ChangePasswordActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.activity_change_password

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.change: TextView get() = requireViewById(R.id.change)
val Activity.login_password: EditText get() = requireViewById(R.id.login_password)
val Activity.login_password1: EditText get() = requireViewById(R.id.login_password1)
val Activity.login_password2: EditText get() = requireViewById(R.id.login_password2)
val Activity.login_password_op: ImageView get() = requireViewById(R.id.login_password_op)
val Activity.login_password_op1: ImageView get() = requireViewById(R.id.login_password_op1)
val Activity.login_password_op2: ImageView get() = requireViewById(R.id.login_password_op2)
val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
