/*
 * Opens the store page of a tool tapped in the tool list, after a global throttle check. It first
 * targets the item's channel market package with a market URI built from the item's package name.
 * If that launch throws, it falls back to viewing the item's download URL, and shows a short toast
 * if that also fails.
 */
package com.mirezo.core.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.adapter.base.quick.listener.OnItemChildClickListener
import com.dalnotec.xcsrfh.sdewt.entity.ToolModel
import app.bazi.module.module.common.util.ClickThrottle
import com.vellavex.app.main.user.mine.TimeSettingFragment

class ToolItemClickListener(private val toolAdapter: TimeSettingFragment.ToolAdapter, private val fragment: TimeSettingFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickThrottle.isThrottled()) return

        // The cast sits outside both try blocks, so a non-ToolModel item at this position throws
        // ClassCastException instead of reaching the fallback.
        val item = toolAdapter.getItem(position) as ToolModel
        val uri: Uri = Uri.parse("market://details?id=" + item.packageName)
        val marketIntent = Intent(Intent.ACTION_VIEW, uri)
        // Try the channel's app market first, then fall back to the download URL
        try {
            marketIntent.setPackage(item.channelPackageName)
            fragment.startActivity(marketIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.downloadUrl)))
            } catch (t: Exception) {
                Toast.makeText(fragment.requireActivity(), "打开失败，请联系客服", Toast.LENGTH_SHORT).show()
                t.printStackTrace()
            }
        }
    }
}
