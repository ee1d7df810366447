package app.ui.feature.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.QmHistModelItem
import briveRen.zCpmQJu102zCpmQJu36du102.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.ZKqJgBu10aZKqJgBud4bu10a.d6GPsu109d6GPsu941u109_2

/**
 * Binds one saved case per row. caseName, paiType and solarTime are shown as given, with no
 * formatting or fallback text.
 */
class CaseHistoryAdapter : BaseQuickAdapter<QmHistModelItem, BaseViewHolder>(R.layout.item_case_history), d6GPsu109d6GPsu941u109_2 {

    override fun convert(holder: BaseViewHolder, item: QmHistModelItem) {
        holder.setText(R.id.tv_case_name, item.caseName)
        holder.setText(R.id.tv_typeaa, item.paiType)
        holder.setText(R.id.ss, item.solarTime)
    }
}
