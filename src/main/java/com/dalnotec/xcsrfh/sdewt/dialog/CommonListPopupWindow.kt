/*
 * Shows a vertical list of CommonModel items in a popup built on BasePopupWindow. Construction
 * runs initData, which puts a CommonModelAdapter holding the given list into the binding's
 * RecyclerView, so the rows exist before any show call. A tapped row goes to the optional
 * ItemClickListener, and the popup then dismisses. Both showAsDropDown overloads reapply the
 * downward animation style before showing.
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
import com.dalnotec.xcsrfh.sdewt.entity.ListItemDecoration
import app.module.base.common.databinding.SectionBindingBase
import app.core.common.common.interceptor.BasePopupWindow
import app.ui.feature.common.adapter.CommonModelAdapter

/**
 * - @Description:单一的竖向列表弹窗
 *
 */
class CommonListPopupWindow(context:Context, private val listData:List<CommonModel>) : BasePopupWindow<SectionBindingBase>(context) {
    override fun getLayoutId(): Int {
        return R.layout.constraint_list_binding
    }

    /**
     * These are declared above the init block on purpose. Kotlin runs property initializers and
     * init blocks in source order, so moving them below init would reset adapter and mListener to
     * null after initData had set them.
     */
    private var adapter:CommonModelAdapter ?= null
    private var mListener : ItemClickListener ?= null
    init {
        initData()
    }


    override fun initAnimStyle(context: Context) {
        super.initAnimStyle(context)
        setAnimStyleDown(context,mBinding.rootLayout)
    }

    /**
     * Replaces the root layout params with a fixed width and wrap-content height, and returns this
     * so calls can be chained.
     */
    public fun setViewWidth(width:Int):CommonListPopupWindow{
        val param = LinearLayout.LayoutParams(
            width,ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding.rootLayout.layoutParams=param
        return this
    }

    override fun getDarkViewId(): Int {
        return mBinding.darkView.id
    }
    override fun initView() {
        super.initView()

    }
    private fun initData(){
        adapter = CommonModelAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(ListItemDecoration(context))
        mBinding.recyclerView.adapter = adapter
        // The listener is optional, but every tap dismisses the popup either way.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (mListener != null) {
                mListener!!.onItemClick(this@CommonListPopupWindow, adapter, view, position)
            }
            dismiss()
        }
        adapter?.setList(listData)
    }

    /**
     * Marks each item whose id equals the given id and clears all the others, then resubmits the
     * same list. For example, ids 1, 2, 3 with id 2 leave only the second item selected. An id
     * that matches nothing clears every flag, and an empty list is left alone.
     */
    fun refreshSelectedItem(id:Int){
        if(listData!=null&&listData.isNotEmpty())
        {
            listData.forEach {
                it.isSelect = it.id==id
            }
            adapter?.setList(listData)
        }
    }

    public fun setItemClickListener(listener:ItemClickListener?){
        mListener = listener
    }

    fun setPopupWindowBackground(resId: Int): CommonListPopupWindow {
        if (resId > 0) {
            mBinding.rootLayout.setBackgroundResource(resId)
        }
        return this
    }


    override fun showAsDropDown(anchor: View) {
        setAnimStyleDown(context,mBinding.rootLayout)
        super.showAsDropDown(anchor)

    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        setAnimStyleDown(context,mBinding.rootLayout)
        super.showAsDropDown(anchor, xoff, yoff)
    }

  interface ItemClickListener{
      fun onItemClick(window:CommonListPopupWindow,adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
  }

}
