/*
 * A bottom sheet lists seven report types, and the chosen one's id is handed to a listener when
 * the user asks to generate. Tapping a list item updates the tvSelectType label and mCurrentId,
 * but only when the adapter's updateCheckPosition returns true. The generate button passes
 * mCurrentId as a string to the OnFuncListener, if one is set, and then dismisses. The close and
 * cancel buttons only dismiss. Each button ignores a tap that comes within 400 ms of the last
 * accepted tap on that view.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.ui.feature.common.adapter.CommonAdapter
import app.bazi.module.module.common.util.lastClickTime

/**
 * @Description：报告类型选择
 */
class CSReportTypeDialog(private val mContext: Context) : BaseBottomSheetDialog(mContext) {

    private var mListener: OnFuncListener? = null
    private lateinit var mAdapter: CommonAdapter

    /**
     * Starts at 0, so generating without tapping any item reports "0", the id of the first entry.
     */
    private var mCurrentId = 0

    override fun initView() {
        initAdapter()

        val tvGenerateReport = findViewById<TextView>(R.id.tvGenerateReport)
        tvGenerateReport.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 400ms 内的重复点击不处理
            if (currentTimeMillis - tvGenerateReport.lastClickTime > 400L || tvGenerateReport is Checkable) {
                // The time is stored before the listener runs. A tap at 1000 ms followed by one at
                // 1300 ms is dropped, because the gap is 300 ms, which is not over 400.
                tvGenerateReport.lastClickTime = currentTimeMillis
                val l = mListener
                if (l != null) {
                    // The int id is sent as a decimal string, so choosing id 5 gives "5".
                    l.onGenerate(mCurrentId.toString())
                }
                // Dismiss runs even when no listener is registered.
                dismiss()
            }
        }

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivClose.lastClickTime > 400L || ivClose is Checkable) {
                ivClose.lastClickTime = currentTimeMillis
                dismiss()
            }
        }

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvCancel.lastClickTime > 400L || tvCancel is Checkable) {
                tvCancel.lastClickTime = currentTimeMillis
                dismiss()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.cs_dialog_report_type_choice
    }

    private fun initAdapter() {
        val datas = arrayListOf(
            CommonModel(0, "总盘"),
            CommonModel(1, "财运"),
            CommonModel(2, "爱情"),
            CommonModel(3, "亲情"),
            CommonModel(4, "父母"),
            CommonModel(5, "事业"),
            CommonModel(6, "婚姻")
        )
        mAdapter = CommonAdapter()
        findViewById<RecyclerView>(R.id.rvReportType).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvReportType).adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.updateCheckPosition(position)) {
                findViewById<TextView>(R.id.tvSelectType).text =
                    mAdapter.getItem(position).title
                mCurrentId = mAdapter.getItem(position).id
            }
        }
        mAdapter.setList(datas)
    }

    fun setOnFuncListener(listener: CSReportTypeDialog.OnFuncListener) {
        mListener = listener
    }

    interface OnFuncListener {
        /**
         * Receives the selected CommonModel id as a string.
         */
        fun onGenerate(id: String)
    }
}
