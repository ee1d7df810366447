/*
 * Binds CommonModel titles as a single-selection list. The row whose position equals
 * baseCheckPosition is marked selected and gets the theme background, while all other rows get the
 * other color.
 */
package app.ui.feature.common.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel

class CommonAdapter : CheckableAdapter<CommonModel, BaseViewHolder>(R.layout.item_one_model) {

    init {
        // The first row starts out selected.
        baseCheckPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        val title = holder.getView<TextView>(R.id.title)
        title.text = item.title
        if (baseCheckPosition == holder.bindingAdapterPosition) {
            title.isSelected = true
            title.setBackgroundColor(ContextCompat.getColor(context, R.color.appTheme))
        } else {
            title.isSelected = false
            title.setBackgroundColor(ContextCompat.getColor(context, R.color.c_F0F0F0))
        }
    }

}
