/*
 * Binds each DaYunDataModel to a dayun_day_adapter row with a lunar time, a month/day label and
 * four fields of item.baZiShenShaVo, and tints the row at baseCheckPosition with bg_check.
 */
package app.calendar.ui.ui.EventBus.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataModel
import app.ui.feature.common.adapter.CheckableAdapter

class DaYunDayAdapter : CheckableAdapter<DaYunDataModel, BaseViewHolder>(R.layout.dayun_day_adapter) {
    init {
        // Positions start at 0, so -1 leaves every row untinted until a selection is set.
        baseCheckPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: DaYunDataModel) {
        holder.apply {
            if (layoutPosition == baseCheckPosition){
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.bg_check))
            }else{
                // Views are recycled, so this reset clears a tint left over from an earlier bind.
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.transparent))
            }
            setText(R.id.tvLunarCalendarTime,item.lunarCalendarTime)
            // The date is not zero-padded, so month 3 and day 7 show as "3/7".
            setText(R.id.tvSolarCalendarTime,"${item.month}/${item.day}")
            setText(R.id.tvTianGan1,item.baZiShenShaVo.tianGan)
            setText(R.id.tvShiShen1,item.baZiShenShaVo.zhuXinStr)
            setText(R.id.tvTianGan2,item.baZiShenShaVo.diZhi)
            setText(R.id.tvShiShen2,item.baZiShenShaVo.fuXinStr)
        }
    }


}
