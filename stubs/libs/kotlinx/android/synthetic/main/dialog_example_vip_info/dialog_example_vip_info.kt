// Stand-in for Kotlin Android Extensions' generated views of layout dialog_example_vip_info: the Dialog
// properties FuncTipsExampleVipDialog.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.dialog_example_vip_info

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalnotec.xcsrfh.sdewt.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Dialog.btn_vip: TextView get() = requireViewById(R.id.btn_vip)
val Dialog.ivClose: ImageView get() = requireViewById(R.id.ivClose)
val Dialog.magicIndicator: MagicIndicator get() = requireViewById(R.id.magicIndicator)
val Dialog.vpCard: ViewPager get() = requireViewById(R.id.vpCard)
