/*
 * Binds each QiMenDaYunYearModel to a qimen_dayun_year_adapter row with daYunYear, an age from
 * yunSui and the yun-prefixed fields, and tints the row whose layoutPosition equals
 * baseCheckPosition.
 */
package app.calendar.ui.ui.EventBus.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.QiMenDaYunYearModel
import app.ui.feature.common.adapter.CheckableAdapter

// 奇门遁甲年
class QiMenDaYunYearAdapter : CheckableAdapter<QiMenDaYunYearModel, BaseViewHolder>(R.layout.qimen_dayun_year_adapter) {
    init {
        // -1 keeps every row untinted until a selection is made.
        baseCheckPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: QiMenDaYunYearModel) {
        holder.apply {
            if (layoutPosition == baseCheckPosition){
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.bg_check))
            }else{
                // This reset is needed so a recycled view does not keep a previous row's tint.
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.transparent))
            }
            setText(R.id.tvLiuNianYear,item.daYunYear)
            // A yunSui of 35 shows as "35岁".
            setText(R.id.tvLiuNianAge,"${item.yunSui}岁")
            setText(R.id.tvTianGan1,item.yunTianGan)
            setText(R.id.tvShiShen1,item.yunZhuXinStr)
            setText(R.id.tvTianGan2,item.yunDiZhi)
            setText(R.id.tvShiShen2,item.yunFuXinStr)
        }
    }


}
