/*
 * Binds each DaYunDataModel to a dayun_lunar_day_adapter row showing nongLiDay and four fields of
 * item.baZiShenShaVo, with bg_check marking the row at baseCheckPosition.
 */
package app.calendar.ui.ui.EventBus.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataModel
import app.ui.feature.common.adapter.CheckableAdapter

// 农历
class DaYunLunarDayAdapter : CheckableAdapter<DaYunDataModel, BaseViewHolder>(R.layout.dayun_lunar_day_adapter) {
    init {
        // The list starts with no selection, since no row position is -1.
        baseCheckPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: DaYunDataModel) {
        holder.apply {
            // The tint is recomputed only when convert runs for a row, so after baseCheckPosition
            // changes, the affected rows must be rebound before the change shows.
            if (layoutPosition == baseCheckPosition){
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.bg_check))
            }else{
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.transparent))
            }
            setText(R.id.tvLunarDay,item.nongLiDay)
            setText(R.id.tvTianGan1,item.baZiShenShaVo.tianGan)
            setText(R.id.tvShiShen1,item.baZiShenShaVo.zhuXinStr)
            setText(R.id.tvTianGan2,item.baZiShenShaVo.diZhi)
            setText(R.id.tvShiShen2,item.baZiShenShaVo.fuXinStr)
        }
    }


}
