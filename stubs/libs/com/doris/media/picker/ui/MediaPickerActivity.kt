// Stand-in for the Doris media picker's screen (com.doris.media.picker.ui.MediaPickerActivity): a
// grid of the device's images (MediaStore, newest first) in the library's own MediaPickerAdapter,
// once read access is granted through the library's permission helper; "确定" returns the picked
// items when at least min are picked.
package com.doris.media.picker.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import briveRen.OVTxxDu105OVTxxDudf3u105.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.zCpmQJu102zCpmQJu36du102.briveRen.PermissionHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altezo.ui.list.adapter.MediaPickerAdapter
import com.altezo.ui.list.adapter.MediaPickerListener
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter

class MediaPickerActivity : Activity(), MediaPickerListener {
    private lateinit var parameter: MediaPickerParameter
    private lateinit var adapter: MediaPickerAdapter
    private val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
    else Manifest.permission.READ_EXTERNAL_STORAGE

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parameter = intent.getSerializableExtra(PARAMETER) as MediaPickerParameter
        adapter = MediaPickerAdapter(parameter, this)
        val sure = Button(this)
        sure.text = "确定"
        sure.setOnClickListener { confirm() }
        val recycler = RecyclerView(this)
        recycler.layoutManager = GridLayoutManager(this, 4)
        recycler.adapter = adapter
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(sure)
        root.addView(recycler, LinearLayout.LayoutParams(-1, 0, 1f))
        setContentView(root)
        PermissionHelper.request(this, "用于选择图片", object : PermissionHelper.PermissionCallback {
            override fun havePermission() = load()
            override fun noPermission() = Unit
        }, permission)
    }

    private fun load() {
        val list = ArrayList<MediaModel>()
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { c ->
            while (c.moveToNext()) list.add(MediaModel().apply {
                path = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                width = c.getInt(c.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH))
                height = c.getInt(c.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT))
                size = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                lastModifed = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)) * 1000
            })
        }
        adapter.setList(list)
    }

    private fun confirm() {
        if (adapter.selectedCount() < parameter.min) {
            Toast.makeText(this, "请至少选择${parameter.min}个", Toast.LENGTH_SHORT).show()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(RESULT, adapter.selectedData()))
        finish()
    }

    /** Preview is off (needPreview is false), so this is never called. */
    override fun onPreview(view: View, item: MediaModel) = Unit

    override fun onMaxCountReached() {
        Toast.makeText(this, "最多选择${parameter.max}个", Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val PARAMETER = "media_picker_parameter"
        const val RESULT = "media_picker_result"
    }
}
