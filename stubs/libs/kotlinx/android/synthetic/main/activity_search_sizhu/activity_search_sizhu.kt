// Stand-in for Kotlin Android Extensions' generated views of layout activity_search_sizhu: the Activity
// properties SearchSizhuKRurgdActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.activity_search_sizhu

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.btn_search: TextView get() = requireViewById(R.id.btn_search)
val Activity.rvTimeData: RecyclerView get() = requireViewById(R.id.rvTimeData)
val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
val Activity.tvAvoid: TextView get() = requireViewById(R.id.tvAvoid)
val Activity.tvCell10: TextView get() = requireViewById(R.id.tvCell10)
val Activity.tvCell11: TextView get() = requireViewById(R.id.tvCell11)
val Activity.tvCell12: TextView get() = requireViewById(R.id.tvCell12)
val Activity.tvCell13: TextView get() = requireViewById(R.id.tvCell13)
val Activity.tvCell14: TextView get() = requireViewById(R.id.tvCell14)
val Activity.tvCell15: TextView get() = requireViewById(R.id.tvCell15)
val Activity.tvCell16: TextView get() = requireViewById(R.id.tvCell16)
val Activity.tvCell17: TextView get() = requireViewById(R.id.tvCell17)
val Activity.tvCell17Title: TextView get() = requireViewById(R.id.tvCell17Title)
val Activity.tvCell3: TextView get() = requireViewById(R.id.tvCell3)
val Activity.tvCell4: TextView get() = requireViewById(R.id.tvCell4)
val Activity.tvCell5: TextView get() = requireViewById(R.id.tvCell5)
val Activity.tvCell6: TextView get() = requireViewById(R.id.tvCell6)
val Activity.tvCell7: TextView get() = requireViewById(R.id.tvCell7)
val Activity.tvCell8: TextView get() = requireViewById(R.id.tvCell8)
val Activity.tvCell9: TextView get() = requireViewById(R.id.tvCell9)
val Activity.tvSuitable: TextView get() = requireViewById(R.id.tvSuitable)
val Activity.tv_day: TextView get() = requireViewById(R.id.tv_day)
val Activity.tv_month: TextView get() = requireViewById(R.id.tv_month)
val Activity.tv_year: TextView get() = requireViewById(R.id.tv_year)
