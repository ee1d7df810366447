/*
 * Binds one picker grid cell per media item: it loads the cover or clears it for audio, shows the
 * duration for types 2 and 3, and sets the play or pause icon from playingPosition. Selection
 * lives in the inherited selectedList, whose order gives each item its number; click handlers edit
 * that list, then refresh only the rows whose state changed. parameter picks the mode: with
 * needPreview the cover opens a preview and a separate badge or mask toggles selection, otherwise
 * tapping the cover toggles it.
 */
package com.altezo.ui.list.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.R
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import androidx.core.content.ContextCompat

class MediaPickerAdapter : BaseMediaPickerAdapter {

    constructor(
        parameter: MediaPickerParameter,
        listener: MediaPickerListener
    ) : super(parameter, listener, R.layout.media_picker_item)


    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        val position = getItemPosition(item)

        val coverImg = holder.getView<QMUIRadiusImageView2>(R.id.mediaPicker_cover)
        // Type 3 (audio) loads no picture: the old load is cancelled and the cover cleared. It gets a
        // colour filter, and the default colorPrimary leaves the cover untinted.
        coverImg.clearColorFilter()
        if (item.type == 3) {   // 音频
            Glide.with(context).clear(coverImg)
            if (parameter.audioIconColorRes != R.color.colorPrimary)
                coverImg.setColorFilter(ContextCompat.getColor(context, parameter.audioIconColorRes))
        } else {
            Glide.with(context)
                .load(item.path)
                .into(coverImg)
        }
        // Types 2 and 3 show durationTransform; every other type gets an empty string, so a
        // recycled cell drops an earlier duration.
        if (item.type == 2 || item.type == 3)
            holder.setText(R.id.mediaPicker_duration, item.durationTransform)
        else
            holder.setText(R.id.mediaPicker_duration, "")

        val checkBox = holder.getView<CheckBox>(R.id.mediaPicker_check)
        val checkMask = holder.getView<View>(R.id.mediaPicker_check_mask)
        val num = holder.getView<TextView>(R.id.mediaPicker_num)
        val numOval = holder.getView<TextView>(R.id.mediaPicker_num_oval)
        val audioOp = holder.getView<ImageView>(R.id.mediaPicker_audio_op)

        // Cells are recycled, so each selection view is hidden here and the branches below show
        // only the ones the current mode uses.
        checkBox.visibility = View.GONE
        checkMask.visibility = View.GONE
        checkBox.isChecked = selectedList.contains(item)

        num.visibility = View.GONE
        numOval.visibility = View.GONE

        // idx is the item's place in selection order, shown 1-based: the first pick has idx 0 and
        // shows "1", and an unselected item shows nothing.
        val idx = selectedList.indexOf(item)
        num.text = if (idx < 0) "" else "${idx + 1}"
        numOval.text = if (idx < 0) "" else "${idx + 1}"
        // The badge border is redrawn as a 1 dp stroke in numBorderColorRes; this cast needs the
        // layout to give num a GradientDrawable background.
        val numBackground = num.background as GradientDrawable
        numBackground.setStroke(
            QMUIDisplayHelper.dp2px(context, 1),
            ContextCompat.getColor(context, parameter.numBorderColorRes)
        )
        num.background = numBackground

        // Only audio cells show the play control; the one at playingPosition shows pause, and the
        // base setter refreshes both old and new rows when it changes.
        if (item.type == 3) {
            audioOp.visibility = View.VISIBLE
            if (playingPosition == position)
                audioOp.setImageResource(R.drawable.media_picker_pause)
            else
                audioOp.setImageResource(R.drawable.media_picker_play)
        } else {
            audioOp.visibility = View.GONE
        }

