/*
 * Lists coupon images, loading each coupon's URL into the row's image view through Glide when the
 * row is bound.
 */
package app.ui.feature.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.CouponModel;

/**
 * 优惠券图片列表
 */
public class CouponAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponModel item) {
        // A new Glide load into the same view replaces the earlier request, which matters when
        // rows are recycled.
        Glide.with(getContext())
                .load(item.getRetUrl())
                .into((ImageView) helper.getView(R.id.ivImg));
    }

}
