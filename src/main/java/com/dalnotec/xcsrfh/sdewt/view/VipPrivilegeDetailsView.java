/*
 * A banner that pages through VIP benefit entries and shows each entry's image. setData builds the
 * adapter and installs it. refreshData then asks that adapter to rebind the items around a
 * position, so setData has to run first. The nested Adapter inflates one item layout per page and
 * passes each entry to its Holder, which loads the entry's image into a rounded image view with
 * Glide.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.entity.AppVipBenefitsModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class VipPrivilegeDetailsView extends Banner<AppVipBenefitsModel, VipPrivilegeDetailsView.Adapter> {
    public VipPrivilegeDetailsView(Context context) {
        super(context);

    }


    public VipPrivilegeDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipPrivilegeDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stays null until setData runs; refreshData relies on it.
     */
    private Adapter mAdapter;

    public void refreshData(int position) {
        // refresh the item before the given position and the two after it
        int pos = Math.max(0, position - 1);
        mAdapter.notifyItemRangeChanged(pos, 3);
    }


    public void setData(List<AppVipBenefitsModel> banners) {
        // Turns off automatic paging before the adapter is installed.
        isAutoLoop(false);
        setBannerGalleryEffect(16, 16, 8, 0.8f);
        // Each call replaces the adapter, and refreshData then works on the new one.
        mAdapter = new Adapter(this, banners);
        setAdapter(mAdapter, false);
    }

    public static class Adapter extends BannerAdapter<AppVipBenefitsModel, Adapter.Holder> {
        private final VipPrivilegeDetailsView mBannerView;

        public Adapter(VipPrivilegeDetailsView bannerView, List<AppVipBenefitsModel> bannerList) {
            super(bannerList);
            this.mBannerView = bannerView;
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached (false), since the
            // RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_details_banner, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindView(Holder holder, AppVipBenefitsModel data, int position, int size) {
            holder.onBindView(data);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            private final QMUIRadiusImageView2 imageView2;


            public Holder(@NonNull View itemView) {
                super(itemView);
                // The image view is looked up once per holder and reused on every bind.
                imageView2 = itemView.findViewById(R.id.item_iv_icon);

            }

            public void onBindView(AppVipBenefitsModel data) {
                // Glide is tied to the image view's context and loads whatever getFunctionImg
                // returns.
                Glide.with(imageView2.getContext()).load(data.getFunctionImg()).into(imageView2);
            }
        }
    }
}
