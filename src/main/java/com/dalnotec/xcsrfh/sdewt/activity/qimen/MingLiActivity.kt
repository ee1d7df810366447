/*
 * Shows a computed chart screen. It reads its launch extras, then posts either those inputs or a
 * stored case id to the server, and fills several areas from the returned QimenModel: a base-info
 * panel, eight pillar cells, a nine-cell grid, a twelve-slot ring of labels and a list of
 * clockwise grids. Below these, a five-level drill-down runs from the yun list to years, then the
 * month list, the day list and the hour list; each click clears the levels under it and requests
 * the next one. daYunList is shared between the year response and the day request, because it
 * keeps the boundary entry that the month list drops. init must create the adapters before
 * loadMingLi runs, and companion helpers give outside click listeners access to the activity's
 * state.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.feature.common.adapter.DunjiaAdapter
import app.calendar.ui.ui.EventBus.adapter.QiMenDaYunYearAdapter
import app.calendar.ui.ui.EventBus.adapter.DaYunDayAdapter
import app.calendar.ui.ui.EventBus.adapter.DaYunHourAdapter
import app.calendar.ui.ui.EventBus.adapter.DaYunLunarDayAdapter
import app.calendar.ui.ui.EventBus.adapter.QiMenLiuNianAdapter
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.DateUtils
import app.core.base.common.utils.TextColorPicker
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.dialog.GongWayDesDialog
import com.dalnotec.xcsrfh.sdewt.entity.ClockModel
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataModel
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataResp
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaVosModel
import com.dalnotec.xcsrfh.sdewt.entity.MingLiResp
import com.dalnotec.xcsrfh.sdewt.entity.QiMenDaYunYearModel
import com.dalnotec.xcsrfh.sdewt.entity.QimenModel
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.rxjava.rxlife.RxLife
import java.util.ArrayList
import kotlin.Pair
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

/**
 * Screen host built on AdActivity, from which it takes mContext and the loading and timed dialog
 * helpers; getLayoutId and init are its entry points.
 */
class MingLiActivity : AdActivity() {

    /**
     * Sent as caseName, and shown as the name when the response has none; init makes sure it is
     * never empty.
     */
    private var matter = ""
    private var solarTimeOrig = ""
    /**
     * Clock time of the chart that loadMingLi sends. The tempSolarTime setter can change it later,
     * so it may differ from the launch value kept in solarTimeOrig.
     */
    var solarTimeText = ""
    /**
     * Read from the "flag" extra (true when absent) and sent as 1 or 0 in a new-chart request.
     */
    private var flag = true
    private var zixuanMethod = ""
    private var region = ""
    /**
     * Sent with a new-chart request; the tempSolarTime setter shifts it by the same whole hours as
     * solarTimeText, but only when it is non-empty.
     */
    private var apparentSolarTime = ""
    /**
     * When non-empty, loadMingLi fetches the stored case by this id and ignores the other inputs.
     */
    private var caseId = ""
    val hintText = ""
    val tipText = ""
    private var extraValue = 0
    /**
     * Sent as "save". A value of 1 makes a successful new-chart load post TAG_TO_ML_REFRESH;
     * currentIndex reads and writes it too.
     */
    var save = 0

    /**
     * Full list from the last successful year response, including the trailing entry that is left
     * out of dayAdapter; stays null until such a response arrives.
     */
    private var daYunList : MutableList<DaYunDataModel>? = null

    /**
     * Public so the companion's getAdapter can return it to outside click listeners.
     */
    lateinit var dunjiaAdapter: DunjiaAdapter
    /**
     * All lateinit adapters are assigned in initRecyclerViews; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clockwiseAdapter: ClockwiseAdapter
    private lateinit var daYunAdapter: QiMenDaYunYearAdapter
    private lateinit var liuNianAdapter: QiMenLiuNianAdapter
    private lateinit var dayAdapter: DaYunDayAdapter
    private lateinit var lunarDayAdapter: DaYunLunarDayAdapter
    private lateinit var hourAdapter: DaYunHourAdapter


    override fun getLayoutId(): Int = R.layout.activity_ming_li




    /**
     * Runs once at startup: reads the extras into fields, wires the lists and buttons, sets panel
     * visibility, then starts the first load.
     */
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("")
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        backButton.setOnClickListener(FinishButtonClickListener(backButton, 400, this))
        // A missing "matter" extra falls back to the current epoch milliseconds, so caseName is
        // never sent empty.
        matter = intent.getStringExtra("matter").orEmpty()
        if (matter.isEmpty()) {
            matter = "" + System.currentTimeMillis()
        }

        solarTimeText = intent.getStringExtra("solarTime").orEmpty()
        solarTimeOrig = solarTimeText

        flag = intent.getBooleanExtra("flag", true)

        zixuanMethod = intent.getStringExtra("zixuanMethod").orEmpty()

