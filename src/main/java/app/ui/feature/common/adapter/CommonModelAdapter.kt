/*
 * Binds each CommonModel's title into a row of a checkable list, with the first row as the
 * starting check.
 */
package app.ui.feature.common.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel

class CommonModelAdapter : CheckableAdapter<CommonModel, BaseViewHolder>(R.layout.item_select) {

    init {
        // Position 0 is the checked index before any user choice.
        baseCheckPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: CommonModel) {
        holder.getView<TextView>(2131297901).text=item.title
    }
}
