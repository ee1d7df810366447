/*
 * Lists candidate dates in a checkable list, each shown as underlined text after a
 * Gregorian-calendar label.
 */
package app.ui.feature.common.adapter

import android.graphics.Paint
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuDateModel

class SiZhuDateAdapter : CheckableAdapter<SiZhuDateModel, BaseViewHolder>(2131493155) {

    override fun convert(holder: BaseViewHolder, item: SiZhuDateModel) {
        val txtDate=holder.getView<TextView>(2131297652)
        // Flags are OR-ed into the current ones, so other paint flags already on the view stay
        // set.
        txtDate.paintFlags = txtDate.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
        holder.setText(2131297652,"公历："+item.formatDate);
    }
}
