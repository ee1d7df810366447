// Stand-in for Kotlin Android Extensions' generated views of layout activity_feedback_history_jdgsbc: the Activity
// properties FeedbackHistoryJdgsbcActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.activity_feedback_history_jdgsbc

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.rvFeedbackHistory: RecyclerView get() = requireViewById(R.id.rvFeedbackHistory)
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = requireViewById(R.id.swipeRefreshLayout)
val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
