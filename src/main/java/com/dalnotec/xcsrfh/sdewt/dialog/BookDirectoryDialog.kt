/*
 * Shows a book's directory in a draggable bottom sheet and reports the chosen entry through
 * onCallback, which also receives the dialog so the caller decides whether to dismiss it. Entries
 * without children report themselves at once with an empty sub-title. Entries with children expand
 * a nested list whose rows report the parent entry plus the tapped child string. On open, curModel
 * and subTitle pick which row is highlighted and which group starts expanded, and the list scrolls
 * to the entry whose title matches curModel.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.BookDirectoryModel
import app.ui.feature.common.adapter.CheckableAdapter
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import util.view.core.setTextColorRes

class BookDirectoryDialog(mContext: Context,
                          val title: String,
                          val list: List<BookDirectoryModel>,
                          val curModel: BookDirectoryModel?=null,
                          val subTitle: String = "",
                          val onCallback: (BookDirectoryModel,String,BookDirectoryDialog)->Unit
                          ): BaseBottomSheetDialog(mContext) {
    override fun getContentViewId() = R.layout.dialog_book_directory
    override val isDraggable: Boolean get() = true
    override val isCancelable: Boolean get() = true

    override fun initView() {
        val iconClose = findViewById<QMUIAlphaImageButton>(R.id.icon_close)
        iconClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(iconClose) > 400 || iconClose is Checkable) {
                setLastClickTime(iconClose, currentTimeMillis)
                this@BookDirectoryDialog.dismiss()
            }
        }

        findViewById<TextView>(R.id.tv_title).text = "《${title}》-目录"
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        // The adapter's two-argument callback is widened here by adding this dialog as the third
        // argument.
        val adapter = MyAdapter(curModel,subTitle){ model,subTit->
            onCallback.invoke(model,subTit,this)
        }
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // The data must be set before the search below, which reads adapter.data.
        adapter.setNewInstance(list)
        if (curModel!=null) {
            // position stays -1 when no title matches curModel, so no scroll happens; if several
            // titles match, the loop keeps the index from the last match.
            var position = -1
            adapter.data.forEach {
                if (it.title == curModel.title) {
                    position = adapter.data.indexOf(it)
                }
            }
            if (position>-1) {
                findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(position)
            }
        }
    }

    /**
     * Binds top-level entries; curModel and subTitle are fixed for the adapter's lifetime and
     * drive all highlighting and initial expansion.
     */
    class MyAdapter(val curModel: BookDirectoryModel?,val subTitle: String,
                    val onSubClick: (BookDirectoryModel,String)->Unit
    ): CheckableAdapter<BookDirectoryModel, BaseViewHolder>(R.layout.item_book_directory) {
        override fun convert(holder: BaseViewHolder, item: BookDirectoryModel) {
            val iv = holder.getView<ImageView>(R.id.arrow)
            val ll = holder.getView<RecyclerView>(R.id.ll_sub)
            val tvTitle = holder.getView<TextView>(R.id.tv_title)
            // Leaf entries hide the arrow and the nested list, and are highlighted only when their
            // title equals curModel's title.
            if (item.childTileList.isNullOrEmpty()) {
                iv.visibility = View.GONE
                ll.visibility = View.GONE
                curModel?.let {
                    if (item.title == curModel.title) {
                        tvTitle.setTextColorRes(R.color.color29a2d5)
                    } else {
                        tvTitle.setTextColor(Color.parseColor("#1E1E1E"))
                    }
                }
            } else {
                // Holders are recycled, so a parent row is reset to collapsed, unselected and
                // default-coloured before its own state is applied.
                iv.isSelected = false
                tvTitle.setTextColor(Color.parseColor("#1E1E1E"))
                iv.visibility = View.VISIBLE
                ll.visibility = View.GONE
                // A fresh SubAdapter is created on every bind, holding this entry's child strings.
                val subAdapter = SubAdapter(subTitle)
                ll.layoutManager = LinearLayoutManager(context)
                ll.adapter = subAdapter
                subAdapter.setNewInstance(item.childTileList)
                subAdapter.setOnItemClickListener { _, _, position ->
                    if (ClickThrottle.isThrottled()) return@setOnItemClickListener
                    // The callback gets the parent entry and the tapped child string, for example
                    // (chapter, "section 2").
                    onSubClick.invoke(item,subAdapter.getItem(position))
                }
                //选中的包含在内的
                curModel?.let {
                    // A group starts expanded only when curModel matches its title and its
                    // children include subTitle.
                    if (item.childTileList.contains(subTitle)) {
                        if (item.title == curModel.title) {
                            ll.visibility = View.VISIBLE
                            iv.isSelected = true
                        }
                    }
                }
            }
            holder.setText(R.id.tv_title, item.title)
            val itemView = holder.itemView
            // For parent rows the expand state lives only in the views, so a rebind from scrolling
            // collapses the row again through the reset above.
            itemView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 400 ms
                if (currentTimeMillis - getLastClickTime(itemView) > 400 || itemView is Checkable) {
                    setLastClickTime(itemView, currentTimeMillis)
                    if (item.childTileList.isNullOrEmpty()) {
                        // A leaf row passes an empty string, because it has no child to report.
                        onSubClick.invoke(item,"")
                    } else {
                        if (ll.visibility == View.VISIBLE) {
                            ll.visibility = View.GONE
                            iv.isSelected = false
                        } else {
                            ll.visibility = View.VISIBLE
                            iv.isSelected = true
                        }
                    }
                }
            }
        }
    }


    /**
     * Colours the child equal to subTitle with the highlight colour and the others grey; the check
     * ignores the parent, so an equal string under another parent is also coloured.
     */
    class SubAdapter(val subTitle: String,): CheckableAdapter<String, BaseViewHolder>(R.layout.item_book_directory_sub) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val tvTitle = holder.getView<TextView>(R.id.tv_sub_title)
            if (item == subTitle) {
                tvTitle.setTextColorRes(R.color.color29a2d5)
            } else {
                tvTitle.setTextColorRes(R.color.textLightGray)
            }
            holder.setText(R.id.tv_sub_title, item)
        }
    }

}
