/*
 * Shows each Int item as an image in a checkable row, passing the number to Glide, which loads it
 * as a drawable resource ID.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R

import com.bumptech.glide.Glide

class IntImageAdapter : CheckableAdapter<Int, BaseViewHolder>(R.layout.item_compass_bottom) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        Glide.with(context)
                .load(item)
                .into(holder.getView(R.id.compass_bottom_image))
    }

}
