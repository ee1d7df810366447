/*
 * Fills one item_huangli_hour row per PerpetualCalendarHourModel with the hour title, a
 * description, what suits and what to avoid in that hour, and a status image.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.PerpetualCalendarHourModel

class PerpetualHourAdapter : BaseQuickAdapter<PerpetualCalendarHourModel, BaseViewHolder>(R.layout.item_huangli_hour) {

    override fun convert(holder: BaseViewHolder, item: PerpetualCalendarHourModel) {
        holder.setText(R.id.tv_hour, item.hourTitle)
        // The description comes from getDesc, which takes the adapter's context.
        holder.setText(R.id.tv_shicai, item.getDesc(context))
        holder.setText(R.id.tv_suit, item.hourSuitable)
        holder.setText(R.id.tv_avoid, item.hourAvoid)
        // jiStatusImageRes is used as a drawable resource id, so it must name a valid resource.
        holder.setImageResource(R.id.iv_status, item.jiStatusImageRes)
    }

}
