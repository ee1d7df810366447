/*
 * Draws selector rows that each hold a title, a tianGan cell and a diZhi cell, in a checkable list
 * starting at row 0. Only the checked row can show the active style, and isTianGanSelected decides
 * which of its two cells gets it; the model's isTianGanSelect and isDiZhiSelect flags give other
 * cells a second marked style, and the rest get a plain one. Changing isTianGanSelected redraws
 * only the checked row.
 */
package app.ui.feature.common.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuSelectModel

import compat.context.res.resolveColor
import extensions.view.props.applyBackground
import extensions.view.props.applyTextColor

/**
 * Each row has a tianGan cell and a diZhi cell. In the checked row only one of them is active,
 * chosen by isTianGanSelected.
 */
class SiZhuSelectAdapter : CheckableAdapter<SiZhuSelectModel, BaseViewHolder>(R.layout.item_sizhu_select) {

    var isTianGanSelected = true
        set(value) {
            field = value
            // Only the checked row shows an active cell, so just that row is rebound when the side
            // switches.
            notifyItemChanged(baseCheckPosition)
        }

    init {
        baseCheckPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: SiZhuSelectModel) {
        holder.setText(2131297901, item.title)
        val tianGan = holder.getView<TextView>(2131297863)
        val diZhi = holder.getView<TextView>(2131297665)
        tianGan.text = item.tianGanValue
        diZhi.text = item.diZhinValue
        // At most one cell in the whole list is selected: with row 2 checked and isTianGanSelected
        // false, only row 2's diZhi is.
        tianGan.isSelected = baseCheckPosition == holder.bindingAdapterPosition && isTianGanSelected
        diZhi.isSelected = baseCheckPosition == holder.bindingAdapterPosition && !isTianGanSelected
        if (baseCheckPosition == holder.bindingAdapterPosition && isTianGanSelected) {
            tianGan.applyBackground(R.drawable.bg_select)
            tianGan.applyTextColor(context.resolveColor(R.color.color_white))
        } else if (item.isTianGanSelect) {
            tianGan.applyBackground(R.drawable.bg_unselected)
            tianGan.applyTextColor(context.resolveColor(2131100008))
        } else {
            tianGan.applyBackground(2131231099)
            tianGan.applyTextColor(context.resolveColor(R.color.color_black))
        }

        if (baseCheckPosition == holder.bindingAdapterPosition && !isTianGanSelected) {
            diZhi.applyBackground(R.drawable.bg_select)
            diZhi.applyTextColor(context.resolveColor(R.color.color_white))
        } else if (item.isDiZhiSelect) {
            diZhi.applyBackground(R.drawable.bg_unselected)
            diZhi.applyTextColor(context.resolveColor(2131100008))
        } else {
            diZhi.applyBackground(2131231099)
            diZhi.applyTextColor(context.resolveColor(R.color.color_black))
        }
    }

}
