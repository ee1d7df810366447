/*
 * Fills a list of feedback pictures in which an item flagged isAdd acts as the add-picture tile
 * and every other item shows its picked media from its path, with a delete mark.
 */
package app.ui.feature.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.FeedbackImgModel

import com.bumptech.glide.Glide

class FeedbackImageAdapter : BaseQuickAdapter<FeedbackImgModel, BaseViewHolder>(R.layout.item_feedback_image) {

    override fun convert(holder: BaseViewHolder, item: FeedbackImgModel) {
        if (item.isAdd) {
            holder.setImageResource(2131296832, R.mipmap.ic_add_pic)
            // Rows are recycled, so the mark is hidden here explicitly or it could linger from an
            // earlier picture row.
            holder.setVisible(R.id.image_type_delete,false)
        } else {
            holder.setVisible(R.id.image_type_delete,true)
            Glide.with(context).load(item.mediaModel.path)
                    .into(holder.getView(2131296832))
        }
    }

}
