// Stand-in for Kotlin Android Extensions' generated views of layout activity_install_guide_nghds_layout: the Activity
// properties InstallGuideNghdsActivity.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.activity_install_guide_nghds_layout

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dalnotec.xcsrfh.sdewt.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.rVGuide: RecyclerView get() = requireViewById(R.id.rVGuide)
val Activity.topBar: QMUITopBarLayout get() = requireViewById(R.id.topBar)
