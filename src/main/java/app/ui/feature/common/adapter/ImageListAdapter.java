/*
 * Shows a list of drawable resource ids, binding each id directly as the row image, so the items
 * are resource ids, not image data.
 */
package app.ui.feature.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnotec.xcsrfh.sdewt.R;

/**
 * 图片展示
 */
public class ImageListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageListAdapter() {
        super(R.layout.item_image_list);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.imageView, item);
    }
}
