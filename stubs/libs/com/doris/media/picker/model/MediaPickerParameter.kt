// Stand-in for the Doris media picker (com.doris.media.picker.model.MediaPickerParameter): what the
// picker offers (type 1 images) and how many items must / may be chosen.
package com.doris.media.picker.model

import com.doris.media.picker.R
import java.io.Serializable

class MediaPickerParameter : Serializable {
    var type = 1
    var min = 1
    var max = 1
    val pickerData = ArrayList<MediaModel>()
    val needPreview = false
    val showNum = false
    val isLight = false
    val audioIconColorRes = R.color.colorPrimary
    val numBorderColorRes = R.color.colorPrimary

    fun image() = apply { type = 1 }

    fun min(min: Int) = apply { this.min = min }

    fun max(max: Int) = apply { this.max = max }
}
