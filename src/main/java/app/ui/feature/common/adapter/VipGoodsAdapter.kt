/*
 * Binds VIP product cards. The card at baseCheckPosition gets the pink gradient background and the
 * others get the grey one, and each card shows its price, struck-through original price, name and
 * remark.
 */
package app.ui.feature.common.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel

class VipGoodsAdapter : CheckableAdapter<VipGoodsModel, BaseViewHolder>(R.layout.item_vip_goods) {

    init {
        // The first product starts out selected.
        baseCheckPosition = 0
    }

    override fun convert(holder: BaseViewHolder, item: VipGoodsModel) {
        // getItemPosition looks up the item's index in the data list.
        if (getItemPosition(item) == baseCheckPosition) {
            holder.setBackgroundResource(R.id.container, R.drawable.gradient_pink)
        } else {
            holder.setBackgroundResource(R.id.container, R.mipmap.gradient_grey)
        }
        holder.setText(R.id.price, item.productPrice)
        val original = holder.getView<TextView>(R.id.original)
        // The flag is ORed in, so rebinding a recycled row keeps the strike-through without
        // removing other flags.
        original.paintFlags = original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
        holder.setText(R.id.original, "原价:¥${item.productOriginalPrice}")
        holder.setText(R.id.goodsName, item.productName)
        holder.setText(R.id.good, item.remark)
    }
}
