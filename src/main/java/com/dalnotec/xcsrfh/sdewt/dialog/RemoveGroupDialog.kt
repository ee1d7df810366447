/*
 * Shows a bottom popup listing the groups in `list`, each row with a remove button, and reports
 * the group id of the tapped row through `onCallback` before closing. The nested adapter greys out
 * and disables the button on the row whose id equals `curGroupId`. The click handler checks that
 * same id again, so the current group can never be reported. Closing happens either after a valid
 * pick or through the close icon.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.TypeModel
import app.ui.feature.common.adapter.CheckableAdapter
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.singleClick

class RemoveGroupDialog(context: Context, val curGroupId: Long, val list: MutableList<TypeModel>, val onCallback: (id: Long) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remove_group
    }

    /**
     * Caps the popup at the `height_300` dimension, so a long group list scrolls inside the
     * RecyclerView instead of growing the sheet.
     */
    override fun getMaxHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.height_300)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        val adapter = MyAdapter(curGroupId)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // The adapter shows the same list passed to the constructor, so row positions match that
        // list's order.
        adapter.setNewInstance(list)
        // Only taps on a row's `tv_remove` view reach the child-click listener below, and taps
        // elsewhere on a row do nothing.
        adapter.addChildClickViewIds(R.id.tv_remove)
        adapter.setOnItemChildClickListener { _, _, position ->
            kotlin.run {
                // ignore rapid repeated taps
                if (ClickThrottle.isThrottled()) {
                    return@run
                }
                // This repeats the rule from `convert`: picking the current group neither calls
                // back nor dismisses, so the popup stays open.
                if (adapter.getItem(position).id == curGroupId) return@run
                onCallback(adapter.getItem(position).id)
                dismiss()
            }
        }

        findViewById<QMUIAlphaImageButton>(R.id.icon_close).singleClick {
            dismiss()
        }
    }


    /**
     * Styles each row by comparing its id with `curGroupId`; for example, with `curGroupId` 5, the
     * row whose id is 5 gets a grey, disabled remove button.
     */
    class MyAdapter(val curGroupId: Long) : CheckableAdapter<TypeModel, BaseViewHolder>(R.layout.adapter_group_item) {
        override fun convert(holder: BaseViewHolder, item: TypeModel) {
            holder.setText(R.id.tv_name, item.groupName)

            if (curGroupId == item.id) {
                holder.getView<TextView>(R.id.tv_remove).setTextColor(Color.parseColor("#999999"))
                holder.getView<TextView>(R.id.tv_remove).isEnabled = false
            } else {
                holder.getView<TextView>(R.id.tv_remove).setTextColor(Color.parseColor("#AC8434"))
                holder.getView<TextView>(R.id.tv_remove).isEnabled = true
            }
        }
    }
}
