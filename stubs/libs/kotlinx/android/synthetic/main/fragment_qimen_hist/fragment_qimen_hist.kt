// Stand-in for Kotlin Android Extensions' generated views of layout fragment_qimen_hist: the Fragment
// properties QiMenHistFragment.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.fragment_qimen_hist

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnotec.xcsrfh.sdewt.R

val Fragment.recy: RecyclerView get() = requireView().requireViewById(R.id.recy)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().requireViewById(R.id.refreshLayout)
