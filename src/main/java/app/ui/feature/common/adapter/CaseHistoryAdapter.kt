/*
 * Fills one item_case_history row per QmHistModelItem with its case name, paiType and solarTime as
 * plain text; LoadMoreModule adds the adapter helper's load-more support for paged lists.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.QmHistModelItem
import com.chad.library.adapter.base.module.LoadMoreModule

class CaseHistoryAdapter : BaseQuickAdapter<QmHistModelItem, BaseViewHolder>(R.layout.item_case_history), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: QmHistModelItem) {
        holder.setText(R.id.tv_case_name, item.caseName)
        holder.setText(R.id.tv_typeaa, item.paiType)
        holder.setText(R.id.ss, item.solarTime)
    }
}
