/*
 * Shows a list of CommonModel items in a popup window that drops down below an anchor view. The
 * list is bound to a RecyclerView while the popup is being constructed. A tap on an item goes to
 * the registered listener, then the popup closes. refreshSelectedItem marks a single item as
 * selected by changing the same list objects in place, then passing the list to the adapter again.
 * The width and background setters return the popup, so calls can be chained.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel

import app.module.base.common.databinding.CardBindingBase
import app.core.common.common.interceptor.BasePopupWindow
import app.ui.feature.common.adapter.CommonModelAdapter

class TimeSelPopupWindow(
    context: Context,
    private val listData: List<CommonModel>,
) : BasePopupWindow<CardBindingBase>(
    context
) {
    /**
     * Keep this property above the init block. Kotlin runs property initializers and init blocks
     * in source order, so a `= null` placed after initData would wipe out the adapter it created.
     */
    private var adapter: CommonModelAdapter? = null

    init {
        initData()
    }

    private var mListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(
            popupWindow: TimeSelPopupWindow?, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
        )
    }

    override fun getDarkViewId(): Int
        = mBinding.darkView.id

    private fun initData() {
        adapter = CommonModelAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // The listener is notified before dismiss(), so it runs while the popup is still showing.
        // With no listener set, a tap only closes the popup.
        adapter?.setOnItemClickListener { adapter1, v, position ->
            mListener?.onItemClick(this@TimeSelPopupWindow, adapter1, v, position)
            this@TimeSelPopupWindow.dismiss()
        }
        adapter?.setList(listData)
    }

    override fun initAnimStyle(context: Context) {
        super.initAnimStyle(context)
        // The same downward animation is applied again before every show in both showAsDropDown
        // overrides.
        setAnimStyleDown(
            context, mBinding.rootLayout
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.time_sel
    }

    override fun initView() {
        super.initView()

        setWrapScreen()
    }

    // 刷新所有选中情况
    fun refreshSelectedItem(selectedId: Int) {
        // If no id matches selectedId, every item ends up unselected. For ids 1, 2, 3 and
        // selectedId 2, only the second item gets isSelect = true.
        if (listData != null && listData.isNotEmpty()) {
            listData.forEach {
                it.isSelect = it.id == selectedId
            }
            adapter?.setList(listData)
        }
    }


    fun setItemClickListener(listener: com.dalnotec.xcsrfh.sdewt.dialog.TimeSelPopupWindow.ItemClickListener?) {
        mListener = listener
    }

    /** The clicked item, for callers that need no more. */
    fun setItemClickListener(listener: (CommonModel) -> Unit) = setItemClickListener(object : ItemClickListener {
        // position comes from the adapter, which was filled from this same listData, so the index
        // points at the item that was tapped.
        override fun onItemClick(popupWindow: TimeSelPopupWindow?, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) =
            listener(listData[position])
    })

    fun setPopupWindowBackground(resId: Int): TimeSelPopupWindow {
        // A resId of zero or less leaves the current background unchanged.
        if (resId > 0) {
            mBinding.rootLayout.setBackgroundResource(resId)
        }
        return this
    }

    /**
     * 设置显示的View的宽
     */
    fun setViewWidth(width: Int): TimeSelPopupWindow {
        // This replaces any existing layout params. Only the width is taken from the caller, and
        // the height is always WRAP_CONTENT.
        mBinding.rootLayout.setLayoutParams(
            LinearLayout.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return this
    }

    override fun showAsDropDown(anchor: View) {
        setAnimStyleDown(
            context, mBinding.rootLayout
        )
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        setAnimStyleDown(
            context, mBinding.rootLayout
        )
        super.showAsDropDown(anchor, xoff, yoff)
    }
}
