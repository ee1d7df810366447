/*
 * Renders install guide steps, each with a step number, title, content text and an optional
 * picture, hiding the parts that have nothing to show.
 */
package app.ui.feature.common.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.InstallGuideModel

class InstallGuideAdapter : BaseQuickAdapter<InstallGuideModel, BaseViewHolder>(R.layout.item_init_app) {

    override fun convert(holder: BaseViewHolder, item: InstallGuideModel) {
        holder.setText(2131297847,item.stepNum)
        holder.setText(2131297848,item.title)
        holder.setText(2131297846,item.content)
        // A drawableRes of -1 means no picture; otherwise the image is set and the view made
        // visible again, since a recycled row may have hidden it.
        if(item.drawableRes!=-1){
            holder.setImageResource(R.id.img_step_info,item.drawableRes)
            holder.setGone(R.id.img_step_info, false)
        }else{
            holder.setGone(R.id.img_step_info, true)
        }
        // TextUtils.isEmpty treats null and "" alike, so either value hides the view.
        holder.setGone(2131298232, TextUtils.isEmpty(item.title))
        holder.setGone(2131297846, TextUtils.isEmpty(item.content))
    }

}
