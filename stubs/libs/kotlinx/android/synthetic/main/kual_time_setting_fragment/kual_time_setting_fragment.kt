// Stand-in for Kotlin Android Extensions' generated views of layout kual_time_setting_fragment: the Fragment
// properties TimeSettingFragment.kt uses, as the plugin made them (a view looked up by its id).
package kotlinx.android.synthetic.main.kual_time_setting_fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnotec.xcsrfh.sdewt.R

val Fragment.iconMySetting: ImageView get() = requireView().requireViewById(R.id.iconMySetting)
val Fragment.ivHePanReport: ImageView get() = requireView().requireViewById(R.id.ivHePanReport)
val Fragment.ivHead: ImageView get() = requireView().requireViewById(R.id.ivHead)
val Fragment.ivVellaVexReport: ImageView get() = requireView().requireViewById(R.id.ivVellaVexReport)
val Fragment.ivVip: TextView get() = requireView().requireViewById(R.id.ivVip)
val Fragment.ll_tools: LinearLayout get() = requireView().requireViewById(R.id.ll_tools)
val Fragment.recycler_mine: RecyclerView get() = requireView().requireViewById(R.id.recycler_mine)
val Fragment.rv_setting: RecyclerView get() = requireView().requireViewById(R.id.rv_setting)
val Fragment.rv_system: RecyclerView get() = requireView().requireViewById(R.id.rv_system)
val Fragment.rv_tools: RecyclerView get() = requireView().requireViewById(R.id.rv_tools)
val Fragment.tvDesc: TextView get() = requireView().requireViewById(R.id.tvDesc)
val Fragment.tvPersonal: TextView get() = requireView().requireViewById(R.id.tvPersonal)
val Fragment.tvVipDesc: TextView get() = requireView().requireViewById(R.id.tvVipDesc)
val Fragment.tvVipTitle: TextView get() = requireView().requireViewById(R.id.tvVipTitle)
val Fragment.viewUserInfo: LinearLayout get() = requireView().requireViewById(R.id.viewUserInfo)
val Fragment.viewVip: LinearLayout get() = requireView().requireViewById(R.id.viewVip)
