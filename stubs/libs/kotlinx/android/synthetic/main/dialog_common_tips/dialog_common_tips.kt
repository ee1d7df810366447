// Stand-in for Kotlin Android Extensions' generated views of layout dialog_common_tips: the Dialog
// properties CommonTipsDialog.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.dialog_common_tips

import android.app.Dialog
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R

val Dialog.tvContent: TextView get() = requireViewById(R.id.tvContent)
val Dialog.tvLeftBtn: TextView get() = requireViewById(R.id.tvLeftBtn)
val Dialog.tvRightBtn: TextView get() = requireViewById(R.id.tvRightBtn)
val Dialog.tvTitle: TextView get() = requireViewById(R.id.tvTitle)
