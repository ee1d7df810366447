/*
 * Callbacks a picker adapter raises for a preview tap and a refused selection.
 */
package com.altezo.ui.list.adapter

import android.view.View

import com.doris.media.picker.model.MediaModel

interface MediaPickerListener {
    fun onPreview(view: View, item: MediaModel)
    fun onMaxCountReached()
}
