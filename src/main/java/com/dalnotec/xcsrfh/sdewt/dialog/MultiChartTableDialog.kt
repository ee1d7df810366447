/*
 * Shows a bottom sheet that pages through four chart tables, one list per tab, with previous and
 * next links to move between them. selectPosition indexes both listTitle and listData.
 * refreshTitle clamps selectPosition, updates the three labels and hands the matching list to the
 * adapter. initView must run before any refreshTitle call because it creates the adapter and sets
 * maxIndex.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.MultiChartTableParentModel1
import com.dalnotec.xcsrfh.sdewt.view.MaxLimitRecyclerView
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.ui.feature.common.adapter.MultiChartTableAdapter
import app.bazi.module.module.common.util.singleClick

/***********************************************
 * 多维图表
 ***********************************************/

class MultiChartTableDialog(private val mContext: Context,
                            private var listBasic: List<MultiChartTableParentModel1> = ArrayList(),
                            private var listWuXing: List<MultiChartTableParentModel1> = ArrayList(),
                            private var listShenSha: List<MultiChartTableParentModel1> = ArrayList(),
                            private var listSiZhu: List<MultiChartTableParentModel1> = ArrayList(),
                            private var selectPosition: Int = 0
): BaseBottomSheetDialog(mContext) {

    override fun getContentViewId(): Int {
        return 2131493010
    }

    /**
     * Starts at 3 to match the four titles; initView recomputes it from listTitle.size, so it
     * stays the last valid index.
     */
    private var maxIndex = 3

    private val listTitle = arrayListOf(
        "基础合盘", "五行能量", "神煞合盘", "四柱"
    )

    /**
     * Holds the lists passed at construction, in the same order as listTitle; reassigning
     * listBasic and the other fields later would not change what this list holds.
     */
    private val listData = arrayListOf(
        listBasic,
        listWuXing,
        listShenSha,
        listSiZhu
    )

    private lateinit var mAdapter: MultiChartTableAdapter

    private fun initAdapter() {
        mAdapter = MultiChartTableAdapter()

        findViewById<MaxLimitRecyclerView>(R.id.rvTable).layoutManager = LinearLayoutManager(context)
        findViewById<MaxLimitRecyclerView>(R.id.rvTable).adapter = mAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTitle() {
        // Clamping means an out-of-range constructor selectPosition, such as 7, falls back to
        // index 3 instead of throwing on listTitle.
        if (selectPosition < 0) {
            selectPosition = 0
        }

        if (selectPosition > maxIndex) {
            selectPosition = maxIndex
        }
        findViewById<TextView>(R.id.tvTitle).text = listTitle[selectPosition]
        // At either end the link text is empty; for example, at index 0 only the next label shows,
        // as "下一个:五行能量".
        findViewById<TextView>(R.id.tvPrevious).text = if (selectPosition == 0) {
            ""
        } else {
            "上一个:${listTitle[selectPosition - 1]}"
        }
        findViewById<TextView>(R.id.tvNext).text = if (selectPosition == maxIndex) {
            ""
        } else {
            "下一个:${listTitle[selectPosition + 1]}"
        }
        // Passes the last row index of the chosen list and the tab index; an empty list gives -1
        // as the first value.
        mAdapter.setIndexes(listData[selectPosition].size - 1, selectPosition)

        mAdapter.setList((listData[selectPosition]))
    }

    override fun initView() {
        // ORs the underline and anti-alias flags into the existing paint flags, so other text
        // flags are kept.
        findViewById<TextView>(R.id.tvPrevious).paintFlags = findViewById<TextView>(R.id.tvPrevious).paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<TextView>(R.id.tvNext).paintFlags = findViewById<TextView>(R.id.tvNext).paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        maxIndex = listTitle.size - 1

        initAdapter()

        refreshTitle()


        findViewById<ImageView>(R.id.ivClose).singleClick { dismiss() }
        // 上一个
        findViewById<TextView>(R.id.tvPrevious).singleClick {
            // At the first tab a click does nothing visible, because refreshTitle is skipped and
            // the position stays clamped.
            if (selectPosition <= 0) {
                selectPosition = 0
            } else {
                selectPosition--
                refreshTitle()
            }
        }

        // 下一个
        findViewById<TextView>(R.id.tvNext).singleClick {
            // At the last tab a click does nothing visible, for the same reason.
            if (selectPosition >= maxIndex) {
                selectPosition = maxIndex
            } else {
                selectPosition++
                refreshTitle()
            }
        }
    }
}
