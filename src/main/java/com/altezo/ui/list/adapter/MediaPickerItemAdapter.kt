/*
 * Binds one row of the media picker list (cover, name, info line and selection controls) from a
 * MediaPickerParameter plus the selectedList, playingPosition and listener shared with the base
 * adapter. Each bind first hides the recycled selection views, then shows the checkbox, mask or
 * number oval according to needPreview and showNum. Selection taps change selectedList in place
 * and call notifyItemChanged on rows whose order number shifts, so those rows redraw from the same
 * list. Items of type 3 skip the cover load, may get a tint, and show a play or pause icon matched
 * against playingPosition.
 */
package com.altezo.ui.list.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.R
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaPickerItemAdapter(parameter: MediaPickerParameter, listener: MediaPickerListener) : BaseMediaPickerAdapter(parameter, listener, R.layout.media_picker_item_row) {

    /**
     * Formats lastModifed, read as epoch milliseconds, as a four-digit year, month and day
     * separated by dots.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        val imageView = holder.getView<QMUIRadiusImageView2>(R.id.mediaPicker_cover)
        if (item.type == 3) {
            // Clearing cancels any load a recycled row started, so an earlier cover cannot land on
            // this type 3 row.
            Glide.with(context).clear(imageView)
            // With colorPrimary no filter is set, so the cleared cover stays untinted.
            if (parameter.audioIconColorRes != R.color.colorPrimary) {
                imageView.setColorFilter(ContextCompat.getColor(context, parameter.audioIconColorRes))
            }
        } else {
            // A recycled row may still carry the type 3 tint, so it is removed before the image
            // loads.
            imageView.clearColorFilter()
            Glide.with(context).load(item.path).into(imageView)
        }
        holder.setText(R.id.mediaPicker_name, item.name)
        holder.setText(R.id.mediaPicker_info, StringBuffer().apply {
            // Types 2 and 3 lead with a duration, other types with pixel size (width 1920 and
            // height 1080 give 1920x1080); the date and size follow, each part separated by two
            // tabs.
            if (item.type == 2 || item.type == 3) {
                append(item.durationTransform)
                append("\t\t")
            } else {
                append(item.width)
                append("x")
                append(item.height)
                append("\t\t")
            }
            append(dateFormat.format(Date(item.lastModifed))).append("\t\t").append(item.sizeTransform)
        }.toString())
        val clayout = holder.getView<ConstraintLayout>(R.id.mediaPicker_item)
        val check = holder.getView<CheckBox>(R.id.mediaPicker_check)
        val mask = holder.getView<View>(R.id.mediaPicker_check_mask)
        val oval = holder.getView<TextView>(R.id.mediaPicker_num_oval)
        val audioOperation = holder.getView<ImageView>(R.id.mediaPicker_audio_op)
        if (parameter.isLight) {
            holder.setTextColor(R.id.mediaPicker_name, Color.WHITE)
            check.buttonTintList = ColorStateList.valueOf(Color.WHITE)
            oval.setBackgroundResource(R.drawable.media_picker_bg_check_num_oval)
        }
        // Holders are reused across items, so every selection control starts hidden on each bind
        // and only the one chosen below is shown again.
        check.visibility = View.GONE
        mask.visibility = View.GONE
        check.isChecked = selectedList.contains(item)
        oval.visibility = View.GONE
        // 1-based selection order, empty when not selected
        oval.text = (selectedList.indexOf(item) + 1).toString().let { if (it.toInt() <= 0) "" else it }

        if (item.type == 3) {
            audioOperation.visibility = View.VISIBLE
            // Only the row whose adapter position equals playingPosition shows the pause icon.
            if (playingPosition == getItemPosition(item)) {
                audioOperation.setImageResource(R.drawable.media_picker_pause)
            } else {
                audioOperation.setImageResource(R.drawable.media_picker_play)
            }
        } else {
            audioOperation.visibility = View.GONE
        }

        // With preview on, a row tap opens the preview and selection moves to the oval or the
        // mask; without preview, the row tap itself selects.
        if (parameter.needPreview) {
            clayout.setOnClickListener {
                listener.onPreview(imageView, item)
            }
            if (parameter.showNum) {
                oval.visibility = View.VISIBLE
                oval.setOnClickListener {
                    // The mask and row handlers below apply the same rules: toggle off, add while
                    // under max, swap when max is 1, otherwise report the limit.
                    if (selectedList.contains(item)) {
                        val position = selectedList.indexOf(item)
                        selectedList.removeAt(position)
                        // Items after the removed one move up one place in selectedList, so their
                        // rows redraw with new numbers; with A, B, C selected and B removed, C
                        // goes from 3 to 2.
                        for (index in position until selectedList.size) {
                            notifyItemChanged(getItemPosition(selectedList[index]))
                        }
                        oval.text = ""
                    } else if (selectedList.size < parameter.max) {
                        selectedList.add(item)
                        oval.text = selectedList.size.toString()
                    } else if (parameter.max == 1) {
                        // This branch runs only when the list is already full, so with max 1
                        // exactly one old item sits at index 0, and its row is refreshed to drop
                        // its mark.
                        val position = getItemPosition(selectedList[0])
                        selectedList.clear()
                        selectedList.add(item)
                        notifyItemChanged(position)
                        oval.text = selectedList.size.toString()
                    } else {
                        listener.onMaxCountReached()
                    }
                }
            } else {
                check.visibility = View.VISIBLE
                mask.visibility = View.VISIBLE
                // The mask overlay takes the selection tap here, leaving the row tap for preview.
                mask.setOnClickListener {
                    if (selectedList.contains(item)) {
                        val position = selectedList.indexOf(item)
                        selectedList.removeAt(position)
                        for (index in position until selectedList.size) {
                            notifyItemChanged(getItemPosition(selectedList[index]))
                        }
                        check.isChecked = false
                    } else if (selectedList.size < parameter.max) {
                        selectedList.add(item)
                        check.isChecked = true
                    } else if (parameter.max == 1) {
                        val position = getItemPosition(selectedList[0])
                        selectedList.clear()
                        selectedList.add(item)
                        notifyItemChanged(position)
                        check.isChecked = true
                    } else {
                        listener.onMaxCountReached()
                    }
                }
            }
        } else {
            // Without preview, the oval or checkbox is only a display, and the row click below
            // handles selection and updates it.
            if (parameter.showNum) {
                oval.visibility = View.VISIBLE
            } else {
                check.visibility = View.VISIBLE
            }
            clayout.setOnClickListener {
                if (selectedList.contains(item)) {
                    val position = selectedList.indexOf(item)
                    selectedList.removeAt(position)
                    for (index in position until selectedList.size) {
                        notifyItemChanged(getItemPosition(selectedList[index]))
                    }
                    check.isChecked = false
                    oval.text = ""
                } else if (selectedList.size < parameter.max) {
                    selectedList.add(item)
                    check.isChecked = true
                    oval.text = selectedList.size.toString()
                } else if (parameter.max == 1) {
                    val position = getItemPosition(selectedList[0])
                    selectedList.clear()
                    selectedList.add(item)
                    notifyItemChanged(position)
                    check.isChecked = true
                    oval.text = selectedList.size.toString()
                } else {
                    listener.onMaxCountReached()
                }
            }
        }
    }

}
