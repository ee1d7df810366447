// Stand-in for the Doris media picker (com.doris.media.picker.model.MediaModel): one media file
// (type 1 image, 2 video, 3 audio). Two models are equal when they name the same path.
package com.doris.media.picker.model

import java.io.Serializable

class MediaModel : Serializable {
    var name = ""
    var path = ""
    var type = 1
    var width = 0
    var height = 0
    var size = 0L
    var duration = 0L
    var lastModifed = 0L

    val sizeTransform: String
        get() = if (size < 1024 * 1024) "${size / 1024}KB" else String.format("%.1fMB", size / 1048576.0)

    val durationTransform: String
        get() = String.format("%02d:%02d", duration / 60000, duration / 1000 % 60)

    override fun equals(other: Any?) = other is MediaModel && other.path == path

    override fun hashCode() = path.hashCode()
}
