/*
 * Shows each CompassModel as a thumbnail in a checkable row, loading its small image URL through
 * Glide into the row's image view.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.CompassModel

import com.bumptech.glide.Glide

class CompassAdapter : CheckableAdapter<CompassModel, BaseViewHolder>(R.layout.item_compass_bottom) {

    override fun convert(holder: BaseViewHolder, item: CompassModel) {
        Glide.with(context)
                .load(item.imgSmallUrl)
                .into(holder.getView(R.id.compass_bottom_image))
    }

}
