/*
 * Shows a bottom sheet of actions for one ComposingStickCaseModel and forwards each chosen action
 * to the single OnFuncListener set through setOnFuncListener. Text actions (rename, delete, remove
 * from group, close) are wired in initView with per-view click throttling. The remaining actions
 * are icons in a four-column grid whose items are image resource ids, and the id of the tapped
 * item picks which listener method runs. The listener is read at click time, so it may be set
 * after construction but must be set before a click for that action to be reported.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Activity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCaseModel
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils

import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.ui.feature.common.adapter.CheckableAdapter
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.setLastClickTime

/**
 * 功能管理弹窗
 */
class CaseFuncDialog(private val mContext: Activity, private val bean: ComposingStickCaseModel) :
    BaseBottomSheetDialog(mContext) {

    /**
     * Null until setOnFuncListener is called; every callback goes through ?. so with no listener
     * an action is silently dropped, though the dismiss calls still run.
     */
    private var mListener: OnFuncListener? = null

    override fun getContentViewId(): Int {
        return 2131492982
    }

    override fun initView() {
        // Each click handler ignores clicks within 400 ms of the previous one (unless the view is Checkable)
        val tvEditName = findViewById<TextView>(R.id.tvEditName)
        tvEditName.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvEditName.getLastClickTime() > 400L || tvEditName is Checkable) {
                tvEditName.setLastClickTime(currentTimeMillis)
                // The rename dialog is shown and this sheet dismissed right away; the new name
                // reaches the listener only when EditNameDialog later invokes its callback.
                EditNameDialog(context) {
                    mListener?.onEditName(bean.id,it)
                }.show()
                dismiss()
            }
        }
        val tvDelete = findViewById<TextView>(R.id.tvDelete)
        tvDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvDelete.getLastClickTime() > 400L || tvDelete is Checkable) {
                tvDelete.setLastClickTime(currentTimeMillis)
                // Deletion needs confirmation: only the right-hand button's doRightEvent reports
                // onDelete, so declining the tip dialog reports nothing.
                CommonTipsDialog.showDialog(mContext, content = "删除后不可恢复，是否确认删除?", imgRes = 2131231126,
                    btn2 = "确认删除", btn2Color = 2131100008,
                    mListener = object : CommonTipsDialog.TipListener {
                    override fun doRightEvent(dialog: CommonTipsDialog) {
                        mListener?.onDelete(bean.id,bean.caseName)
                        dismiss()
                    }
                })
            }
        }

        val tvRemoveGroup = findViewById<TextView>(R.id.tvRemoveGroup)
        tvRemoveGroup.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvRemoveGroup.getLastClickTime() > 400L || tvRemoveGroup is Checkable) {
                tvRemoveGroup.setLastClickTime(currentTimeMillis)
                // Unlike rename and the grid actions other than the description edit, this leaves
                // the sheet open; onRemoveGroup has an empty default body, so implementers may
                // ignore it.
                mListener?.onRemoveGroup(bean.id,bean.caseName,bean.groupId)
            }
        }

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivClose.getLastClickTime() > 400L || ivClose is Checkable) {
                ivClose.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }

        // The first two entries are always present and the other two depend on FuncSwitchUtils
        // flags, so the grid shows two to four icons in the order added; with both flags true all
        // four fill one row of the four-column layout.
        val mList = ArrayList<Int>()
        mList.add(2131624039)
        mList.add(2131624042)
        if (FuncSwitchUtils.isHaveVellaVexReport()) mList.add(2131624043)
        if(FuncSwitchUtils.isShowVellaVexPdf()) mList.add(2131624041)
        val mAdapter = MyAdapter()
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(context,4,GridLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(GridSpaceItemDecoration(4,0,50))
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.icon)
        // This grid uses the shared ClickThrottle check rather than the per-view timestamps used
        // by the text actions.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.icon -> {
                    // getItem returns the stored int itself, so it is matched against the same
                    // constants added to mList; an unmatched value does nothing.
                    when(mAdapter.getItem(position)) {
                        2131624039 -> {//编辑说明
                            // A null remark is passed in as an empty string; the sheet stays open,
                            // and the edited remark is written into bean before onDesc so the
                            // listener receives the updated model.
                            ComposingDescInputDialog(mContext,bean.id,bean.caseName,bean.caseRemark ?: ""){
                                bean.caseRemark = it
                                mListener?.onDesc(bean)
                            }.show()
                        }
                        2131624041 -> {//下载
                            dismiss()
                            mListener?.onDownload(bean)
                        }
                        2131624042 -> {//短丝
                            dismiss()
                            mListener?.onDuanShi(bean)
                        }
                        2131624043 -> {//报告
                            dismiss()
                            mListener?.onReport(bean)
                        }
                    }
                }
            }
        }
        // The list is handed to the adapter only after the click listener is attached.
        mAdapter.setNewInstance(mList)
    }

    class MyAdapter: CheckableAdapter<Int>(2131493104) {
        /**
         * The item int is used directly as the icon's image resource.
         */
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getView<ImageView>(R.id.icon).setImageResource(item)
        }
    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    fun setOnFuncListener(listener: OnFuncListener) {
        mListener = listener
    }

    /**
     * Rename, delete and remove-group callbacks receive only the id, name or group id, while the
     * grid actions receive the whole model.
     */
    interface OnFuncListener {
        //修改名称
        fun onEditName(id:Long, name:String)
        //删除
        fun onDelete(id:Long, name: String)
        //编辑说明
        fun onDesc(bean:ComposingStickCaseModel)
        //下载
        fun onDownload(bean: ComposingStickCaseModel)
        //短丝
        fun onDuanShi(bean: ComposingStickCaseModel)
        //报告
        fun onReport(bean:ComposingStickCaseModel)
        //移出分组
        fun onRemoveGroup(id:Long, name: String,groupId:Long) {}
    }
}