        region = intent.getStringExtra("region").orEmpty()
        apparentSolarTime = intent.getStringExtra("apparentSolarTime").orEmpty()

        caseId = intent.getStringExtra("caseId").orEmpty()

        extraValue = intent.getIntExtra("extraValue", 0)
        save = intent.getIntExtra("save", 0)

        // Must come before loadMingLi, because the response handler fills these adapters and would
        // hit uninitialized lateinit fields otherwise.
        initRecyclerViews()
        initClicks()

        updateVipVisibility()

        loadMingLi()

    }

    /**
     * Shows the three VIP panels when the function switch is on or the user is VIP, and hides them
     * otherwise. It runs only from init, so a VIP change while the screen is open does not update
     * them.
     */
    private fun updateVipVisibility() {
        if (FuncSwitchUtils.isShowVellaVexPdf() || UserSessionManager.getInstance().isVip()
        ) {
            findViewById<LinearLayout>(R.id.vip_fun_ll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.base_info_ll).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.status_ll).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.vip_fun_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.base_info_ll).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.status_ll).visibility = View.GONE
        }
    }

    private fun initRecyclerViews() {
        dunjiaAdapter = DunjiaAdapter()
        clockwiseAdapter = ClockwiseAdapter()
        findViewById<RecyclerView>(R.id.rv_list).run {
            // Three columns over the nine palace entries give a 3×3 grid, so position 4 is the
            // middle cell.
            layoutManager = GridLayoutManager(this@MingLiActivity.mContext, 3, GridLayoutManager.VERTICAL, false)
            adapter = dunjiaAdapter
        }
        dunjiaAdapter.setOnItemClickListener { _, _, position ->
            if (position == 4) return@setOnItemClickListener
            // For a non-VIP user the VIP page opens only when the function switch is on; otherwise
            // the tap is ignored.
            if (!UserSessionManager.getInstance().isVip()) {
                if (FuncSwitchUtils.isShowVellaVexPdf()) {
                    showVipDialog()
                }
                return@setOnItemClickListener
            }
            val item = dunjiaAdapter.getItem(position)
            // A dialog opens only when details is non-null and non-empty.
            if (item.details?.isNotEmpty() == true) {
                // The dialog title is picked by gongId 1 to 9; any other id gets the default
                // branch.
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
                val dialog = GongWayDesDialog(mContext, title, item.details)
                dialog.show()
            }
        }

        findViewById<RecyclerView>(R.id.yx_list).run {
            adapter = clockwiseAdapter

        }

        // These five adapters form the drill-down chain: yun → year → month (rvLiuYue) → day
        // (rvLiuRi) → hour (rvLiuShi).
        daYunAdapter = QiMenDaYunYearAdapter()
        liuNianAdapter = QiMenLiuNianAdapter()
        dayAdapter = DaYunDayAdapter()
        lunarDayAdapter = DaYunLunarDayAdapter()
        hourAdapter = DaYunHourAdapter()

        findViewById<RecyclerView>(R.id.rvDaYun).apply {
            adapter = daYunAdapter
        }
        findViewById<RecyclerView>(R.id.rvLiuNian).apply {
            adapter = liuNianAdapter
        }
        findViewById<RecyclerView>(R.id.rvLiuYue).apply {
            adapter = dayAdapter
        }
        findViewById<RecyclerView>(R.id.rvLiuRi).apply {
            adapter = lunarDayAdapter
        }
        findViewById<RecyclerView>(R.id.rvLiuShi).apply {
            adapter = hourAdapter
        }
    }





    /**
     * Each listener is built from its own view, the value 400 and this activity, and reaches back
     * into the activity through the companion helpers.
     */
    private fun initClicks() {
        findViewById<QMUIAlphaTextView>(R.id.btn_bazi).setOnClickListener(TimedFinishClickListener(findViewById<QMUIAlphaTextView>(R.id.btn_bazi), 400, this))
        findViewById<TextView>(R.id.rumu_tv).setOnClickListener(MingLiActivityClick4(findViewById<TextView>(R.id.rumu_tv), 400, this))
        findViewById<TextView>(R.id.jixing_tv).setOnClickListener(JiXingDesClickListener(findViewById<TextView>(R.id.jixing_tv), 400, this))
        findViewById<TextView>(R.id.mengpo_tv).setOnClickListener(MingLiActivityClick1(findViewById<TextView>(R.id.mengpo_tv), 400, this))
        findViewById<QMUIAlphaTextView>(R.id.btn_last).setOnClickListener(MingLiActivityClick2(findViewById<QMUIAlphaTextView>(R.id.btn_last), 400, this))
        findViewById<QMUIAlphaTextView>(R.id.btn_next).setOnClickListener(DunJiaClickListener(findViewById<QMUIAlphaTextView>(R.id.btn_next), 400, this))
        findViewById<QMUIAlphaTextView>(R.id.btn_cs_status).setOnClickListener(MingLiActivityClick5(findViewById<QMUIAlphaTextView>(R.id.btn_cs_status), 400, this))

        // The twelve ring labels are wrapped in a mutable Ref holder so MingLiActivityClick10 gets
        // them all in yueJTv1..12 order.
        val yueJTvs = Ref.ObjectRef<ArrayList<TextView>>()
        yueJTvs.element = arrayListOf<TextView>(
            findViewById(R.id.yueJTv1),findViewById(R.id.yueJTv2),findViewById(R.id.yueJTv3),findViewById(R.id.yueJTv4),findViewById(R.id.yueJTv5),findViewById(R.id.yueJTv6),
            findViewById(R.id.yueJTv7),findViewById(R.id.yueJTv8),findViewById(R.id.yueJTv9),findViewById(R.id.yueJTv10),findViewById(R.id.yueJTv11),findViewById(R.id.yueJTv12)
        )

        findViewById<QMUIAlphaTextView>(R.id.btn_td_status).setOnClickListener(MingLiActivityClick10(findViewById<QMUIAlphaTextView>(R.id.btn_td_status), 400, this, yueJTvs))
        findViewById<QMUIAlphaTextView>(R.id.btn_yx_status).setOnClickListener(MingLiActivityClick3(findViewById<QMUIAlphaTextView>(R.id.btn_yx_status), 400, this))
    }



    // ---------------- API ----------------

    fun loadMingLi() {
        // The loading dialog is dismissed in every callback below, whether the request succeeds or
        // fails.
        showLoadingDialog("")
        // With no caseId a new chart is computed from the launch inputs; otherwise a stored case
        // is fetched by id.
        if (TextUtils.isEmpty(caseId)) {
            val params = RxHttp.postForm("").apply {
                add("appid", "")
                add("userId", UserSessionManager.getInstance().userId)
                add("caseName", matter)
                add("solarTime", solarTimeText)
                add("", extraValue)
                add("save", save)
                add("", if (flag) 1 else 0)
                add("", zixuanMethod)
                add("apparentSolarTime", apparentSolarTime)
                add("region", region)
            }

            // RxLife.toMain delivers results on the main thread and ties the subscription to this
            // activity's lifecycle, so the view updates below run on the UI thread.
            params.asClass(MingLiResp::class.java)
                    .to(RxLife.toMain(this))
                    .subscribe(
                        { resp ->
                            dismissLoadingDialog()
                            // Counts as success only when code is 200 and obj is present; a 200
                            // with a null obj goes to the failure branch.
                            if (resp.code == 200 && resp.obj != null) {
                                FuncSwitchUtils.countFuncUse("")
                                setQimenModel(resp.obj)
                                // Only a chart launched with save = 1 tells other screens to
                                // refresh; viewing a stored case never posts this event.
                                if (save == 1) {
                                    EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_TO_ML_REFRESH))
                                }
                            } else {
                                showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
                                // Passing null resets every panel to its placeholder instead of
                                // leaving the previous chart on screen.
                                setQimenModel(null)
                            }
                        },
                        { _ ->
                            dismissLoadingDialog()
                            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
                            setQimenModel(null)
                        }
                    )
        } else {
            // Stored-case request: only appid, userId and the case id are sent.
            val params = RxHttp.postForm("").apply {
                add("appid", "")
                add("userId", UserSessionManager.getInstance().userId)
                add("", caseId)
            }

            params.asClass(MingLiResp::class.java)
                    .to(RxLife.toMain(this))
                    .subscribe(
                        { resp ->
                            dismissLoadingDialog()
                            if (resp.code == 200 && resp.obj != null) {
                                FuncSwitchUtils.countFuncUse("")
                                setQimenModel(resp.obj)
                            } else {
                                showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
                                setQimenModel(null)
                            }
                        },
                        { _ ->
                            dismissLoadingDialog()
                            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), "")
                            setQimenModel(null)
                        }
                    )
        }
    }

    /**
     * Fills every panel from one response. A null data value clears the lists and puts
     * placeholders in the text fields.
     */
    private fun setQimenModel(data: QimenModel?) {
        // 大运列表
        daYunAdapter.setNewInstance(data?.yunMaps)
        // Click listeners are set again on each call, so their closures always use the latest
        // data.
        daYunAdapter.setOnItemClickListener { _, _, p -> onYunClick(p) }
        // The first yun row starts checked, matching the year list filled just below from
        // yunMaps[0].
        daYunAdapter.updateCheckPosition(0)

        // 流年列表
        val firstYun: QiMenDaYunYearModel? = data?.yunMaps?.get(0)
        val liuNianList = firstYun?.liuNianList
        liuNianAdapter.setNewInstance(liuNianList)
        liuNianAdapter.setOnItemClickListener { _, _, p -> onLiuNianClick(data, p) }
        // The hour list gets no click listener; it is the last level of the drill-down.
        dayAdapter.setOnItemClickListener { _, _, p -> onLiuYueClick(data, p) }
        lunarDayAdapter.setOnItemClickListener { _, _, p -> onLiuRiClick(p, data) }

        // 基本信息
        findViewById<TextView>(R.id.tv_name).text = data?.caseName?: matter
        findViewById<TextView>(R.id.tv_way).text = data?.paiType ?: "--"
        findViewById<TextView>(R.id.tv_time).text = data?.solarTime.toString()

        // 八字
        setGanZhiText(data?.baZi?.tianGanYear.orEmpty(), findViewById(R.id.tvTianGanYear), findViewById(R.id.ivTianGanWuXingYear))
        setGanZhiText(data?.baZi?.tianGanMonth.orEmpty(), findViewById(R.id.tvTianGanMonth), findViewById(R.id.ivTianGanWuXingMonth))
        setGanZhiText(data?.baZi?.tianGanDay.orEmpty(), findViewById(R.id.tvTianGanDay), findViewById(R.id.ivTianGanWuXingDay))
        setGanZhiText(data?.baZi?.tianGanHour.orEmpty(), findViewById(R.id.tvTianGanHour), findViewById(R.id.ivTianGanWuXingHour))
        setGanZhiText(data?.baZi?.diZhiYear.orEmpty(), findViewById(R.id.tvDiZhiYear), findViewById(R.id.ivDiZhiWuXingYear))
        setGanZhiText(data?.baZi?.diZhiMonth.orEmpty(), findViewById(R.id.tvDiZhiMonth), findViewById(R.id.ivDiZhiWuXingMonth))
        setGanZhiText(data?.baZi?.diZhiDay.orEmpty(), findViewById(R.id.tvDiZhiDay), findViewById(R.id.ivDiZhiWuXingDay))
        setGanZhiText(data?.baZi?.diZhiHour.orEmpty(), findViewById(R.id.tvDiZhiHour), findViewById(R.id.ivDiZhiWuXingHour))
        findViewById<TextView>(R.id.tvKongWangYear).text = data?.baZi?.xunKongYear ?: "--"
        findViewById<TextView>(R.id.tvKongWangMonth).text = data?.baZi?.xunKongMonth ?: "--"
        findViewById<TextView>(R.id.tvKongWangDay).text = data?.baZi?.xunKongDay ?: "--"
        findViewById<TextView>(R.id.tvKongWangHour).text = data?.baZi?.xunKongHour ?: "--"
        findViewById<TextView>(R.id.tvJieQi).text = data?.jieqi ?: "--"

        // 起局信息

        findViewById<TextView>(R.id.tvXunShou).text = data?.dunJiaData?.xunShou ?: "--"
        findViewById<TextView>(R.id.tvJuShu).text = data?.dunJiaData?.juShu ?:"--"
        findViewById<TextView>(R.id.tvZhiFu).text = data?.dunJiaData?.zhiFu ?: "--"
        findViewById<TextView>(R.id.tvZhiShi).text = data?.dunJiaData?.zhiShi ?: "--"
        // maXing falls back to a blank value rather than "--", unlike the fields above.
        findViewById<TextView>(R.id.tvMaXing).text = data?.dunJiaData?.maXing ?: ""

        val vos = data?.dunJiaData?.dunJiaVos

        // With no palace entries the grid is hidden and its adapter emptied, so cells from an
        // earlier chart do not stay visible.
        if (!vos.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
            // 更新adapter数据
            dunjiaAdapter.setMode(data?.dunJiaData?.isYang ?: 0)
            dunjiaAdapter.zhiFu(data?.dunJiaData?.zhiFu ?: "")
            dunjiaAdapter.zhiShi = data?.dunJiaData?.zhiShi ?: ""
            dunjiaAdapter.setNewInstance(data?.dunJiaData?.dunJiaVos)
        } else {
            findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
            dunjiaAdapter.setNewInstance(null)
        }


        data?.let {
            setYueJiangViews(it)

            // Outer stems are written only when the palace list has entries.
            it.dunJiaData?.dunJiaVos?.takeIf { it.isNotEmpty() }?.let { vos ->
                // the fifth slot (center palace) has no view
                val gans = arrayListOf<TextView?>(
                    findViewById<TextView>(R.id.wGanTv0),findViewById<TextView>(R.id.wGanTv1),findViewById<TextView>(R.id.wGanTv2),
                    findViewById<TextView>(R.id.wGanTv3),null,findViewById<TextView>(R.id.wGanTv5),
                    findViewById<TextView>(R.id.wGanTv6),findViewById<TextView>(R.id.wGanTv7),findViewById<TextView>(R.id.wGanTv8)
                )

                setGanViews(vos,gans)
            }


            setClockwiseList(it)
        }


    }

    /**
     * Replaces the clockwise list; a null list empties it.
     */
    private fun setClockwiseList(data: QimenModel) {
        val list = data.dunJiaData?.clockwiseList
        clockwiseAdapter.setNewInstance(list)
    }

    /**
     * Pairs palace index i with gans[i]. A null slot is skipped, so palace 4 (the middle cell)
     * writes no outer stem.
     */
    fun setGanViews(vos: List<DunjiaVosModel>, gans: ArrayList<TextView?>) {
        vos.forEachIndexed { index, vo ->
            val textView = gans[index]
            if (textView != null) {
                // waiGan may carry HTML markup, which Html.fromHtml turns into styled text.
                textView.text = Html.fromHtml(vo.waiGan)
            }
        }
    }

    /**
     * Places the twelve yueJiang results on the ring of labels. It rotates them by an offset
     * chosen from where the first entry's palace sits in the nine-cell grid.
     */
    private fun setYueJiangViews(data: QimenModel) {

        val vos = data.dunJiaData?.dunJiaVos
        val yueJiangList = data.dunJiaData?.yueJiangSequence

        // Works only with exactly twelve entries; any other count leaves the ring unchanged.
        if (!yueJiangList.isNullOrEmpty() && yueJiangList.size == 12) {
            val yueJiang1 = yueJiangList[0]
            val yueJiang2 = yueJiangList[1]
            // Compares the first entry's gongId with the second and the last entry to decide which
            // offset table applies.
            val yueJiang4 = yueJiangList[11]
            val gongId1 = yueJiang1.gongId
            val gongId2 = yueJiang2.gongId
            val gongId4 = yueJiang4.gongId

            val yueJiangViews = arrayListOf<TextView>(
                findViewById<TextView>(R.id.yueJTv1),
                findViewById<TextView>(R.id.yueJTv2),
                findViewById<TextView>(R.id.yueJTv3),
                findViewById<TextView>(R.id.yueJTv4),
                findViewById<TextView>(R.id.yueJTv5),
                findViewById<TextView>(R.id.yueJTv6),
                findViewById<TextView>(R.id.yueJTv7),
                findViewById<TextView>(R.id.yueJTv8),
                findViewById<TextView>(R.id.yueJTv9),
                findViewById<TextView>(R.id.yueJTv10),
                findViewById<TextView>(R.id.yueJTv11),
                findViewById<TextView>(R.id.yueJTv12)
            )

            // 起点计算逻辑
            var offset = 0
            // Three cases: the first two entries share a palace, the first and last share one, or
            // neither. Each maps the grid index of the first entry's palace to a rotation, and any
            // index not listed gives 0.
            when {
                gongId1 == gongId2 -> {
                    // indexOfFirst gives the grid position of the first entry's palace, or -1 when
                    // no palace matches, which falls to offset 0.
                    val index = vos!!.indexOfFirst { it.gongId == gongId1 }
                    offset = when (index) {
                        0 -> 11
                        2 -> 2
                        6 -> 8
                        8 -> 5
                        else -> 0
                    }
                }
                gongId1 == gongId4 -> {
                    val index = vos!!.indexOfFirst { it.gongId == gongId1 }
                    offset = when (index) {
                        0 -> 0
                        2 -> 3
                        6 -> 9
                        8 -> 5
                        else -> 0
                    }
                }
                else -> {
                    // In this case only the edge-middle cells (1, 3, 5, 7) have offsets; corner or
                    // missing matches give 0.
                    val index = vos!!.indexOfFirst { it.gongId == gongId1 }
                    offset = when (index) {
                        1 -> 1
                        3 -> 10
                        5 -> 4
                        7 -> 7
                        else -> 0
                    }
                }
            }

            // 应用偏移量
            for (i in yueJiangList.indices) {
                // Rotates entry i by the offset with wraparound. For example, with offset 2, entry
                // 0 goes to yueJTv3 and entry 10 goes to (10+2)%12 = 0, which is yueJTv1.
                val viewIndex = (i + offset) % yueJiangViews.size
                val yueJiang = yueJiangList[i]
                val result = yueJiang.result
                // the last character is drawn in its own color
                val lastChar = result.last()
                // head is every character except the last. For a three-character result, two
                // characters are plain and the third gets the colored span.
                val head = result.dropLast(1)

                val span = SpanUtils()
                span.append(head)
                        .append(lastChar.toString())
                        .setForegroundColor(Color.parseColor("#D71110"))

                yueJiangViews[viewIndex].text = span.create()
            }
        }
    }


    // --------- Utils ----------

    private fun setGanZhiText(text: String?, tvGanZhi: TextView, ivWuxing: ImageView) {
        // An empty or null value shows "-" in a fixed color at normal weight and hides the element
        // icon.
        if (text.isNullOrEmpty()) {
            tvGanZhi.text = "-"
            tvGanZhi.setTextColor(ContextCompat.getColor(mContext, 2131099704))
            tvGanZhi.setTypeface(MainActivity.getBoldTypeface(), Typeface.NORMAL)
            ivWuxing.setImageDrawable(null)
            ivWuxing.visibility = View.GONE
        } else {
            tvGanZhi.text = text
            // Both the text color and the element icon come from TextColorPicker, keyed by the
            // same text.
            val color = TextColorPicker.getColorRes(text)
            tvGanZhi.setTextColor(ContextCompat.getColor(mContext, color))
            tvGanZhi.setTypeface(MainActivity.getBoldTypeface(), Typeface.BOLD) // 加粗
            val wuxing = TextColorPicker.getDrawableRes(text)
            ivWuxing.visibility = View.VISIBLE
            ivWuxing.setImageResource(wuxing)
        }
    }

    /**
     * Requests the day list for month row groupPos. The request spans from that row's date to the
     * next entry in daYunList, which is why the extra trailing entry is kept there.
     */
    private fun showYueJiangDays(groupPos: Int, data: QimenModel) {
        if (daYunList.isNullOrEmpty()) {
            Toast.makeText(this@MingLiActivity, "\u6682\u65e0\u5bf9\u5e94\u6d41\u65e5\u6570\u636e(01)", Toast.LENGTH_SHORT).show()
            return
        }
        // The next entry must exist. With 13 stored entries (12 shown), row 11 uses daYunList[12],
        // and any higher row would show the second toast.
        val nextPos = groupPos + 1
        if (nextPos >= (daYunList?.size ?: 0)) {
            Toast.makeText(this@MingLiActivity, "\u6682\u65e0\u5bf9\u5e94\u6d41\u65e5\u6570\u636e(02)", Toast.LENGTH_SHORT).show()
            return
        }

        // The four stems and the four branches are each joined with "-". A missing baZi puts the
        // text "null" into every part.
        val d10 = "${data.baZi?.tianGanYear}-${data.baZi?.tianGanMonth}-${data.baZi?.tianGanDay}-${data.baZi?.tianGanHour}"
        val d11 = "${data.baZi?.diZhiYear}-${data.baZi?.diZhiMonth}-${data.baZi?.diZhiDay}-${data.baZi?.diZhiHour}"
        val d12 = data.baZi?.naYinYear
        val d13 = data.baZi?.sex

        showLoadingDialog("")

        // model1 comes from the shown month list and model2 from the full list, so both indexes
        // line up, since the shown list is daYunList without its last entry.
        val model1 = dayAdapter.getItem(groupPos)
        val model2 = daYunList!![nextPos]

        val params = RxHttp.postForm("")
        params.add("appid", "")
        params.add("year", model1.year)
        params.add("month", model1.month)
        params.add("day", model1.day)
        params.add("nextTimeYear", model2.year)
        params.add("nextTimeMonth", model2.month)
        params.add("nextTimehDay", model2.day)
        params.add("", d10)
        params.add("", d11)
        params.add("", d12)
        params.add("", d13)

        // On a network error the dialog is dismissed and no message is shown; server-side errors
        // are reported in onLiuRiResp.
        params.asClass(DaYunDataResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                onLiuRiResp(resp)
            }, {
                dismissLoadingDialog()
            })
    }

    /**
     * Checks the tapped year, then clears the month, day and hour selections and lists and hides
     * the day and hour panels. This happens before the VIP check, so a non-VIP tap still resets
     * them.
     */
    private fun onLiuNianClick(data: QimenModel?, position: Int) {
        liuNianAdapter.updateCheckPosition(position)
        if (data != null) {
            dayAdapter.updateCheckPosition(-1)

            lunarDayAdapter.updateCheckPosition(-1)
            lunarDayAdapter.setNewInstance(null)

            hourAdapter.updateCheckPosition(-1)
            hourAdapter.setNewInstance(null)
            findViewById<LinearLayout>(R.id.viewLiuRi).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewLiuShi).visibility = View.GONE

            // A non-VIP user gets the VIP page, and no month request is sent.
            if (!UserSessionManager.getInstance().isVip()) {
                showVipDialog()
                return
            }
            findViewById<LinearLayout>(R.id.viewLiuYue).visibility = View.VISIBLE
            requestLiuYueDetail(position, data)
        }
    }

    /**
     * Requests the month list for the year at groupPos, sending liuNianYear plus the stem, branch,
     * nayin and sex values taken from the chart.
     */
    private fun requestLiuYueDetail(groupPos: Int, data: QimenModel) {
        val d10 = "${data.baZi?.tianGanYear}-${data.baZi?.tianGanMonth}-${data.baZi?.tianGanDay}-${data.baZi?.tianGanHour}"
        val d11 = "${data.baZi?.diZhiYear}-${data.baZi?.diZhiMonth}-${data.baZi?.diZhiDay}-${data.baZi?.diZhiHour}"
        val d12 = data.baZi?.naYinYear
        val d13 = data.baZi?.sex

        showLoadingDialog("")

        val model = liuNianAdapter.getItem(groupPos)
        val params = RxHttp.postForm("")
        params.add("appid", "")
        params.add("year", model.liuNianYear)
        params.add("", d10)
        params.add("", d11)
        params.add("", d12)
        params.add("", d13)

        params.asClass(DaYunDataResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                onLiuNianResp(resp)
            }, {
                dismissLoadingDialog()
            })
    }

    /**
     * Handles the month-list reply. It keeps the full list in daYunList and shows all but the last
     * entry.
     */
    private fun onLiuNianResp(resp: DaYunDataResp) {
        dismissLoadingDialog()
        if (resp.code == 200) {
            // toMutableList makes a separate copy, so removing the last item from resp.obj below
            // does not shorten daYunList.
            daYunList = resp.obj.toMutableList()
            // the last entry is kept in daYunList only, as the "next" boundary
            if (resp.obj.isNotEmpty()) {
                resp.obj.removeAt(resp.obj.size - 1)
            }
            dayAdapter.setNewInstance(resp.obj)

            // The day and hour lists are emptied because they belonged to the previous year.
            lunarDayAdapter.setNewInstance(null)

            hourAdapter.setNewInstance(null)
        } else {
            // For a non-200 reply the server message is shown, and the old month list and
            // daYunList stay as they were.
            Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks the month row, shows the day panel, clears and hides the hour level, then requests
     * the days for that row.
     */
    private fun onLiuYueClick(data: QimenModel?, position: Int) {
        dayAdapter.updateCheckPosition(position)
        if (data != null) {
            findViewById<LinearLayout>(R.id.viewLiuRi).visibility = View.VISIBLE
            hourAdapter.updateCheckPosition(-1)
            hourAdapter.setNewInstance(null)
            findViewById<LinearLayout>(R.id.viewLiuShi).visibility = View.GONE

            showYueJiangDays(position, data)
        }
    }

    /**
     * Checks the day row, shows the hour panel and requests the hours; unlike the year level,
     * there is no VIP check here.
     */
    private fun onLiuRiClick(position: Int, data: QimenModel?) {

        lunarDayAdapter.updateCheckPosition(position)

        if (data != null) {
            findViewById<LinearLayout>(R.id.viewLiuShi).visibility = View.VISIBLE

            requestLiuShiDetail(position, data)
        }
    }

    /**
     * Requests the hour list for one day, using that row's year, month and day together with the
     * chart's pillar values.
     */
    private fun requestLiuShiDetail(groupPos: Int, data: QimenModel) {
        showLoadingDialog("")

        val model = lunarDayAdapter.getItem(groupPos)
        val d10 = "${data.baZi?.tianGanYear}-${data.baZi?.tianGanMonth}-${data.baZi?.tianGanDay}-${data.baZi?.tianGanHour}"
        val d11 = "${data.baZi?.diZhiYear}-${data.baZi?.diZhiMonth}-${data.baZi?.diZhiDay}-${data.baZi?.diZhiHour}"
        val d12 = data.baZi?.naYinYear
        val d13 = data.baZi?.sex
        val params = RxHttp.postForm("")
        params.add("appid", "")
        params.add("year", model.year)
        params.add("month", model.month)
        params.add("day", model.day)
        params.add("", d10)
        params.add("", d11)
        params.add("", d12)
        params.add("", d13)

        params.asClass(DaYunDataResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                onLiuShiResp(resp)
            }, {
                dismissLoadingDialog()
            })
    }

    /**
     * Fills the hour list on a 200 reply; otherwise shows the server message and keeps the old
     * list.
     */
    private fun onLiuShiResp(resp: DaYunDataResp) {
        dismissLoadingDialog()
        if (resp.code == 200) {
            hourAdapter.setNewInstance(resp.obj)
        } else {
            Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fills the day list on a 200 reply; otherwise shows the server message.
     */
    private fun onLiuRiResp(resp: DaYunDataResp) {
        dismissLoadingDialog()
        if (resp.code == 200) {
            lunarDayAdapter.setNewInstance(resp.obj)
        } else {
            Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Switching yun replaces the year list with that yun's liuNianList and clears every level
     * below it. The month, day and hour panels are all hidden until a year is tapped.
     */
    private fun onYunClick(position: Int) {
        daYunAdapter.updateCheckPosition(position)
        val md = daYunAdapter.getItem(position)
        val list = md.liuNianList
        liuNianAdapter.updateCheckPosition(-1)
        liuNianAdapter.setNewInstance(list)

        dayAdapter.updateCheckPosition(-1)
        dayAdapter.setNewInstance(null)

        lunarDayAdapter.updateCheckPosition(-1)
        lunarDayAdapter.setNewInstance(null)

        hourAdapter.updateCheckPosition(-1)
        hourAdapter.setNewInstance(null)
        findViewById<LinearLayout>(R.id.viewLiuYue).visibility = View.GONE
        findViewById<LinearLayout>(R.id.viewLiuRi).visibility = View.GONE
        findViewById<LinearLayout>(R.id.viewLiuShi).visibility = View.GONE
    }

    /**
     * Lets outside listeners step the chart's clock time; the next loadMingLi sends the new value.
     */
    var tempSolarTime: String
        get() = solarTimeText
        set(value) {
            // a step moves the birthplace's true solar time as far as the clock time
            if (apparentSolarTime.isNotEmpty()) apparentSolarTime = DateUtils.addHours(apparentSolarTime,
                ((DateUtils.parseCalendar(value).timeInMillis - DateUtils.parseCalendar(solarTimeText).timeInMillis) / 3600000).toInt())
            solarTimeText = value
        }
    /**
     * Read-only view of the current clock time.
     */
    val solarDate get() = solarTimeText
    /**
     * Fixed bounds of the selectable time range.
     */
    val startDate get() = "1924-01-02 00:00"
    val endDate get() = "2099-12-31 23:59"
    /** The chart of another hour is only looked at, not stored again. */
    var currentIndex: Int
        get() = save
        set(value) { save = value }

    /**
     * Reloads with the current fields, so a changed solarTimeText or save value takes effect.
     */
    fun refreshData() = loadMingLi()

    fun goLogin() = LoginIndexActivity.start(this, false)

    fun showVipDialog() = VipCenterActivity.start(this)

    /**
     * Static-style helpers that forward to an activity instance, for listener classes that hold
     * the activity.
     */
    companion object {
        fun requireLogin(activity: MingLiActivity) = activity.goLogin()
        fun getDialogContext(activity: MingLiActivity): Context = activity
        fun getAdapter(activity: MingLiActivity) = activity.dunjiaAdapter
        fun getTempSolarTime(activity: MingLiActivity) = activity.tempSolarTime
        fun setTempSolarTime(activity: MingLiActivity, time: String) { activity.tempSolarTime = time }
        fun getStartDate(activity: MingLiActivity) = activity.startDate
        fun getEndDate(activity: MingLiActivity) = activity.endDate
        fun setCurrentIndex(activity: MingLiActivity, index: Int) { activity.currentIndex = index }
        fun refreshData(activity: MingLiActivity) = activity.refreshData()

        // Opens a new-chart screen. noSolar is stored as "flag" and situationId as "extraValue",
        // which are the keys init reads.
        fun start(context: Context,matter: String,solarTime: String,zixuanMethod: String,noSolar: Boolean,situationId: Int,save: Int,apparentSolarTime: String,region: String) {
            context.startActivity<MingLiActivity>(
                    Pair("matter",matter),
                    Pair("solarTime",solarTime),
                    Pair("extraValue",situationId),
                    Pair("save",save),
                    Pair("flag",noSolar),
                    Pair("zixuanMethod",zixuanMethod),
                    Pair("apparentSolarTime",apparentSolarTime),
                    Pair("region",region)
                )
        }

        // Opens a stored case; with caseId set, loadMingLi takes the fetch-by-id branch.
        fun start(context: Context, id: String) {
            context.startActivity<MingLiActivity>(
                    Pair("caseId",id)
                )
        }
    }

    /**
     * Inner class so it can call the activity's setGanViews. Each row shows a titled nine-cell
     * grid with its own outer stems.
     */
    inner class ClockwiseAdapter : BaseQuickAdapter<ClockModel, BaseViewHolder>(R.layout.item_zh_clock) {
        override fun convert(holder: BaseViewHolder, item: ClockModel) {
            // Turns off view recycling for this holder, so every row keeps the nested grid built
            // for it.
            holder.setIsRecyclable(false)

            // The first row hides its title view; every later row shows it.
            if (holder.absoluteAdapterPosition == 0) {
                holder.setGone(R.id.tv_title, true)
            } else {
                holder.setVisible(R.id.tv_title, true)
            }
            holder.setText(R.id.zhi_bz_tv, item.title)

            // A new DunjiaAdapter and grid layout are created on each bind, so nested rows never
            // share adapter state.
            val childAdapter = DunjiaAdapter()
            holder.getView<RecyclerView>(R.id.rv_list1).apply {
                layoutManager = GridLayoutManager(this@ClockwiseAdapter.context, 3, GridLayoutManager.VERTICAL, false)
                adapter = childAdapter
            }
            childAdapter.setNewInstance(item.vos)

            // Nine slots with null at index 4, matching the palace order that setGanViews expects,
            // so the middle palace gets no outer stem.
            val tv8s : ArrayList<TextView?> = arrayListOf(
                holder.getView<TextView>(2131298285),holder.getView<TextView>(2131298286),holder.getView<TextView>(2131298287),holder.getView<TextView>(2131298288),null,holder.getView<TextView>(2131298289),holder.getView<TextView>(2131298290),holder.getView<TextView>(2131298291),holder.getView<TextView>(2131298292)
            )

            setGanViews(item.vos, tv8s)
        }
    }


}
