/*
 * Lists feedback categories as text rows and marks the row whose position equals baseCheckPosition
 * as selected.
 */
package app.ui.feature.common.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.FeedbackTypeModel

class FeedbackTypeAdapter : CheckableAdapter<FeedbackTypeModel, BaseViewHolder>(R.layout.item_feedback_type_sub) {

    init {
        // -1 matches no adapter position, so no category shows selected until one is checked.
        baseCheckPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: FeedbackTypeModel) {
        holder.setText(2131297713, item.content)
        holder.getView<TextView>(2131297713).isSelected = (holder.bindingAdapterPosition == baseCheckPosition)
    }
}