        // With preview on, the cover tap goes to listener.onPreview, so selection moves to numOval
        // when numbers are shown and to the check mask otherwise.
        if (parameter.needPreview) {
            coverImg.setOnClickListener { listener.onPreview(coverImg, item) }
            if (parameter.showNum) {
                numOval.visibility = View.VISIBLE
                numOval.setOnClickListener {
                    if (this.selectedList.contains(item)) {    // 已被选中，移除
                        val index = selectedList.indexOf(item)
                        this.selectedList.removeAt(index)
                        // Removing an item shifts the later ones down one place, so only their
                        // rows are rebound: with [A, B, C] and B removed, C is refreshed and now
                        // shows 2.
                        for (i in index until selectedList.size)
                            notifyItemChanged(getItemPosition(selectedList[i]))
                        numOval.text = ""
                    } else if (selectedList.size < parameter.max) {   // 小于最大可选择数，加入
                        selectedList.add(item)
                        // The tapped cell's text is set directly rather than rebinding it; after
                        // an add, the list size equals the new item's number.
                        numOval.text = selectedList.size.toString()
                    } else if (parameter.max == 1) { // 已达到最大可选择数，如果最大可选择数为1，替换，否则提示
                        // With max 1 a new pick replaces the old one, and the old row is rebound
                        // so its number or check disappears.
                        val oldPosition = getItemPosition(selectedList[0])
                        selectedList.clear()
                        selectedList.add(item)
                        notifyItemChanged(oldPosition)
                        numOval.text = selectedList.size.toString()
                    } else {
                        listener.onMaxCountReached()
                    }
                }
            } else {
                checkBox.visibility = View.VISIBLE
                checkMask.visibility = View.VISIBLE
                checkMask.setOnClickListener {
                    if (this.selectedList.contains(item)) {    // 已被选中，移除
                        val index = selectedList.indexOf(item)
                        this.selectedList.removeAt(index)
                        for (i in index until selectedList.size)
                            notifyItemChanged(getItemPosition(selectedList[i]))
                        checkBox.isChecked = false
                    } else if (selectedList.size < parameter.max) {   // 小于最大可选择数，加入
                        selectedList.add(item)
                        checkBox.isChecked = true
                    } else if (parameter.max == 1) { // 已达到最大可选择数，如果最大可选择数为1，替换，否则提示
                        val oldPosition = getItemPosition(selectedList[0])
                        selectedList.clear()
                        selectedList.add(item)
                        notifyItemChanged(oldPosition)
                        checkBox.isChecked = true
                    } else {
                        listener.onMaxCountReached()
                    }
                }
            }
        } else {
            // Without preview, the number badge appears only on selected items, and the checkbox
            // is shown when numbers are off; tapping the cover below toggles selection.
            if (parameter.showNum) {
                if (this.selectedList.contains(item)) {
                    num.visibility = View.VISIBLE
                } else {
                    num.visibility = View.GONE
                }
            } else {
                checkBox.visibility = View.VISIBLE
            }
            // Same rules as the two handlers above, but it also shows or hides num itself, since
            // num starts hidden for unselected items.
            coverImg.setOnClickListener {
                if (this.selectedList.contains(item)) { // 已被选中，移除
                    val index = selectedList.indexOf(item)
                    this.selectedList.removeAt(index)
                    for (i in index until selectedList.size)
                        notifyItemChanged(getItemPosition(selectedList[i]))
                    checkBox.isChecked = false
                    num.visibility = View.GONE
                } else if (selectedList.size < parameter.max) {   // 小于最大可选择数，加入
                    selectedList.add(item)
                    checkBox.isChecked = true
                    num.text = selectedList.size.toString()
                    if (parameter.showNum) {
                        num.visibility = View.VISIBLE
                    }
                } else if (parameter.max == 1) { // 已达到最大可选择数，如果最大可选择数为1，替换，否则提示
                    val oldPosition = getItemPosition(selectedList[0])
                    selectedList.clear()
                    selectedList.add(item)
                    notifyItemChanged(oldPosition)
                    checkBox.isChecked = true
                    num.text = selectedList.size.toString()
                    if (parameter.showNum) {
                        num.visibility = View.VISIBLE
                    }
                } else {
                    listener.onMaxCountReached()
                }
            }
        }
    }

}
