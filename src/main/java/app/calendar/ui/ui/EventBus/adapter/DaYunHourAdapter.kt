/*
 * Binds each DaYunDataModel to a dayun_hour_adapter row showing the hour and four fields of
 * item.baZiShenShaVo, and tints the row whose layoutPosition equals baseCheckPosition.
 */
package app.calendar.ui.ui.EventBus.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataModel
import app.ui.feature.common.adapter.CheckableAdapter

class DaYunHourAdapter : CheckableAdapter<DaYunDataModel, BaseViewHolder>(R.layout.dayun_hour_adapter) {
    init {
        // -1 matches no bound position, so no row starts highlighted.
        baseCheckPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: DaYunDataModel) {
        holder.apply {
            if (layoutPosition == baseCheckPosition){
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.bg_check))
            }else{
                // Recycled rows keep their last background, so the unselected case has to set
                // transparent itself.
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.transparent))
            }
            // Hour 9 shows as "9时".
            setText(R.id.tvHour,"${item.hour}时")
            setText(R.id.tvTianGan1,item.baZiShenShaVo.tianGan)
            setText(R.id.tvShiShen1,item.baZiShenShaVo.zhuXinStr)
            setText(R.id.tvTianGan2,item.baZiShenShaVo.diZhi)
            setText(R.id.tvShiShen2,item.baZiShenShaVo.fuXinStr)
        }
    }


}
