/*
 * Loads each string as an image address through Glide after cutting off any query part.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.bumptech.glide.Glide

class ImageUrlAdapter : BaseQuickAdapter<String, BaseViewHolder>(2131493110) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Drop the query part of the address before loading
        var url=item.run {
            if(item.contains("?")){
                // split keeps the text before the first '?', so "a.jpg?w=1" becomes "a.jpg"; a
                // string with no '?' is used whole.
                item.split("?")[0]
            }else{
                item
            }
        }
        Glide.with(context).load(url)
                .into(holder.getView(2131296832))
    }
}
