/*
 * Shows a drop-down popup that lists CommonModel items in a RecyclerView, with one item marked as
 * the current choice. The list is bound from init, so mBinding from BasePopupWindow must already
 * exist by then, and the starting choice comes from mSelPosition, which is also scrolled into
 * view. Tapping a row passes the window, adapter, view, model and position to the registered
 * ItemClickListener and then closes the popup. refreshSelectedItem changes the selection by id on
 * the same listData and binds it again, and the chainable setters return this so they can be used
 * before showing.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel

import app.module.base.common.databinding.ListBindingBase
import app.core.common.common.interceptor.BasePopupWindow
import app.ui.feature.common.adapter.CommonAdapter

class CSReportSelListPopupWindow(
    context: Context,
    private var mSelPosition: Int = 0,
    private val listData: List<CommonModel>
) : BasePopupWindow<ListBindingBase>(context) {

    private lateinit var mAdapter: CommonAdapter
    private var mListener: ItemClickListener? = null

    init {
        initData()
    }

    override fun getDarkViewId(): Int {
        return mBinding.viewDark.id
    }

    override fun getLayoutId(): Int {
        return 2131493185
    }

    override fun initAnimStyle(context: Context) {
        super.initAnimStyle(context)
        setAnimStyleDown(context, mBinding.rootLayout)
    }

    override fun initView() {
        super.initView()
        setNoScreen(300)
        val colorDrawable = ColorDrawable(context.resources.getColor(2131100006))
        setBackgroundDrawable(colorDrawable)
    }

    private fun initData() {
        mAdapter = CommonAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = mAdapter
        // mListener is read at tap time, so a listener set after construction still gets the taps,
        // and with no listener a tap only dismisses.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mListener?.onItemClick(this, adapter, view, mAdapter.getItem(position), position)
            dismiss()
        }
        mAdapter.setList(listData)
        mAdapter.updateCheckPosition(mSelPosition)
        // mSelPosition defaults to 0, so if none is given the first row is the starting choice and
        // the list opens at the top.
        mBinding.recyclerView.scrollToPosition(mSelPosition)
    }

    /**
     * This mutates the CommonModel objects in listData in place: each item whose id equals the
     * argument is selected, and every other item is cleared. If no id matches, nothing stays
     * selected. If ids repeat, every match is selected.
     */
    fun refreshSelectedItem(id: Int) {
        if (listData.isEmpty()) {
            return
        }
        listData.forEach {
            it.isSelect = it.id == id
        }
        mAdapter.setList(listData)
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        mListener = listener
    }


    interface ItemClickListener {
        fun onItemClick(
            csReportSelListPopupWindow: CSReportSelListPopupWindow, adapter: BaseQuickAdapter<*, *>,
            view: View, model: CommonModel, position: Int
        )
    }

    fun setPopupWindowBackground(resId: Int): CSReportSelListPopupWindow {
        // Only a positive resource id is applied, so passing 0 leaves the layout's own background
        // in place.
        if (resId > 0) {
            mBinding.rootLayout.setBackgroundResource(resId)
        }
        return this
    }

    fun setViewWidth(width: Int): CSReportSelListPopupWindow {
        // The given width is used as is and the height wraps the rows, which replaces any layout
        // params set on rootLayout before.
        mBinding.rootLayout.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        return this
    }

    /**
     * setAnimStyleDown is applied again before each drop-down show, in both overloads, and not
     * only once in initAnimStyle.
     */
    override fun showAsDropDown(anchor: View) {
        setAnimStyleDown(context, mBinding.rootLayout)
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        setAnimStyleDown(context, mBinding.rootLayout)
        super.showAsDropDown(anchor, xoff, yoff)
    }
}
