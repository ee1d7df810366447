/*
 * Shows a modal dialog at three quarters of the display width with a four-column grid of VIP
 * feature images and two buttons. Each button calls the matching listener method and then
 * dismisses. The grid is filled only when FuncSwitchUtils.isShowFunc() returns true; otherwise it
 * stays empty.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import app.ui.feature.common.adapter.ImageListAdapter

class BuyExitTipsDialog(context: Context, private var mListener: VipTipListener?) :
    Dialog(context, R.style.BaseDialog) {

    /**
     * doBuy has an empty default body, so an implementer only has to supply doClose.
     */
    interface VipTipListener {
        fun doBuy() {}
        fun doClose()
    }

    companion object {
        fun showVipDialog(context: Context, listener: VipTipListener?) {
            BuyExitTipsDialog(context, listener).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_buy_exit_tip)
        setWidth()
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches are both disabled, so only the two buttons close the
        // dialog.
        setCancelable(false)
        initEvent()

    }


    private fun initEvent() {
        initVipContentAdapter()
        findViewById<ImageView>(R.id.ivBuy).setOnClickListener {
            // The listener is called before dismiss; with a null listener the button still closes
            // the dialog.
            mListener?.doBuy()
            dismiss()
        }
        findViewById<TextView>(R.id.tvClose).setOnClickListener {

            mListener?.doClose()
            dismiss()
        }


    }

    private fun initVipContentAdapter() {
        val mVipContentAdapter = ImageListAdapter()
        val mVipContentLayoutManager = GridLayoutManager(context, 4)
        with(findViewById<RecyclerView>(R.id.rvVipContent))
        {
            addItemDecoration(GridSpaceItemDecoration(4, 12, 5))
            layoutManager = mVipContentLayoutManager
            adapter = mVipContentAdapter
        }
        val list = mutableListOf<Int>()
        if (FuncSwitchUtils.isShowFunc()) {
            list.add(R.mipmap.ic_vip_read)
            list.add(R.mipmap.ic_vip_no_separation)
            list.add(R.mipmap.ic_vip_no_ad)
            list.add(R.mipmap.ic_vip_vertical_screen_reading)
        }
        // setList runs even when the list is empty, leaving the grid with no items.
        mVipContentAdapter.setList(list)
    }

    /**
     * 适配屏幕宽度
     */
    private fun setWidth() {
        val display = window?.windowManager?.defaultDisplay
        val lp = window?.attributes
        val point = Point()
        display?.getSize(point)
        // On a display 1080 px wide this gives 810 px; if the window is null, nothing changes.
        lp?.width = (point.x * 0.75).toInt()
        window?.attributes = lp
    }
}
