/*
 * Shows plain strings as text rows in a checkable list, one string per row.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R

class TextAdapter : CheckableAdapter<String, BaseViewHolder>(R.layout.item_text_gray) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(2131297744,item)
    }
}
