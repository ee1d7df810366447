/*
 * Presents a bottom sheet with a title and a list of key/value descriptions, each shown as a red
 * key followed by a colon and its value. initView creates the adapter, wires a close icon that
 * ignores repeated taps, sets the title and hands the descs list to the adapter. getContentViewId
 * supplies the layout value for the base class.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.graphics.Color
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaDesModel
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class GongWayDesDialog(
    private val mContext: Context,
    private val title: String,
    private val descs: List<DunjiaDesModel>
) :
    BaseBottomSheetDialog(mContext) {

    /**
     * It is assigned only in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var desAdapter: DesAdapter

    override fun initView() {
        desAdapter = DesAdapter()

        val ivClose = findViewById<ImageView>(R.id.ivClose)

        // Clicks within 400 ms of the previous one are ignored (unless the view is Checkable)
        ivClose!!.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivClose.getLastClickTime() > 400 || ivClose is Checkable) {
                ivClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }

        findViewById<TextView>(R.id.title_tv)!!.text = title

        findViewById<RecyclerView>(R.id.recy)!!.adapter = desAdapter
        desAdapter.setNewInstance(descs)
    }

    override fun getContentViewId(): Int {
        return 2131493002
    }

    class DesAdapter : BaseQuickAdapter<DunjiaDesModel, BaseViewHolder>(2131493108) {
        override fun convert(holder: BaseViewHolder, item: DunjiaDesModel) {
            // SpanUtils applies setForegroundColor to the segment appended just before it. For key
            // "Gate" and value "Open" the row reads "Gate:Open", and only "Gate" is coloured
            // #D71110.
            val utils = SpanUtils()
            utils.append(item.key).setForegroundColor(Color.parseColor("#D71110"))
                .append(":")
                .append(item.value)
            holder.getView<TextView>(R.id.gong_des_tv).text = utils.create()
        }
    }

}
