/*
 * Shows one chart screen. It reads its inputs from the launching Intent, fetches a QimenResp with
 * RxHttp and binds the result to header text, eight stem and branch cells, status fields, a 3x3
 * grid, a twelve-view ring and a list of nested clockwise charts. There are two request paths:
 * with no zixuanCode it sends a form built from matter, solarTime, saveMode, zixuanFlag and
 * zixuanMethod; with a code it sends only that code and hides the previous and next buttons. All
 * four response callbacks end in bindCaseData, passing null on failure so the header and status
 * views fall back to placeholders. solarTime and saveMode can be changed through setters, and
 * reloadData sends the request again with the current values.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.feature.common.adapter.DunjiaAdapter
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.TextColorPicker
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.dialog.GongWayDesDialog
import com.dalnotec.xcsrfh.sdewt.entity.ClockModel
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaDesModel
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaVosModel
import com.dalnotec.xcsrfh.sdewt.entity.QimenModel
import com.dalnotec.xcsrfh.sdewt.entity.QimenResp
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.dalnotec.xcsrfh.sdewt.view.VerticalTextView
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

class QmYpActivity : AdActivity() {
    /**
     * Sent as the case name and shown as the header name when no model is bound; init replaces a
     * missing or empty extra with the current time in milliseconds as decimal digits.
     */
    private var matter = ""
    /**
     * Raw solarTime extra; it is copied into solarTime once and is not changed afterwards, while
     * solarTime can be replaced through setSolarTime.
     */
    private var solarTimeArg = ""
    /**
     * Sent as "save"; when it is 1, a successful load on the code-less path also posts a refresh
     * event.
     */
    private var saveMode = 0
    private var solarTime = ""
    /**
     * Sent as 1 or 0 on the code-less path; defaults to true when the extra is absent.
     */
    private var zixuanFlag = true
    private var zixuanMethod = ""
    /**
     * A non-empty value selects the code-based request path in loadData and hides the previous and
     * next buttons.
     */
    private var zixuanCode = ""
    private val defaultHint = ""
    private val emptyTitle = ""
    /**
     * Assigned in initRecyclerViews; every bind path touches it, so it must be set before any
     * request completes.
     */
    lateinit var mAdapter: DunjiaAdapter
    private lateinit var clockwiseAdapter: ClockwiseAdapter

    override fun getLayoutId(): Int = 2131492940

    /**
     * The order matters: the Intent fields must be read before loadData builds its form, and the
     * adapters must exist before a response can reach bindCaseData.
     */
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("")
        val leftBtn = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        leftBtn.setOnClickListener(FinishClickListener(leftBtn, 400L, this))

        matter = intent.getStringExtra("matter").orEmpty()
        if (matter.isEmpty()) {
            matter = "" + System.currentTimeMillis()
        }
        solarTimeArg = intent.getStringExtra("solarTime").orEmpty()
        // An absent extra yields 0, so no refresh event is posted after loading.
        saveMode = intent.getIntExtra("save", 0)
        solarTime = solarTimeArg
        zixuanFlag = intent.getBooleanExtra("zixuanFlag", true)
        zixuanMethod = intent.getStringExtra("zixuanMethod").orEmpty()
        zixuanCode = intent.getStringExtra("zixuanCode").orEmpty()

        initRecyclerViews()
        bindClickListeners()
        updateVipVisibility()
        loadData()
    }

    private fun initRecyclerViews() {
        mAdapter = DunjiaAdapter()
        clockwiseAdapter = ClockwiseAdapter()
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        // Positions reported here come from mAdapter itself, so onDunjiaItemClick can look the
        // item up in the same adapter.
        mAdapter.setOnItemClickListener { adapter, view, position -> onDunjiaItemClick(adapter, view, position) }
        findViewById<RecyclerView>(R.id.yx_list).adapter = clockwiseAdapter
    }

    private fun onDunjiaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // the centre cell of the 3x3 grid has no description
        if (position == 4) {
            return
        }
        // Non-VIP users never see the description; the VIP center opens only when the feature
        // switch is on, and otherwise the tap is silently ignored.
        if (!UserSessionManager.getInstance().isVip()) {
            if (FuncSwitchUtils.isShowVellaVexPdf()) {
                showVipDialog()
            }
            return
        }
        val item = mAdapter.getItem(position)
        val details: List<DunjiaDesModel>? = item.details
        // Palaces with a null or empty details list open no dialog.
        if (details.isNullOrEmpty()) {
            return
        }
        // The dialog title is chosen by the palace's gongId, with a separate fallback for any id
        // outside 1 to 9.
        val title = when (item.gongId) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            7 -> ""
            8 -> ""
            9 -> ""
            else -> ""
        }
        GongWayDesDialog(mContext, title, details).show()
    }

    private fun bindClickListeners() {
        val rumuText = findViewById<TextView>(R.id.rumu_tv)
        rumuText.setOnClickListener(QmYpActivityClickListener5(rumuText, 400L, this))
        val jixingText = findViewById<TextView>(R.id.jixing_tv)
        jixingText.setOnClickListener(QmYpActivityClickListener3(jixingText, 400L, this))
        val mengpoText = findViewById<TextView>(R.id.mengpo_tv)
        mengpoText.setOnClickListener(LoginGuardClickListener(mengpoText, 400L, this))
        val lastText = findViewById<QMUIAlphaTextView>(R.id.btn_last)
        lastText.setOnClickListener(QmYpActivityClickListener1(lastText, 400L, this))
        val nextText = findViewById<QMUIAlphaTextView>(R.id.btn_next)
        nextText.setOnClickListener(QmYpActivityClickListener2(nextText, 400L, this))
        val csText = findViewById<QMUIAlphaTextView>(R.id.btn_cs_status)
        csText.setOnClickListener(QmYpActivityClickListener6(csText, 400L, this))
        // Each lookup is widened to TextView? so an id missing from the layout becomes null;
        // filterNotNull then drops it, and the listener may get fewer than twelve views.
        val tdStatusViews = arrayListOf(
            findViewById<TextView>(R.id.yueJTv1) as TextView?,
            findViewById<TextView>(R.id.yueJTv2) as TextView?,
            findViewById<TextView>(R.id.yueJTv3) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv4) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv5) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv6) as TextView?,
            findViewById<TextView>(R.id.yueJTv7) as TextView?,
            findViewById<TextView>(R.id.yueJTv8) as TextView?,
            findViewById<TextView>(R.id.yueJTv9) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv10) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv11) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv12) as TextView?
        )
        val tdStatusText = findViewById<QMUIAlphaTextView>(R.id.btn_td_status)
        tdStatusText.setOnClickListener(QmYpActivityClickListener4(tdStatusText, 400L, this, ArrayList(tdStatusViews.filterNotNull())))
        val yxText = findViewById<QMUIAlphaTextView>(R.id.btn_yx_status)
        yxText.setOnClickListener(StatusToggleClickListener(yxText, 400L, this))
    }

    private fun loadData() {
        // Each of the four callbacks dismisses this dialog, so it closes on success and on error
        // alike.
        showLoadingDialog("")
        if (TextUtils.isEmpty(zixuanCode)) {
            val request = RxHttp.postForm("")
            request.add("appid", "")
            request.add("userId", UserSessionManager.getInstance().getUserId())
            request.add("caseName", matter)
            request.add("solarTime", solarTime)
            request.add("", "0")
            request.add("save", saveMode)
            request.add("", if (zixuanFlag) 1 else 0)
            request.add("", zixuanMethod)
            // The body is parsed into QimenResp, and RxLife.toMain delivers the result on the main
            // thread, tied to this activity's lifecycle.
            request.asClass(QimenResp::class.java)
                .to(RxLife.toMain(this))
                .subscribe(
                    Consumer<QimenResp> { response -> onDetailSuccess(response) },
                    Consumer<Throwable> { throwable -> onFetchFailed(throwable) }
                )
        } else {
            // On the code path both step buttons are hidden, so their listeners cannot be
            // triggered for a chart loaded by code.
            findViewById<QMUIAlphaTextView>(R.id.btn_next).visibility = View.GONE
            findViewById<QMUIAlphaTextView>(R.id.btn_last).visibility = View.GONE
            val request = RxHttp.postForm("")
            request.add("appid", "")
            request.add("userId", UserSessionManager.getInstance().getUserId())
            // Only the user id and the code are sent on this path; matter, solarTime and the flags
            // are not included.
            request.add("", zixuanCode)
            request.asClass(QimenResp::class.java)
                .to(RxLife.toMain(this))
                .subscribe(
                    Consumer<QimenResp> { response -> onDetailLoaded(response) },
                    Consumer<Throwable> { throwable -> onLoadFailed(throwable) }
                )
        }
    }

    private fun onDetailLoaded(response: QimenResp) {
        dismissLoadingDialog()
        // Success needs both code 200 and a non-null obj; a 200 response with no obj is handled
        // like any other failure.
        if (response.code == 200 && response.obj != null) {
            FuncSwitchUtils.countFuncUse("")
            bindCaseData(response.obj)
        } else {
            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
            bindCaseData(null)
        }
    }

    private fun onDetailSuccess(response: QimenResp) {
        dismissLoadingDialog()
        if (response.code == 200 && response.obj != null) {
            FuncSwitchUtils.countFuncUse("")
            bindCaseData(response.obj)
            // Only the code-less path posts the refresh event, and only after the views are bound
            // and only when saveMode is 1.
            if (saveMode == 1) {
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_TO_YINP_REFRESH))
            }
        } else {
            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
            bindCaseData(null)
        }
    }

    /**
     * Network or parse errors take the same route as a failed response code: a timed dialog, then
     * placeholders.
     */
    private fun onLoadFailed(throwable: Throwable) {
        dismissLoadingDialog()
        showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
        bindCaseData(null)
    }

    private fun onFetchFailed(throwable: Throwable) {
        dismissLoadingDialog()
        showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
        bindCaseData(null)
    }

    private fun bindCaseData(qimenModel: QimenModel?) {
        // With a null model the header shows matter, which may be the millisecond string that init
        // generated.
        findViewById<TextView>(R.id.tv_name).text = qimenModel?.caseName ?: matter
        findViewById<TextView>(R.id.tv_way).text = qimenModel?.paiType ?: "--"
        findViewById<TextView>(R.id.tv_time).text = qimenModel?.solarTime.toString()

        // orEmpty turns a missing model or baZi into "", which sends bindBaZiCell down its
        // placeholder branch.
        val tianGanYearValue = qimenModel?.baZi?.tianGanYear.orEmpty()
        bindBaZiCell(tianGanYearValue, findViewById<TextView>(R.id.tvTianGanYear), findViewById<ImageView>(R.id.ivTianGanWuXingYear))
        val tianGanMonthValue = qimenModel?.baZi?.tianGanMonth.orEmpty()
        bindBaZiCell(tianGanMonthValue, findViewById<TextView>(R.id.tvTianGanMonth), findViewById<ImageView>(R.id.ivTianGanWuXingMonth))
        val tianGanDayValue = qimenModel?.baZi?.tianGanDay.orEmpty()
        bindBaZiCell(tianGanDayValue, findViewById<TextView>(R.id.tvTianGanDay), findViewById<ImageView>(R.id.ivTianGanWuXingDay))
        val tianGanHourValue = qimenModel?.baZi?.tianGanHour.orEmpty()
        bindBaZiCell(tianGanHourValue, findViewById<TextView>(R.id.tvTianGanHour), findViewById<ImageView>(R.id.ivTianGanWuXingHour))
        val diZhiYearValue = qimenModel?.baZi?.diZhiYear.orEmpty()
        bindBaZiCell(diZhiYearValue, findViewById<TextView>(R.id.tvDiZhiYear), findViewById<ImageView>(R.id.ivDiZhiWuXingYear))
        val diZhiMonthValue = qimenModel?.baZi?.diZhiMonth.orEmpty()
        bindBaZiCell(diZhiMonthValue, findViewById<TextView>(R.id.tvDiZhiMonth), findViewById<ImageView>(R.id.ivDiZhiWuXingMonth))
        val diZhiDayValue = qimenModel?.baZi?.diZhiDay.orEmpty()
        bindBaZiCell(diZhiDayValue, findViewById<TextView>(R.id.tvDiZhiDay), findViewById<ImageView>(R.id.ivDiZhiWuXingDay))
        val diZhiHourValue = qimenModel?.baZi?.diZhiHour.orEmpty()
        bindBaZiCell(diZhiHourValue, findViewById<TextView>(R.id.tvDiZhiHour), findViewById<ImageView>(R.id.ivDiZhiWuXingHour))

        // Status fields show "--" when the model or the field is missing.
        findViewById<TextView>(R.id.tvKongWangYear).text = qimenModel?.baZi?.xunKongYear ?: "--"
        findViewById<TextView>(R.id.tvKongWangMonth).text = qimenModel?.baZi?.xunKongMonth ?: "--"
        findViewById<TextView>(R.id.tvKongWangDay).text = qimenModel?.baZi?.xunKongDay ?: "--"
        findViewById<TextView>(R.id.tvKongWangHour).text = qimenModel?.baZi?.xunKongHour ?: "--"
        findViewById<TextView>(R.id.tvJieQi).text = qimenModel?.jieqi ?: "--"
        findViewById<TextView>(R.id.tvXunShou).text = qimenModel?.dunJiaData?.xunShou ?: "--"
        findViewById<TextView>(R.id.tvJuShu).text = qimenModel?.dunJiaData?.juShu ?: "--"
        findViewById<TextView>(R.id.tvZhiFu).text = qimenModel?.dunJiaData?.zhiFu ?: "--"
        findViewById<TextView>(R.id.tvZhiShi).text = qimenModel?.dunJiaData?.zhiShi ?: "--"
        // Unlike the fields above, maXing falls back to an empty string rather than "--".
        findViewById<TextView>(R.id.tvMaXing).text = qimenModel?.dunJiaData?.maXing ?: ""

        val dunJiaVos = qimenModel?.dunJiaData?.dunJiaVos
        // A null or empty palace list hides the grid and clears the adapter, so no stale palaces
        // stay clickable.
        if (dunJiaVos.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
            mAdapter.setNewInstance(null)
        } else {
            findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
            // The grid's mode and its zhiFu and zhiShi values are set before setNewInstance, so
            // the new items are drawn with the current values; isYang defaults to 0.
            mAdapter.setMode(qimenModel?.dunJiaData?.isYang ?: 0)
            mAdapter.zhiFu(qimenModel?.dunJiaData?.zhiFu ?: "")
            mAdapter.zhiShi = qimenModel?.dunJiaData?.zhiShi ?: ""
            mAdapter.setNewInstance(qimenModel?.dunJiaData?.dunJiaVos)
        }

        // The ring, outer stems and clockwise list are only written when a model exists, so after
        // a failed reload they keep whatever they showed before.
        qimenModel?.let {
            fillYueJiangViews(it)
            val vos = it.dunJiaData?.dunJiaVos
            if (!vos.isNullOrEmpty()) {
                // index 4 is the centre palace, which has no outer stem view
                val waiGanViews = arrayListOf(
                    findViewById<VerticalTextView>(R.id.wGanTv0) as TextView?,
                    findViewById<TextView>(R.id.wGanTv1) as TextView?,
                    findViewById<VerticalTextView>(R.id.wGanTv2) as TextView?,
                    findViewById<VerticalTextView>(R.id.wGanTv3) as TextView?,
                    null,
                    findViewById<VerticalTextView>(R.id.wGanTv5) as TextView?,
                    findViewById<VerticalTextView>(R.id.wGanTv6) as TextView?,
                    findViewById<TextView>(R.id.wGanTv7) as TextView?,
                    findViewById<VerticalTextView>(R.id.wGanTv8) as TextView?
                )
                // dunJiaData cannot be null here, because dunJiaVos was just found non-empty.
                fillWaiGanViews(it.dunJiaData!!.dunJiaVos, waiGanViews)
            }
            bindClockwiseList(it)
        }
    }

    /**
     * Text colour and icon are both looked up from the value itself through TextColorPicker; an
     * empty value shows "-" in normal weight with a fixed colour and hides the icon.
     */
    private fun bindBaZiCell(value: String, textView: TextView, iconView: ImageView) {
        if (value.isNotEmpty()) {
            textView.text = value
            textView.setTextColor(ContextCompat.getColor(mContext, TextColorPicker.getColorRes(value)))
            textView.setTypeface(MainActivity.getBoldTypeface(), Typeface.BOLD)
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(TextColorPicker.getDrawableRes(value))
        } else {
            textView.text = "-"
            textView.setTextColor(ContextCompat.getColor(mContext, 2131099704))
            textView.setTypeface(MainActivity.getBoldTypeface(), Typeface.NORMAL)
            iconView.setImageDrawable(null)
            iconView.visibility = View.GONE
        }
    }

    /**
     * The list is passed on as is, and a null clockwiseList clears the adapter.
     */
    fun bindClockwiseList(qimenModel: QimenModel) {
        clockwiseAdapter.setNewInstance(qimenModel.dunJiaData?.clockwiseList)
    }

    /**
     * The mapping is by position: entry i goes to view i, null slots are skipped, and dunJiaVos
     * must have no more entries than anGanViews or the lookup throws. With nine views and index 4
     * null, the fifth entry is never shown.
     */
    fun fillWaiGanViews(dunJiaVos: List<DunjiaVosModel>, anGanViews: ArrayList<TextView?>) {
        var index = 0
        for (item in dunJiaVos) {
            // waiGan is parsed as HTML, so markup in it is rendered rather than shown as text.
            if (anGanViews[index] != null) anGanViews[index]!!.text = Html.fromHtml(item.waiGan)
            index++
        }
    }

    private fun fillYueJiangViews(qimenModel: QimenModel) {
        val vos = qimenModel.dunJiaData?.dunJiaVos
        val sequence = qimenModel.dunJiaData?.yueJiangSequence
        // The ring is left untouched unless the sequence has exactly twelve entries, one per view.
        if (sequence.isNullOrEmpty() || sequence.size != 12) {
            return
        }
        val first = sequence[0]
        val second = sequence[1]
        val last = sequence[sequence.size - 1]
        // Comparing the first palace with the second and with the last selects which of the three
        // offset tables below applies.
        val firstId = first.gongId
        val secondId = second.gongId
        val lastId = last.gongId

        val views = arrayListOf(
            findViewById<TextView>(R.id.yueJTv1) as TextView?,
            findViewById<TextView>(R.id.yueJTv2) as TextView?,
            findViewById<TextView>(R.id.yueJTv3) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv4) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv5) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv6) as TextView?,
            findViewById<TextView>(R.id.yueJTv7) as TextView?,
            findViewById<TextView>(R.id.yueJTv8) as TextView?,
            findViewById<TextView>(R.id.yueJTv9) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv10) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv11) as TextView?,
            findViewById<VerticalTextView>(R.id.yueJTv12) as TextView?
        )

        // offset of the first sequence entry in the ring of views, from the palace it falls in
        val startIndex = when {
            firstId == secondId -> {
                // The table is keyed by where the first palace sits in the palace list;
                // indexOfFirst returns -1 when no palace matches, which falls to the else branch
                // and gives offset 0. vos must be non-null here.
                val index = vos!!.indexOfFirst { it.gongId == firstId }
                when (index) { 0 -> 11; 2 -> 2; 6 -> 8; 8 -> 5; else -> 0; }
            }
            firstId == lastId -> {
                val index = vos!!.indexOfFirst { it.gongId == firstId }
                when (index) { 0 -> 0; 2 -> 3; 6 -> 9; 8 -> 5; else -> 0; }
            }
            else -> {
                val index = vos!!.indexOfFirst { it.gongId == firstId }
                when (index) { 1 -> 1; 5 -> 4; 7 -> 7; 3 -> 10; else -> 0; }
            }
        }

        var sequenceIndex = 0
        while (sequenceIndex < sequence.size) {
            // For example, when the first two entries share a palace found at list index 6, the
            // offset is 8: entry 0 goes to view 8, entry 3 goes to view (3+8)%12 = 11, and entry 4
            // wraps to view 0.
            val index = (sequenceIndex + startIndex) % views.size
            val tongGan = sequence[sequenceIndex].result
            // Each result must be non-empty, because last() throws on an empty string; its final
            // character is coloured and the rest keeps the default colour.
            val gan = tongGan.last()
            val majian = tongGan.dropLast(1)
            val spanBuilder = SpanUtils()
                .append(majian)
                .append(gan.toString())
                .setForegroundColor(Color.parseColor("#D71110"))
            // All twelve ring views must exist in the layout, because a null slot throws here.
            views[index]!!.text = spanBuilder.create()
            sequenceIndex++
        }
    }

    /**
     * Binds each clockwise entry as its own row: a title, a nested 3x3 grid with a fresh
     * DunjiaAdapter, and outer-stem views filled with the same positional rule as the main chart.
     */
    inner class ClockwiseAdapter : BaseQuickAdapter<ClockModel, BaseViewHolder>(2131493138) {
        override fun convert(holder: BaseViewHolder, item: ClockModel) {
            // Marking the holder non-recyclable keeps it out of the reuse pool, so a fresh holder
            // is created for each position instead of rebinding an old one.
            holder.setIsRecyclable(false)
            // The top separator is hidden only for the first row.
            if (holder.absoluteAdapterPosition == 0) holder.setGone(R.id.v_top, true) else holder.setVisible(R.id.v_top, true)
            holder.setText(R.id.tv_title, item.title)
            val adapter = DunjiaAdapter()
            holder.getView<RecyclerView>(R.id.rv_list).apply {
                layoutManager = GridLayoutManager(this@ClockwiseAdapter.context, 3, GridLayoutManager.VERTICAL, false)
                this.adapter = adapter
            }
            adapter.setNewInstance(item.vos)
            val anGanViews = arrayListOf(
                holder.getView<TextView>(R.id.wGanTv0) as TextView?,
                holder.getView<TextView>(R.id.wGanTv1) as TextView?,
                holder.getView<TextView>(R.id.wGanTv2) as TextView?,
                holder.getView<TextView>(R.id.wGanTv3) as TextView?,
                null,
                holder.getView<TextView>(R.id.wGanTv5) as TextView?,
                holder.getView<TextView>(R.id.wGanTv6) as TextView?,
                holder.getView<TextView>(R.id.wGanTv7) as TextView?,
                holder.getView<TextView>(R.id.wGanTv8) as TextView?
            )
            // item.vos must have at most nine entries, or the view lookup in fillWaiGanViews
            // throws.
            fillWaiGanViews(item.vos, anGanViews)
        }
    }

    private fun updateVipVisibility() {
        // The sections show when either the feature switch is on or the user is a VIP; this runs
        // only from init, so a change in VIP status while the screen is open is not reflected.
        if (FuncSwitchUtils.isShowVellaVexPdf() || UserSessionManager.getInstance().isVip()) {
            findViewById<LinearLayout>(R.id.vip_fun_ll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.base_info_ll).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.status_ll).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.vip_fun_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.base_info_ll).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.status_ll).visibility = View.GONE
        }
    }

    fun showVipDialog() = VipCenterActivity.start(this)

    fun openVipDialog() = showVipDialog()

    fun getSolarTime() = solarTime

    /**
     * This only updates the field; the new time is used on the next loadData or reloadData.
     */
    fun setSolarTime(time: String) {
        solarTime = time
    }

    fun getDateTitle() = "1924-01-02 00:00"

    fun getEmptyTitle() = "2099-12-31 23:59"

    /**
     * This only updates the field; it affects the "save" value sent and the refresh event on the
     * next code-less load.
     */
    fun setSaveMode(mode: Int) {
        saveMode = mode
    }

    /**
     * This reuses the path chosen by zixuanCode, so a screen opened by code keeps reloading by
     * code.
     */
    fun reloadData() = loadData()

    companion object Launcher {
        fun openVipDialog(activity: QmYpActivity) = activity.openVipDialog()

        // Returns the activity itself, typed as Context.
        fun getContext2(activity: QmYpActivity): Context = activity

        // No zixuanCode is ever put here, so screens opened this way always take the code-less
        // request path.
        fun start(context: Context, matter: String, solarTime: String, zixuanMethod: String, saveFlag: Int, zixuanChuFlag: Boolean) {
            val intent = Intent(context, QmYpActivity::class.java)
            intent.putExtra("matter", matter)
            intent.putExtra("solarTime", solarTime)
            intent.putExtra("zixuanFlag", zixuanChuFlag)
            intent.putExtra("zixuanMethod", zixuanMethod)
            intent.putExtra("save", saveFlag)
            context.startActivity(intent)
        }

        fun startWithData(context: Context, zixuanCode: String) {
            // Only the code is supplied, so the other fields take their defaults: matter becomes
            // the time string, zixuanFlag is true and saveMode is 0.
            context.startActivity<QmYpActivity>("zixuanCode" to zixuanCode)
        }
    }
}
