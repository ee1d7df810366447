/*
 * Holds the state shared by the media picker's grid adapters: the picker parameters, the callback
 * listener, the ordered list of chosen items and the row playing audio. Subclasses supply the row
 * layout, then read and change selectedList while binding rows.
 */
package com.altezo.ui.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter

import com.chad.library.adapter.base.module.LoadMoreModule

abstract class BaseMediaPickerAdapter : BaseQuickAdapter<MediaModel, BaseViewHolder>, LoadMoreModule {
    val parameter: MediaPickerParameter
    val listener: MediaPickerListener
    /**
     * Starts as a copy of parameter.pickerData; list order is selection order, which subclasses
     * show as 1-based numbers.
     */
    val selectedList = ArrayList<MediaModel>()
    var playingPosition: Int = -1
        set(value) {
            if (value == field)
                return
            val old = field
            field = value
            // 刷新原播放项和新播放项
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    constructor(
        parameter: MediaPickerParameter,
        listener: MediaPickerListener,
        layoutResId: Int
    ) : super(layoutResId) {
        this.parameter = parameter
        this.listener = listener
        selectedList.addAll(parameter.pickerData)
    }

    fun selectedData(): ArrayList<MediaModel> = selectedList

    fun currentPlayingPosition(): Int = playingPosition

    fun selectedCount() = selectedList.size

}
