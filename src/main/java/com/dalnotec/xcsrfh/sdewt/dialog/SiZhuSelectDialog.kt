/*
 * Lets the user build four pillars (year, month, day, hour), each a stem plus a branch, then asks
 * the server for dates that match and hands the chosen date back to a listener. initView wires the
 * buttons and the three adapters: the pillar grid, the stem/branch picker and the date results
 * list. Tapping a pillar cell selects that pillar and fills the picker. Choosing a stem switches
 * the picker to branches of matching parity, and choosing a branch moves on to the next pillar's
 * stem. The state they share is mBaziDesc and the pillar adapter's baseCheckPosition and
 * isTianGanSelected, which setUnknown and the picker read to decide what to show.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuDateModel
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuDateResp
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuSelectModel

import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.ui.feature.common.adapter.SiZhuSelectAdapter
import app.ui.feature.common.adapter.SiZhuDateAdapter
import app.ui.feature.common.adapter.TextAdapter
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import rxhttp.wrapper.param.RxHttp

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SiZhuSelectDialog(private val mContext: Context) : BaseBottomSheetDialog(mContext) {

    /**
     * These three lateinit adapters are assigned only in initView, so any click handler or
     * getDateOnSiZhu call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterSiZhu: SiZhuSelectAdapter
    private lateinit var mAdapterBaZi: TextAdapter
    private lateinit var mAdapterDate: SiZhuDateAdapter
    /**
     * Holds the last joined pillar string; it is set in initAdapter and again on each query, and
     * the date click sends it to the listener.
     */
    private var mBaziDesc = ""

    /**
     * Replaced by a new dialog on each showLoadingC, so hideLoading only dismisses the most recent
     * one.
     */
    private var loadingDialog: QMUITipDialog? = null

    /**
     * 十天干数据
     */
    private val listTianGan = arrayListOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")

    /**
     * 阳地支数据
     */
    private val listDiZhi1 = arrayListOf("子", "寅", "辰", "午", "申", "戌")

    /**
     * 阴地支数据
     */
    private val listDiZhi2 = arrayListOf("丑", "卯", "巳", "未", "酉", "亥")

    /**
     * Joins the pillars in adapter order, separated by single spaces with no trailing space; a
     * pillar whose stem or branch is "未知" becomes "时辰未知". For example, the defaults give "甲子 乙亥 丙辰
     * 戊子", which getDateOnSiZhu splits back by position.
     */
    private fun getBaZiDesc(): String {
        val tempSb = StringBuilder()
        for ((position, modelTemp) in mAdapterSiZhu.data.withIndex()) {
            val model = modelTemp as SiZhuSelectModel
            if (model.tianGanValue != "未知" && model.diZhinValue != "未知") {
                tempSb.append(model.tianGanValue)
                tempSb.append(model.diZhinValue)
            } else {
                tempSb.append("时辰未知")
            }
            if (position < mAdapterSiZhu.data.size - 1) {
                tempSb.append(" ")
            }
        }
        return tempSb.toString()
    }

    /**
     * 获取具体干支的列表数据
     * @param isTianGan 是否是天干
     * @param position 已选的天干
     * @return List<String>
     */
    private fun getBaZiList(position: String, isTianGan: Boolean): List<String> {
        // 天干
        if (isTianGan) {
            // The position argument is ignored for stems, so stem mode gets the full ten stems.
            return setUnknown(listTianGan)
        }
        //地支根据已选的天干判断其阴阳
        for ((index, str) in listTianGan.withIndex()) {
            // 那么其对应的十二地支的奇数地支即是阳地支
            if ((position == str) && (index % 2 == 0)) {
                // Even index, for example 丙 at 2, gives listDiZhi1.
                return setUnknown(listDiZhi1)
            }
            // 那么其对应的十二地支的偶数地支即是阴地支
            if ((position == str) && (index % 2 != 0)) {
                // Odd index, for example 乙 at 1, gives listDiZhi2.
                return setUnknown(listDiZhi2)
            }
        }
        // Reached when position matches no stem, such as "未知", so branch mode falls back to
        // listDiZhi1.
        return setUnknown(listDiZhi1)
    }

    fun getDateOnSiZhu() {
        showLoadingC("正在查询")
        mBaziDesc = getBaZiDesc()
        // The four parts map to indexes 0 to 3 below, which holds because the pillar list has four
        // entries.
        val siZhu = mBaziDesc.split(" ")
        RxHttp.postForm("api/baZi/getDateOnSiZhu").apply {
            add("appid", "YOUR_APP_ID")
            add("baZiYear", siZhu[0])
            add("baZiMonth", siZhu[1])
            add("baZiDay", siZhu[2])
            // An unknown hour becomes "时辰未知", which is stripped here so the hour field is sent
            // empty.
            add("baZiHour", siZhu[3].replace("时辰未知",""))
        }
            .asClass(SiZhuDateResp::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // The results panel is shown only when code is 200 and at least one date came
                // back; otherwise it is hidden and a toast explains.
                if(it.code == 200 && it.obj.isNotEmpty()){
                    findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.VISIBLE
                    mAdapterDate.setList(it.obj)
                }else{
                    findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.GONE
                    val toast = Toast.makeText(context,"查找范围内无该八字数据。", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }, {
                // On a network or parse error the loading dialog is closed and the panel is
                // hidden, so results from an earlier search are not left on screen.
                hideLoading()
                findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.GONE
                val toast = Toast.makeText(context,"查找范围内无该八字数据", Toast.LENGTH_SHORT)
                toast.show()
            })
    }

    /**
     * 隐藏Loading Dialog
     */
    private fun hideLoading() {
        // Guards the first call, made before any loading dialog exists.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 初始化Adapter，添加监听，设置默认数据
     */
    private fun initAdapter() {
        mAdapterSiZhu = SiZhuSelectAdapter().apply {
            findViewById<RecyclerView>(R.id.rvSiZhu).layoutManager = GridLayoutManager(this@SiZhuSelectDialog.context, 4)
            findViewById<RecyclerView>(R.id.rvSiZhu).addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    10,
                    30
                )
            )
            findViewById<RecyclerView>(R.id.rvSiZhu).adapter = this
            // The stem cell and the branch cell of each pillar both route through the listener
            // below.
            addChildClickViewIds(R.id.rbMsgCheck, R.id.rbMsgCheckAlone)
            // updateCheckPosition must run first because setUnknown reads baseCheckPosition; this
            // way, tapping the hour pillar gives a list that includes "未知".
            setOnItemChildClickListener { _, view, position ->
                updateCheckPosition(position)
                val model: SiZhuSelectModel = getItem(position) as SiZhuSelectModel
                when (view.id) {
                    // 天干
                    R.id.rbMsgCheck -> {
                        isTianGanSelected = true
                        mAdapterBaZi.setList(getBaZiList(model.tianGanValue, true))
                    }
                    // 地支
                    R.id.rbMsgCheckAlone -> {
                        // The branch list uses this pillar's current stem for parity.
                        isTianGanSelected = false
                        mAdapterBaZi.setList(getBaZiList(model.tianGanValue, false))
                    }
                }
            }
        }
        // Default pillars shown before any choice is made; the fourth entry is the hour pillar
        // that setUnknown tests for with 3.
        val listYear = arrayListOf(
            SiZhuSelectModel("年柱", "甲", "子"),
            SiZhuSelectModel("月柱", "乙", "亥"),
            SiZhuSelectModel("日柱", "丙", "辰"),
            SiZhuSelectModel("时柱", "戊", "子"),
        )

        mAdapterSiZhu.setList(listYear)
        //初始化baziDesc
        mBaziDesc = getBaZiDesc()
    }

    /**
     * 初始化选干支
     */
    private fun initBaZiAdapter() {
        mAdapterBaZi = TextAdapter().apply {
            findViewById<RecyclerView>(R.id.rvSiZhuBaZi).layoutManager = GridLayoutManager(this@SiZhuSelectDialog.context, 5)
            findViewById<RecyclerView>(R.id.rvSiZhuBaZi).addItemDecoration(
                GridSpaceItemDecoration(
                    5,
                    10,
                    20
                )
            )
            findViewById<RecyclerView>(R.id.rvSiZhuBaZi).adapter = this
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) as String
                val model: SiZhuSelectModel = mAdapterSiZhu.checkData() as SiZhuSelectModel
                // In stem mode, the chosen stem is stored and the picker switches to the branches
                // that match its parity.
                if (mAdapterSiZhu.isTianGanSelected) {
                    model.tianGanValue = item
                    mAdapterSiZhu.isTianGanSelected = false
                    // 当前选择天干后,地支数据根据点选的天干动态变换
                    mAdapterBaZi.setList(getBaZiList(model.tianGanValue, false))
                } else { // 选择支之后
                    // In branch mode, a choice on any pillar but the last advances to the next
                    // pillar's stems. After a branch on the day pillar, for example, the position
                    // becomes 3 and the stem list gains "未知".
                    model.diZhinValue = item
                    // 如果满了 就刷新最新的支 否则就继续下一轮天干
                    if (mAdapterSiZhu.baseCheckPosition < mAdapterSiZhu.data.size - 1) {
                        mAdapterSiZhu.updateCheckPosition(mAdapterSiZhu.baseCheckPosition + 1)
                        mAdapterSiZhu.isTianGanSelected = true
                        // 选择支之后 切换到下一柱的天干
                        mAdapterBaZi.setList(getBaZiList(model.tianGanValue, true))
                    } else {
                        // On the last pillar the selection stays in branch mode and only that cell
                        // is redrawn.
                        mAdapterSiZhu.notifyItemChanged(mAdapterSiZhu.baseCheckPosition)
                    }
                }
                // Any change to a pillar hides results that no longer match it.
                findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.GONE
            }
        }
        // The first list is set without setUnknown, so it has no "未知" entry at start.
        mAdapterBaZi.setList(listTianGan)
    }

    private fun initSiZhuDateAdapter() {
        mAdapterDate = SiZhuDateAdapter().apply {
            findViewById<RecyclerView>(R.id.rvSiZhuDate).layoutManager = LinearLayoutManager(this@SiZhuSelectDialog.context)
            findViewById<RecyclerView>(R.id.rvSiZhuDate).adapter = this
            setOnItemClickListener { _, _, position ->
                val model = getItem(position) as SiZhuDateModel
                // An empty pillar string blocks the selection with a toast and keeps the dialog
                // open.
                if(mBaziDesc.isEmpty()){
                    val toast = Toast.makeText(this@SiZhuSelectDialog.context,"请选择四柱信息", Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnItemClickListener
                }
                // Sends the chosen date and the joined pillar string; with no listener set the
                // dialog still closes.
                mListener?.onDateSelect(model.formatDate,mBaziDesc)
                dismiss()
            }
        }
    }

    /**
     * 设置未知的数据
     */
    private fun setUnknown(listData: MutableList<String>): List<String> {
        // 如果是选择时，就添加时为未知
        if (mAdapterSiZhu.baseCheckPosition == 3) {
            // Remove then add keeps exactly one "未知", at the end. This edits the field list itself
            // and returns that same instance.
            listData.remove("未知")
            listData.add("未知")
        } else {
            listData.remove("未知")
        }
        return listData
    }

    private fun showLoadingC(msg: String) {
        loadingDialog = null
        loadingDialog = QMUITipDialog.Builder(context).apply {
            setIconType(1)
            setTipWord(msg)
        }.create()
        loadingDialog?.show()
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_sizhu_select
    }

    /**
     *  初始化布局和事件
     */
    override fun initView() {
        findViewById<TextView>(R.id.tvCancel).apply {
            setOnClickListener {
                var curClickTime = System.currentTimeMillis()
                // Clicks less than 400 ms after the last accepted one are ignored unless the view
                // is Checkable. For example, two taps 300 ms apart run the handler once.
                if (((curClickTime - ClickTimeUtils.getLastClickTime(this)) > 400 || this is Checkable)) {
                    ClickTimeUtils.setLastClickTime(this, curClickTime)
                    mListener?.onClickCancel()
                    dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tvOk).apply {
            setOnClickListener {
                var curClickTime = System.currentTimeMillis()
                if (((curClickTime - ClickTimeUtils.getLastClickTime(this)) > 400 || this is Checkable)) {
                    ClickTimeUtils.setLastClickTime(this, curClickTime)
                    // Unlike cancel, OK keeps the dialog open so the results list can be shown.
                    getDateOnSiZhu()
                }
            }
        }

        // All three adapters are created here, and none of the handlers above is usable until this
        // runs.
        initAdapter()
        initBaZiAdapter()
        initSiZhuDateAdapter()
    }

    var mListener: IOnDateSelectListener? = null

    fun setOnDateSelectListener(listener: IOnDateSelectListener) {
        this.mListener = listener
    }

    interface IOnDateSelectListener {
        /**
         * The empty default lets implementers override only onDateSelect.
         */
        fun onClickCancel() {}

        fun onDateSelect(date: String, siZhu: String)
    }
}
