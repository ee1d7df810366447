// Stand-in for Kotlin Android Extensions' generated views of layout fragment_yinyangbu: the Fragment
// properties QimenMainFragment.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.fragment_yinyangbu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Fragment.rv_tabs: RecyclerView get() = requireView().requireViewById(R.id.rv_tabs)
val Fragment.topBar: QMUITopBarLayout get() = requireView().requireViewById(R.id.topBar)
val Fragment.viewPager: ViewPager get() = requireView().requireViewById(R.id.viewPager)
