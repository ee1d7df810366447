// Stand-in for the Doris media picker (com.doris.media.picker.result.contract.MediaPickerContract):
// opens the picker screen with a MediaPickerParameter and returns what was picked.
package com.doris.media.picker.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.ui.MediaPickerActivity

class MediaPickerContract : ActivityResultContract<MediaPickerParameter, MediaPickerContract.Result>() {
    /** isPicker: the user confirmed a choice; data: the chosen media in pick order. */
    class Result(val isPicker: Boolean, val data: ArrayList<MediaModel>)

    override fun createIntent(context: Context, input: MediaPickerParameter) =
        Intent(context, MediaPickerActivity::class.java).putExtra(MediaPickerActivity.PARAMETER, input)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val data = intent?.getSerializableExtra(MediaPickerActivity.RESULT) as ArrayList<MediaModel>?
        return Result(resultCode == Activity.RESULT_OK && data != null, data ?: ArrayList())
    }
}
