// Stand-in for Kotlin Android Extensions' generated views of layout fragment_book: the Fragment
// properties AncientBookFragment.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.fragment_book

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().requireViewById(R.id.refreshLayout)
val Fragment.rv_list: RecyclerView get() = requireView().requireViewById(R.id.rv_list)
val Fragment.topBar: QMUITopBarLayout get() = requireView().requireViewById(R.id.topBar)
val Fragment.tv_end: TextView get() = requireView().requireViewById(R.id.tv_end)
