// Stand-in for Kotlin Android Extensions' generated views of layout fragment_history_vp: the Fragment
// properties QimenHistoryFragment.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.fragment_history_vp

import androidx.fragment.app.Fragment
import com.dalnotec.xcsrfh.sdewt.R
import com.flyco.tablayout.SegmentTabLayout
import com.qmuiteam.qmui.widget.QMUIViewPager

val Fragment.tab: SegmentTabLayout get() = requireView().requireViewById(R.id.tab)
val Fragment.viewPager: QMUIViewPager get() = requireView().requireViewById(R.id.viewPager)
