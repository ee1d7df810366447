/*
 * Shows VIP products as a single-choice list built on CheckableAdapter, with the first product
 * preselected. Each row shows an optional highlight label, the name, the price and a
 * struck-through original price. A row draws itself selected when its index equals the stored
 * check position.
 */
package app.ui.feature.common.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel;

public class VipGoodsAdapter2 extends CheckableAdapter<VipGoodsModel, BaseViewHolder> {

    public VipGoodsAdapter2() {
        super(R.layout.item_vip_product2);
        this.baseCheckPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, VipGoodsModel item) {
        helper.setVisible(R.id.tv_hot, !TextUtils.isEmpty(item.getPaperWork()));
        helper.setText(R.id.tv_hot, item.getPaperWork());
        helper.setText(R.id.tv_name, item.getAccName());
        helper.setText(R.id.tv_price, item.getProductPrice());
        if (!TextUtils.isEmpty(item.getProductOriginalPrice())) {
            helper.setText(R.id.tv_original_price, "¥" + item.getProductOriginalPrice());
            TextView tvOrigin = helper.getView(R.id.tv_original_price);
            // Setting the flags replaces every other paint flag with strike-through alone.
            tvOrigin.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing the text keeps a recycled row from showing another product's original
            // price.
            helper.setText(R.id.tv_original_price, "");
        }
        // The row's index is looked up from the item itself and then compared with the check
        // position.
        boolean isChecked = baseCheckPosition == getItemPosition(item);
        View checkMark = helper.getView(R.id.check_mark);
        helper.getView(R.id.tv_name).setSelected(isChecked);
        helper.getView(R.id.tv_price_unit).setSelected(isChecked);
        helper.getView(R.id.tv_price).setSelected(isChecked);
        checkMark.setSelected(isChecked);
    }

}
