// Stand-in for Kotlin Android Extensions' generated views of layout f_qm_his: the Fragment
// properties MingLiHistFragment.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.f_qm_his

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnotec.xcsrfh.sdewt.R

val Fragment.recy: RecyclerView get() = requireView().requireViewById(R.id.recy)
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().requireViewById(R.id.refreshLayout)
