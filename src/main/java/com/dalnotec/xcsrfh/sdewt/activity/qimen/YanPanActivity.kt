/*
 * Shows a Qimen chart screen. It reads chart parameters or a saved record id from the launching
 * intent, posts a form request for the chart, and binds the result into header fields, four-pillar
 * cells and a nine-palace grid. Below that, five linked lists drill down from 大运 through 流年, 流月
 * and 流日 to 流时. A click at one level clears the levels under it and then fetches the next level
 * from the server; the 流年 level and the palace details need VIP. The click handlers registered in
 * handleVipStatus capture the chart model, and daYunList keeps the full 流月 reply so that the 流日
 * request can read the entry after the clicked one.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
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
import app.ui.feature.common.adapter.DunjiaDetailAdapter
import app.calendar.ui.ui.EventBus.adapter.QiMenDaYunYearAdapter
import app.calendar.ui.ui.EventBus.adapter.DaYunDayAdapter
import app.calendar.ui.ui.EventBus.adapter.DaYunHourAdapter
import app.calendar.ui.ui.EventBus.adapter.DaYunLunarDayAdapter
import app.calendar.ui.ui.EventBus.adapter.QiMenLiuNianAdapter
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.TextColorPicker
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.dialog.GongWayDesDialog
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataModel
import com.dalnotec.xcsrfh.sdewt.entity.DaYunDataResp
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaVosModel
import com.dalnotec.xcsrfh.sdewt.entity.QiMenLiuNianModel
import com.dalnotec.xcsrfh.sdewt.entity.QimenModel
import com.dalnotec.xcsrfh.sdewt.entity.YanPanResp
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

class YanPanActivity : AdActivity() {

    companion object {
        /**
         * Lets code that holds only the activity instance open the VIP page; it forwards to the
         * member openVipPage.
         */
        fun openVipPage(activity: YanPanActivity) = activity.openVipPage()

        fun getContext(activity: YanPanActivity): Context = activity

        /**
         * Starts a new chart computation. Each argument travels as an intent extra under its own
         * name, and init reads the same keys back, so a key renamed here must be renamed there
         * too. With no "id" extra, recordId stays empty and loadYanPan builds a new chart from
         * these values.
         */
        fun start(
            mContext: Context,
            caseName: String,
            solarTime: String,
            sex: Int,
            save: Int,
            isEnabled: Boolean,
            qiJuMethod: Int,
            jiGongMethod: Int,
            qiJuDunJu: String,
            apparentSolarTime: String, // 真太阳时
            region: String
        ) {
            mContext.startActivity<YanPanActivity>(
                "caseName" to caseName,
                "solarTime" to solarTime,
                "sex" to sex,
                "save" to save,
                "isEnabled" to isEnabled,
                "qiJuMethod" to qiJuMethod,
                "jiGongMethod" to jiGongMethod,
                "qiJuDunJu" to qiJuDunJu,
                "apparentSolarTime" to apparentSolarTime,
                "region" to region
            )
        }

        /**
         * Opens a saved record. The argument is stored under the "id" extra, not "solarTime", so
         * init puts it in recordId and loadYanPan takes the lookup branch, while the chart
         * parameters keep their defaults.
         */
        fun start(context: Context, solarTime: String) {
            context.startActivity<YanPanActivity>("id" to solarTime)
        }
    }

    /**
     * Full 流月 reply from the last 流年 load, including the last entry that onDaYunSuccess drops from
     * liuRiAdapter. loadLiuYueData reads entry position + 1 from here. It stays null until the
     * first 流年 load succeeds.
     */
    private var daYunList: MutableList<DaYunDataModel>? = null
    /**
     * Backing store for view(), keyed by view id, filled lazily and kept for the activity's
     * lifetime.
     */
    private val viewCacheMap: MutableMap<Int, View> = LinkedHashMap()
    lateinit var mAdapter: DunjiaDetailAdapter
    private lateinit var daYunAdapter: QiMenDaYunYearAdapter
    private lateinit var qmLiuNianAdapter: QiMenLiuNianAdapter
    /**
     * Backs rvLiuYue, the 流月 list. Its clicks go to onDaYunItemClick.
     */
    private lateinit var liuRiAdapter: DaYunDayAdapter
    /**
     * Backs rvLiuRi. It is filled by onLiuDayLoaded, and its clicks go to onLiuRiItemClick.
     */
    private lateinit var qmLiuDayAdapter: DaYunLunarDayAdapter
    /**
     * Backs rvLiuShi, the last level. It is filled by onLiuNianLoaded, and no click handler is set
     * on it.
     */
    private lateinit var liuShiAdapter: DaYunHourAdapter
    private var caseName: String = ""
    private var solarTime: String = ""
    private var sex: Int = 0
    private var save: Int = 0
    private var isEnabled: Boolean = true
    /**
     * These defaults match the fallbacks that init passes to getIntExtra.
     */
    private var qiJuMethod: Int = 1
    private var qiJuDunJu: String = ""
    private var jiGongMethod: Int = 2

    override fun getLayoutId(): Int = R.layout.activity_yanpan_detail

    /**
     * Order matters here. The extras are read first, and setupRecyclerViews must create the
     * lateinit adapters before anything touches them. loadYanPan runs last because its callbacks
     * bind into those adapters.
     */
    @SuppressLint("SetTextI18n")
    override fun init() {
        caseName = intent.getStringExtra("caseName") ?: ""
        // A missing or empty case name is replaced by the current time as a millisecond count, so
        // the new-chart request always carries a non-empty name.
        if (caseName.isEmpty()){
            caseName = System.currentTimeMillis().toString() + ""
        }
        solarTime = intent.getStringExtra("solarTime") ?: ""
        // loadYanPan sends solarTimeRaw rather than solarTime, so this copy must be made here.
        solarTimeRaw = solarTime
        sex = intent.getIntExtra("sex", 0)
        save = intent.getIntExtra("save", 0)
        isEnabled = intent.getBooleanExtra("isEnabled", true)
        qiJuMethod = intent.getIntExtra("qiJuMethod", 1)
        jiGongMethod = intent.getIntExtra("jiGongMethod", 2)
        qiJuDunJu = intent.getStringExtra("qiJuDunJu") ?: ""
        apparentSolarTime = intent.getStringExtra("apparentSolarTime") ?: ""
        region = intent.getStringExtra("region") ?: ""
        // Only the single-argument start fills this. A non-empty value switches loadYanPan to the
        // saved-record branch.
        recordId = intent.getStringExtra("id") ?: ""
        view<QMUITopBarLayout>(R.id.topBar).setTitle("")
        view<QMUITopBarLayout>(R.id.topBar).addRightImageButton(2131624019, R.id.qmui_topbar_item_right).let {
            it.setOnClickListener(CloseClickListener(it, 400, this))
        }
        setupRecyclerViews()
        setupClickListeners()
        updateStatusVisibility()
        loadYanPan()
    }

    /**
     * Each listener receives its view, the same 400 argument and this activity; what a click does
     * is decided inside those listener classes.
     */
    private fun setupClickListeners() {
        view<TextView>(R.id.rumu_tv).let { it.setOnClickListener(RuMuClickListener(it, 400, this)) }

        view<TextView>(R.id.jixing_tv).let { it.setOnClickListener(JiXingClickListener(it, 400, this)) }

        view<TextView>(R.id.mengpo_tv).let { it.setOnClickListener(MenPoClickListener(it, 400, this)) }

        view<QMUIAlphaTextView>(R.id.btn_cs_status).let { it.setOnClickListener(CsStatusClickListener(it, 400, this)) }

        view<QMUIAlphaTextView>(R.id.btn_bazi).let { it.setOnClickListener(ExitEventClickListener(it, 400, this)) }
    }

    //刷新数据
    private fun handleVipStatus(yiMaps: QimenModel?) {
        // 设置大运数据
        daYunAdapter.setNewInstance(yiMaps?.yunMaps)
        // Handlers are registered again on every bind, so after a reload the clicks use the newest
        // model.
        daYunAdapter.setOnItemClickListener { _, _, i -> onDaYunCheck(i) }
        // Marks the first 大运 as chosen, which matches the 流年 list taken from index 0 just below.
        daYunAdapter.updateCheckPosition(0)

        // 设置流年数据（默认显示第一个大运的流年列表）
        val liuNianList = if (yiMaps?.yunMaps.isNullOrEmpty()) null else yiMaps?.yunMaps?.get(0)?.liuNianList
        qmLiuNianAdapter.setNewInstance(liuNianList)
        // This closure captures yiMaps. After a failed load it is null, and onLiuNianItemClick
        // then only moves the check mark.
        qmLiuNianAdapter.setOnItemClickListener { _, _, i -> onLiuNianItemClick(yiMaps, i) }

        // 设置流月点击事件
        liuRiAdapter.setOnItemClickListener { _, _, position ->
            onDaYunItemClick(yiMaps, position)
        }

        // 设置流日点击事件
        qmLiuDayAdapter.setOnItemClickListener { _, _, i -> onLiuRiItemClick(yiMaps, i) }

        // 绑定基础信息
        view<TextView>(R.id.tv_name).text = yiMaps?.caseName ?: caseName
        view<TextView>(R.id.tv_way).text = yiMaps?.paiType ?: "--"
        // A string template turns a null field into the text "null", unlike the "--" fallbacks
        // used for other fields.
        view<TextView>(R.id.tv_time).text = "${yiMaps?.solarTime}"
        view<TextView>(R.id.tv_shengxiao).text = "${yiMaps?.shengxiao}"
        // The apparent-solar-time row and its divider appear only when the response carries that
        // value.
        if (TextUtils.isEmpty(yiMaps?.apparentSolarTime)) {
            view<LinearLayout>(R.id.sun_ll).visibility = View.GONE
            view<View>(R.id.sun_line).visibility = View.GONE
        } else {
            view<LinearLayout>(R.id.sun_ll).visibility = View.VISIBLE
            view<View>(R.id.sun_line).visibility = View.VISIBLE
            view<TextView>(R.id.tv_sun_time).text = "${yiMaps?.apparentSolarTime}"
        }

        view<TextView>(R.id.tv_sex).setText(
            if (yiMaps?.baZi?.sex == 0) "" else ""
        )

        // 绑定四柱天干地支
        bindGanZhiWuXing(yiMaps?.baZi?.tianGanYear ?: "", view(R.id.tvTianGanYear), view(R.id.ivTianGanWuXingYear))
        // A null model or field becomes "", which bindGanZhiWuXing renders as "-" with the icon
        // hidden.
        bindGanZhiWuXing(yiMaps?.baZi?.tianGanMonth ?: "", view(R.id.tvTianGanMonth), view(R.id.ivTianGanWuXingMonth))
        bindGanZhiWuXing(yiMaps?.baZi?.tianGanDay ?: "", view(R.id.tvTianGanDay), view(R.id.ivTianGanWuXingDay))
        bindGanZhiWuXing(yiMaps?.baZi?.tianGanHour ?: "", view(R.id.tvTianGanHour), view(R.id.ivTianGanWuXingHour))
        bindGanZhiWuXing(yiMaps?.baZi?.diZhiYear ?: "", view(R.id.tvDiZhiYear), view(R.id.ivDiZhiWuXingYear))
        bindGanZhiWuXing(yiMaps?.baZi?.diZhiMonth ?: "", view(R.id.tvDiZhiMonth), view(R.id.ivDiZhiWuXingMonth))
        bindGanZhiWuXing(yiMaps?.baZi?.diZhiDay ?: "", view(R.id.tvDiZhiDay), view(R.id.ivDiZhiWuXingDay))
        bindGanZhiWuXing(yiMaps?.baZi?.diZhiHour ?: "", view(R.id.tvDiZhiHour), view(R.id.ivDiZhiWuXingHour))

        // 绑定空亡信息
        view<TextView>(R.id.tvKongWangYear).text = yiMaps?.baZi?.xunKongYear ?: "--"
        view<TextView>(R.id.tvKongWangMonth).text = yiMaps?.baZi?.xunKongMonth ?: "--"
        view<TextView>(R.id.tvKongWangDay).text = yiMaps?.baZi?.xunKongDay ?: "--"
        view<TextView>(R.id.tvKongWangHour).text = yiMaps?.baZi?.xunKongHour ?: "--"
        view<TextView>(R.id.tvJieQi).text = yiMaps?.jieqi ?: "--"
        // 绑定遁甲数据
        view<TextView>(R.id.tvXunShou).text = yiMaps?.dunJiaData?.xunShou ?: "--"
        view<TextView>(R.id.tvJuShu).text = yiMaps?.dunJiaData?.juShu ?: "--"
        view<TextView>(R.id.tvZhiFu).text = yiMaps?.dunJiaData?.zhiFu ?: "--"
        view<TextView>(R.id.tvZhiShi).text = yiMaps?.dunJiaData?.zhiShi ?: "--"
        view<TextView>(R.id.tvMaXing).text = yiMaps?.dunJiaData?.maXing ?: ""

        // 遁甲九宫信息
        if (!yiMaps?.dunJiaData?.dunJiaVos.isNullOrEmpty()) {
            view<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
            mAdapter.setYang(yiMaps?.dunJiaData?.isYang ?: 0)
            mAdapter.setZhiFu(yiMaps?.dunJiaData?.zhiFu ?: "")
            mAdapter.setZhiShi(yiMaps?.dunJiaData?.zhiShi ?: "")
            mAdapter.setNewInstance(yiMaps?.dunJiaData?.dunJiaVos)
        } else {
            view<RecyclerView>(R.id.rv_list).visibility = View.GONE
            mAdapter.setNewInstance(null)
        }
    }

    private var recordId: String = ""
    private var region: String = ""
    /**
     * Holds the solar time exactly as received; loadYanPan sends this value.
     */
    private var solarTimeRaw: String = ""
    private var apparentSolarTime: String = ""

    /**
     * With no recordId, a new chart is computed from the intent parameters; otherwise the saved
     * record is fetched by id. Both subscriptions go through RxLife.toMain, so the callbacks run
     * on the main thread and stop with the activity's lifecycle. The loading dialog shown here is
     * dismissed on both success and error.
     */
    private fun loadYanPan() {
        showLoadingDialog("")
        if (recordId.isEmpty()) {
            val request = RxHttp.postForm("")
            request.add("appid", "")
            request.add("userId", UserSessionManager.getInstance().userId)
            request.add("caseName", caseName)
            request.add("solarTime", solarTimeRaw)
            request.add("", sex)
            request.add("save", save)
            // The enabled flag is sent as 1 or 0.
            request.add("", if (isEnabled) 1 else 0)
            request.add("qiJuMethod", qiJuMethod)
            request.add("", qiJuDunJu)
            request.add("jiGongMethod", jiGongMethod)
            request.add("apparentSolarTime", apparentSolarTime)
            request.add("region", region)

            request.asClass(YanPanResp::class.java)
                .to(RxLife.toMain(this))
                .subscribe(
                    Consumer { response ->
                        onYanPanSuccess(response)
                    },
                    Consumer { throwable ->
                        onYanPanError(throwable)
                    }
                )
        } else {
            val request = RxHttp.postForm("")
            request.add("appid", "")
            request.add("userId", UserSessionManager.getInstance().userId)
            request.add("", recordId)
            request.asClass(YanPanResp::class.java)
                .to(RxLife.toMain(this))
                .subscribe(Consumer { response -> onYanPanLoaded(response) }, Consumer { throwable -> onYanPanLoadError(throwable) })
        }
    }

    private fun onYanPanLoaded(response: YanPanResp) {
        dismissLoadingDialog()
        // Success needs both code 200 and a non-null obj. Anything else shows the failure notice
        // and binds null, so every field falls back to its placeholder.
        if (response.code == 200 && response.obj != null) {
            // A use is counted only for a successful load.
            FuncSwitchUtils.countFuncUse("")
            handleVipStatus(response.obj)
        } else {
            showTimedDialogStyle3(view<QMUITopBarLayout>(R.id.topBar), "")
            handleVipStatus(null)
        }
    }

    private fun onYanPanLoadError(error: Throwable) {
        dismissLoadingDialog()
        showTimedDialogStyle3(view<QMUITopBarLayout>(R.id.topBar), "")
        handleVipStatus(null)
    }

    /**
     * Same handling as onYanPanLoaded, plus the refresh broadcast for saved charts.
     */
    private fun onYanPanSuccess(response: YanPanResp) {
        dismissLoadingDialog()
        if (response.code == 200 && response.obj != null) {
            FuncSwitchUtils.countFuncUse("")
            handleVipStatus(response.obj)
            // TAG_TO_YP_REFRESH is posted on the default EventBus only when save == 1.
            if(save==1){
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_TO_YP_REFRESH))
            }
        } else {
            showTimedDialogStyle3(view<QMUITopBarLayout>(R.id.topBar), "")
            handleVipStatus(null)
        }
    }

    private fun onYanPanError(error: Throwable) {
        dismissLoadingDialog()
        showTimedDialogStyle3(view<QMUITopBarLayout>(R.id.topBar), "")
        handleVipStatus(null)
    }

    /**
     * This must run before any bind, because handleVipStatus and every click handler read these
     * lateinit adapters.
     */
    private fun setupRecyclerViews() {
        // 遁甲列表
        mAdapter = DunjiaDetailAdapter()
        // Three columns, so the nine palaces fill a 3×3 grid.
        view<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        view<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            //VIP查看
            onDunjiaItemClick(position)
        }

        // 大运
        daYunAdapter = QiMenDaYunYearAdapter()
        // 流年
        qmLiuNianAdapter = QiMenLiuNianAdapter()
        // 流月
        liuRiAdapter = DaYunDayAdapter()
        // 流日
        qmLiuDayAdapter = DaYunLunarDayAdapter()
        // 流时
        liuShiAdapter = DaYunHourAdapter()

        // 大运
        view<RecyclerView>(R.id.rvDaYun).adapter = daYunAdapter
        // 流年
        view<RecyclerView>(R.id.rvLiuNian).adapter = qmLiuNianAdapter
        view<RecyclerView>(R.id.rvLiuYue).adapter = liuRiAdapter
        view<RecyclerView>(R.id.rvLiuRi).adapter = qmLiuDayAdapter
        view<RecyclerView>(R.id.rvLiuShi).adapter = liuShiAdapter
    }

    /**
     * Handles a 流月 click. It marks the item, clears and hides the 流时 level, shows the 流日 panel and
     * requests that month's 流日 data. With a null model, only the check mark moves.
     */
    private fun onDaYunItemClick(yiMaps: QimenModel?, position: Int) {
        liuRiAdapter.updateCheckPosition(position)
        if (yiMaps != null) {
            view<LinearLayout>(R.id.viewLiuRi).visibility = View.VISIBLE
            liuShiAdapter.updateCheckPosition(-1)
            liuShiAdapter.setNewInstance(null)
            view<LinearLayout>(R.id.viewLiuShi).visibility = View.GONE
            loadLiuYueData(position, yiMaps)
        }
    }

    /**
     * Handles a 流年 click. The 流月 check is reset and the 流日 and 流时 data and panels are cleared
     * before the VIP check, so a click by a non-VIP user still resets the lower levels and then
     * opens the VIP page instead of loading.
     */
    private fun onLiuNianItemClick(yiMaps: QimenModel?, position: Int) {
        qmLiuNianAdapter.updateCheckPosition(position)
        if (yiMaps != null) {
            liuRiAdapter.updateCheckPosition(-1)
            qmLiuDayAdapter.updateCheckPosition(-1)
            qmLiuDayAdapter.setNewInstance(null)
            liuShiAdapter.updateCheckPosition(-1)
            liuShiAdapter.setNewInstance(null)
            view<LinearLayout>(R.id.viewLiuRi).visibility = View.GONE
            view<LinearLayout>(R.id.viewLiuShi).visibility = View.GONE
            if (!UserSessionManager.getInstance().isVip()) {
                openVipPage()
                return
            }
            view<LinearLayout>(R.id.viewLiuYue).visibility = View.VISIBLE
            loadLiuNianData(position, yiMaps)
        }
    }

    /**
     * Handles a 流日 click. The 流时 panel opens before the hour data arrives.
     */
    private fun onLiuRiItemClick(yiMaps: QimenModel?, position: Int) {
        qmLiuDayAdapter.updateCheckPosition(position)
        if (yiMaps != null) {
            view<LinearLayout>(R.id.viewLiuShi).visibility = View.VISIBLE
            loadLiuDayDetail(position, yiMaps)
        }
    }

    /**
     * Non-VIP users get no details. The VIP page opens for them only when
     * FuncSwitchUtils.isShowBook() is true.
     */
    private fun onDunjiaItemClick(position: Int) {
        //VIP查看
        if (!UserSessionManager.getInstance().isVip()) {
            if (FuncSwitchUtils.isShowBook()) {
                openVipPage()
            }
            return
        }
        val item = mAdapter.getItem(position) as DunjiaVosModel
        // The dialog title is picked by palace number 1 to 9; any other gongId gets the else
        // title.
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
        // No dialog opens when a palace has no details.
        if (item.details != null && item.details.isNotEmpty()) {
            GongWayDesDialog(mContext, title, item.details).show()
        }
    }

    /**
     * Sends the clicked 流日 date together with the chart's stems, branches, year 纳音 and sex;
     * onLiuNianLoaded fills the 流时 list with the reply. On error, only the loading dialog is
     * dismissed, and the list keeps its previous contents.
     */
    private fun loadLiuDayDetail(
        position: Int,
        yiMaps: QimenModel?
    ) {
        showLoadingDialog("")

        val liuRiyuearray = qmLiuDayAdapter.getItem(position) as DaYunDataModel

        // Stems are joined in year-month-day-hour order with "-", e.g. 甲-丙-戊-庚. A missing field is
        // templated as "null".
        val baziString = "${yiMaps?.baZi?.tianGanYear}-${yiMaps?.baZi?.tianGanMonth}-${yiMaps?.baZi?.tianGanDay}-${yiMaps?.baZi?.tianGanHour}"
        val diZhiString = "${yiMaps?.baZi?.diZhiYear}-${yiMaps?.baZi?.diZhiMonth}-${yiMaps?.baZi?.diZhiDay}-${yiMaps?.baZi?.diZhiHour}"
        val naYinString = yiMaps?.baZi?.naYinYear

        val request = RxHttp.postForm("")
        request.add("appid", "")
        request.add("year", liuRiyuearray.year)
        request.add("month", liuRiyuearray.month)
        request.add("day", liuRiyuearray.day)

        request.add("", baziString)
        request.add("", diZhiString)
        request.add("", naYinString)
        request.add("", yiMaps?.baZi?.sex)
        //请求流时
        request.asClass(DaYunDataResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe(Consumer { response -> onLiuNianLoaded(response) }, Consumer { dismissLoadingDialog() })
    }

    /**
     * Fills the 流时 list. A non-200 code shows the server message and leaves the list unchanged.
     */
    private fun onLiuNianLoaded(response: DaYunDataResp) {
        dismissLoadingDialog()
        if (response.code == 200) {
            liuShiAdapter.setNewInstance(response.obj)
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Needs the entry that follows the clicked 流月 in daYunList. For a 13-item reply, the adapter
     * shows 12 items, and clicking position 11 reads index 12, the dropped last item, as the next*
     * fields. Both guards return before the loading dialog is shown, so no dialog is left open.
     */
    private fun loadLiuYueData(position: Int, yiMaps: QimenModel?) {
        if (daYunList.isNullOrEmpty()) {
            Toast.makeText(this, "\u6682\u65e0\u5bf9\u5e94\u6d41\u65e5\u6570\u636e(01)", Toast.LENGTH_SHORT).show()
            return
        }
        val index = position + 1
        // Rejects an index that equals the size, e.g. position 12 on a 13-item daYunList.
        if (index >= (daYunList?.size?:0)) {
            Toast.makeText(this, "\u6682\u65e0\u5bf9\u5e94\u6d41\u65e5\u6570\u636e(02)", Toast.LENGTH_SHORT).show()
            return
        }
        val baziString = "${yiMaps?.baZi?.tianGanYear}-${yiMaps?.baZi?.tianGanMonth}-${yiMaps?.baZi?.tianGanDay}-${yiMaps?.baZi?.tianGanHour}"
        val diZhiString = "${yiMaps?.baZi?.diZhiYear}-${yiMaps?.baZi?.diZhiMonth}-${yiMaps?.baZi?.diZhiDay}-${yiMaps?.baZi?.diZhiHour}"
        val naYinString = yiMaps?.baZi?.naYinYear
        showLoadingDialog("")

        val yearLiuRi = liuRiAdapter.getItem(position) as DaYunDataModel
        val yuerLiuTaiSui = daYunList?.get(index) as DaYunDataModel
        val request = RxHttp.postForm("")
        request.add("appid", "")
        request.add("year", yearLiuRi.year)
        request.add("month", yearLiuRi.month)
        request.add("day", yearLiuRi.day)

        request.add("nextTimeYear", yuerLiuTaiSui.year)
        request.add("nextTimeMonth", yuerLiuTaiSui.month)
        request.add("nextTimehDay", yuerLiuTaiSui.day)
        request.add("", baziString)
        request.add("", diZhiString)
        request.add("", naYinString)
        request.add("", yiMaps?.baZi?.sex)
        //请求流日
        request.asClass(DaYunDataResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe(Consumer { response -> onLiuDayLoaded(response) }, Consumer { dismissLoadingDialog() })
    }

    /**
     * Fills the 流日 list. A non-200 code toasts the server message.
     */
    private fun onLiuDayLoaded(response: DaYunDataResp) {
        dismissLoadingDialog()
        if (response.code == 200) {
            qmLiuDayAdapter.setNewInstance(response.obj)
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests the 流月 list for the clicked 流年's year, using the same chart strings; onDaYunSuccess
     * stores and trims the reply.
     */
    private fun loadLiuNianData(position: Int, yiMaps: QimenModel?) {
        val eightChar = "${yiMaps?.baZi?.tianGanYear}-${yiMaps?.baZi?.tianGanMonth}-${yiMaps?.baZi?.tianGanDay}-${yiMaps?.baZi?.tianGanHour}"
        val tinanDiZhi = "${yiMaps?.baZi?.diZhiYear}-${yiMaps?.baZi?.diZhiMonth}-${yiMaps?.baZi?.diZhiDay}-${yiMaps?.baZi?.diZhiHour}"
        val naYin = yiMaps?.baZi?.naYinYear
        showLoadingDialog("")

        val liuNianYear = qmLiuNianAdapter.getItem(position) as QiMenLiuNianModel
        val request = RxHttp.postForm("")
        request.add("appid", "")
        request.add("year", liuNianYear.liuNianYear)
        request.add("", eightChar)
        request.add("", tinanDiZhi)
        request.add("", naYin)
        request.add("", yiMaps?.baZi?.sex)
        request.asClass(DaYunDataResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe(Consumer { response -> onDaYunSuccess(response) }, Consumer { dismissLoadingDialog() })
    }

    private fun onDaYunSuccess(response: DaYunDataResp) {
        dismissLoadingDialog()
        // toMutableList copies the list before the last item is removed from response.obj, so
        // daYunList holds one entry more than liuRiAdapter: 13 received means 12 shown and
        // daYunList.size == 13. loadLiuYueData reads that extra entry at position + 1.
        if (response.code == 200) {
            // 保存原始所有数据（包括最后一个）
            daYunList = response.obj.toMutableList()
            // 显示时排除最后一个
            if (response.obj.isNotEmpty()) {
                response.obj.removeAt(response.obj.size - 1)  // 移除最后一个
            }
            liuRiAdapter.setNewInstance(response.obj)
            // A new 流月 list makes any 流日 and 流时 data out of date, so both are cleared.
            qmLiuDayAdapter.setNewInstance(null)
            liuShiAdapter.setNewInstance(null)
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Switches the chosen 大运. The 流年 list is replaced with that item's liuNianList, and every
     * lower level loses its check, its data and its panel. No request is made here.
     */
    private fun onDaYunCheck(position: Int) {
        daYunAdapter.updateCheckPosition(position)
        val newLiuNianList = daYunAdapter.getItem(position).liuNianList
        qmLiuNianAdapter.updateCheckPosition(-1)
        qmLiuNianAdapter.setNewInstance(newLiuNianList)
        liuRiAdapter.updateCheckPosition(-1)
        liuRiAdapter.setNewInstance(null)
        qmLiuDayAdapter.updateCheckPosition(-1)
        qmLiuDayAdapter.setNewInstance(null)
        liuShiAdapter.updateCheckPosition(-1)
        liuShiAdapter.setNewInstance(null)
        view<LinearLayout>(R.id.viewLiuYue).visibility = View.GONE
        view<LinearLayout>(R.id.viewLiuRi).visibility = View.GONE
        view<LinearLayout>(R.id.viewLiuShi).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun updateStatusVisibility() {
        // The status button and the info sections show when isShowBook is on or the user is VIP.
        // This runs once from init and reads both flags at that moment.
        val isShow = FuncSwitchUtils.isShowBook()
        if (isShow || UserSessionManager.getInstance().isVip()){
            view<QMUIAlphaTextView>(R.id.btn_cs_status).visibility = View.VISIBLE
            view<LinearLayout>(R.id.base_info_ll).visibility = View.VISIBLE
            view<ConstraintLayout>(R.id.status_ll).visibility = View.VISIBLE
        } else {
            view<QMUIAlphaTextView>(R.id.btn_cs_status).visibility = View.GONE
            view<LinearLayout>(R.id.base_info_ll).visibility = View.GONE
            view<ConstraintLayout>(R.id.status_ll).visibility = View.GONE
        }
    }

    /**
     * A non-empty value takes its colour and icon from TextColorPicker, keyed by the character,
     * and is drawn bold. Empty or null resets the cell to "-" with the light text colour, normal
     * style and a cleared, hidden icon, so a rebind after a failure wipes earlier values.
     */
    private fun bindGanZhiWuXing(value: String?, textView: TextView, imageView: ImageView) {
        if (!value.isNullOrEmpty()) {
            textView.text = value
            val color = ContextCompat.getColor(mContext, TextColorPicker.getColorRes(value))
            textView.setTextColor(color)
            textView.setTypeface(MainActivity.getBoldTypeface(), Typeface.BOLD)

            imageView.visibility = View.VISIBLE
            imageView.setImageResource(TextColorPicker.getDrawableRes(value))
        } else {
            textView.text = "-"
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_light))
            textView.setTypeface(MainActivity.getBoldTypeface(), Typeface.NORMAL)

            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
        }
    }

    /**
     * Reached from the companion helper, the 流年 click path and the palace click path.
     */
    fun openVipPage() = VipCenterActivity.start(this)

    // Kotlin 版本的泛型 findViewById（带缓存）
    fun <T : View> view(id: Int): T {
        // Only views that are found get cached, so an id missing from the layout is looked up
        // again on every call. The result is cast unchecked to T, so the caller's type must match
        // the layout.
        var view = viewCacheMap[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCacheMap[id] = view
            }
        }
        return view as T
    }
}
