/*
 * Shows each grid item as an image loaded by Glide, where the item is a number used as the
 * drawable resource to load.
 */
package app.ui.feature.common.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R

class IconAdapter : CheckableAdapter<Any?, BaseViewHolder>(R.layout.grid_item_emoji) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The cast throws if the item is null or not a Number, so the list must hold only numbers.
        convert(holder, (item as Number).toInt())
    }

    fun convert(holder: BaseViewHolder, item: Int) {
        // Glide binds the request to the adapter's context, so the load follows that context's
        // lifecycle.
        val imageLoader = Glide.with(context)
        imageLoader.load(item).into(holder.getView<ImageView>(R.id.img_icon))
    }
}
