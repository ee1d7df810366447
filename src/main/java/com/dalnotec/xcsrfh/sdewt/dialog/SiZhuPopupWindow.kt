/*
 * Shows a dropdown popup with a four-column grid of the given strings and passes each tapped cell,
 * together with the popup itself, to an optional ItemClickListener. The init block fills the grid
 * once from listData after the base constructor has run, so mBinding must already be usable at
 * that point. The base class calls initView and initAnimStyle, and both showAsDropDown overloads
 * reapply the downward animation before showing. The close icon dismisses the popup and the
 * underlined subtitle opens a search screen; each is guarded by a per-view click timestamp.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.SearchSizhuKRurgdActivity
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration

import app.ui.feature.common.adapter.TextAdapter
import app.module.base.common.databinding.ContentBindingBase
import app.core.common.common.interceptor.BasePopupWindow
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class SiZhuPopupWindow(context: Context, private val listData: List<String>) : BasePopupWindow<ContentBindingBase>(context) {

    /**
     * May stay null or be set after construction, because the adapter's click handler reads it
     * only when a cell is tapped.
     */
    private var mListener: ItemClickListener? = null
    private var mAdapter: TextAdapter? = null


    init {
        initData()
    }

    private fun initData() {
        mAdapter = TextAdapter()
        // The span count of 4 must match the first argument of GridSpaceItemDecoration; for
        // example, 9 items give rows of 4, 4 and 1.
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(4, 10, 10))
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.setList(listData)
        // The popup is passed along with the adapter, view and position so the receiver can
        // dismiss it or read the tapped item.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mListener?.onItemClick(this@SiZhuPopupWindow, adapter, view, position)
        }
    }


    override fun initAnimStyle(context: Context) {
        super.initAnimStyle(context)
        // The base setup runs first, and then the downward style is applied to the root layout.
        setAnimStyleDown(context, mBinding.rootLayout)
    }

    override fun initView() {
        super.initView()
        // The OR adds the underline and anti-alias flags and keeps any flags already set.
        mBinding.subtitleText.paintFlags =
            mBinding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        val closeView = mBinding.closeView
        closeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(closeView) > 400L || closeView is Checkable) {
                // The time is recorded only for accepted clicks, so ignored taps do not push the
                // window forward.
                setLastClickTime(closeView, currentTimeMillis)
                dismiss()
            }
        }
        val subtitleView = mBinding.subtitleText
        subtitleView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(subtitleView) > 400L || subtitleView is Checkable) {
                setLastClickTime(subtitleView, currentTimeMillis)
                // The activity starts from the popup's context, and the popup is not dismissed
                // here.
                context.startActivity(Intent(context, SearchSizhuKRurgdActivity::class.java))
            }
        }
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        mListener = listener
    }

    /**
     * Returns this so calls can be chained; a zero or negative id leaves the current background as
     * it is.
     */
    fun setPopupWindowBackground(backgroundRes: Int): SiZhuPopupWindow {
        if (backgroundRes > 0) {
            mBinding.rootLayout.setBackgroundResource(backgroundRes)
        }
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_siyin
    }

    /**
     * The animation is reapplied on every show, not only during setup.
     */
    override fun showAsDropDown(anchor: View) {
        setAnimStyleDown(context, mBinding.rootLayout)
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xOff: Int, yOff: Int) {
        setAnimStyleDown(context, mBinding.rootLayout)
        super.showAsDropDown(anchor, xOff, yOff)
    }


    interface ItemClickListener {
        fun onItemClick(
            popupWindow: SiZhuPopupWindow,
            adapter: BaseQuickAdapter<*, *>,
            convertView: View,
            position: Int
        )
    }
}
