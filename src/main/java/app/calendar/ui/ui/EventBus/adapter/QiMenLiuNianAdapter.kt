/*
 * Binds each QiMenLiuNianModel to a qimen_liunian_adapter row with liuNianYear, four liuNian
 * fields and liuNianAge, and gives bg_check to the row whose layoutPosition equals
 * baseCheckPosition.
 */
package app.calendar.ui.ui.EventBus.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.QiMenLiuNianModel
import app.ui.feature.common.adapter.CheckableAdapter

class QiMenLiuNianAdapter : CheckableAdapter<QiMenLiuNianModel, BaseViewHolder>(R.layout.qimen_liunian_adapter) {
    init {
        // No row sits at position -1, so the list opens with nothing highlighted.
        baseCheckPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: QiMenLiuNianModel) {
        holder.apply {
            if (layoutPosition == baseCheckPosition){
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.bg_check))
            }else{
                // Bound views are reused, so the unselected branch clears any tint a previous item
                // left.
                setBackgroundColor(R.id.llDaYun,ContextCompat.getColor(context, R.color.transparent))
            }
            setText(R.id.tvLiuNianYear,item.liuNianYear)
            setText(R.id.tvTianGan1,item.liuNianTianGan)
            setText(R.id.tvShiShen1,item.liuNianZhuXinStr)
            setText(R.id.tvTianGan2,item.liuNianDiZhi)
            setText(R.id.tvShiShen2,item.liuNianFuXinStr)
            // A liuNianAge of 28 shows as "28岁".
            setText(R.id.tvLiuNianAge,"${item.liuNianAge}岁")
        }
    }


}
