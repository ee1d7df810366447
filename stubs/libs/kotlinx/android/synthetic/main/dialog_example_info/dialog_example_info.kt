// Stand-in for Kotlin Android Extensions' generated views of layout dialog_example_info: the Dialog
// properties FuncTipsExampleDialog.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.dialog_example_info

import android.app.Dialog
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dalnotec.xcsrfh.sdewt.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Dialog.ivClose: ImageView get() = requireViewById(R.id.ivClose)
val Dialog.magicIndicator: MagicIndicator get() = requireViewById(R.id.magicIndicator)
val Dialog.vpCard: ViewPager get() = requireViewById(R.id.vpCard)
