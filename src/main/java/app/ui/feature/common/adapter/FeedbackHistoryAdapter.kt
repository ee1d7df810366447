/*
 * Binds one feedback record per row: its time and content, a reply block that is shown only when a
 * reply exists, and a three-column image grid that is shown only when image paths exist.
 * LoadMoreModule adds the library's paging support to this adapter.
 */
package app.ui.feature.common.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.FeedbackHistoryModel
import com.chad.library.adapter.base.module.LoadMoreModule

class FeedbackHistoryAdapter : CheckableAdapter<FeedbackHistoryModel, BaseViewHolder>(R.layout.item_feedback_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FeedbackHistoryModel) {
        holder.setText(R.id.feedbackTime, item.createTime.toString())
        holder.setText(R.id.feedbackContent, item.contactData)
        val replyLayout = holder.getView<ConstraintLayout>(R.id.replyLayout)
        // TextUtils.isEmpty is true for both null and "", so either one hides the reply block.
        if (TextUtils.isEmpty(item.replyMessage)) {
            replyLayout.visibility = View.GONE
        } else {
            replyLayout.visibility = View.VISIBLE
            holder.setText(R.id.replyContent, item.replyMessage)
            holder.setText(R.id.replyTime, item.replyTime)
            val contactDetail = holder.getView<TextView>(R.id.contactDetail)
            // The flags are ORed in, so binding a recycled row again leaves them set without
            // stacking.
            contactDetail.paintFlags = contactDetail.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        val imageList = holder.getView<RecyclerView>(R.id.imageList)
        val imageTitle = holder.getView<TextView>(R.id.imageTitle)
        // The paths are separated by semicolons, and the trailing empty piece is dropped:
        // "a.jpg;b.jpg;" gives two paths, and "" gives an empty list, which hides the grid.
        val images = item.imgSrc.split(";").dropLastWhile { it.isEmpty() }
        if (images.isEmpty()) {
            imageList.visibility = View.GONE
            imageTitle.visibility = View.GONE
        } else {
            imageTitle.visibility = View.VISIBLE
            imageList.visibility = View.VISIBLE
            // A fresh adapter and layout manager are created on every bind, replacing those left
            // on a recycled row.
            val adapter = ImageUrlAdapter()
            imageList.layoutManager = GridLayoutManager(context, 3)
            imageList.adapter = adapter
            adapter.setList(images)
        }
    }

}
