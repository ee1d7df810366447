package com.dalnotec.xcsrfh.sdewt.activity

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.common.utils.TextColorPicker
import app.module.base.common.util.UserSessionManager
import app.ui.feature.common.adapter.DunjiaDetailAdapter
import com.app.base.common.ad.EntryRouter
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.dialog.GongWayDesDialog
import com.dalnotec.xcsrfh.sdewt.entity.QimenResp
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

/** 奇门遁甲 (时家奇门) result screen: the form's chart, or a saved one by id. */
class QimenNtklyytActivity : AdActivity() {
    private var caseName = ""
    private var solarTime = ""
    private var sex = 0
    private var isWanZiShi = true
    private var qiJuMethod = 1
    private var jiGongMethod = 2
    private var save = 0
    private var qiJuDunJu = ""
    private var recordId = ""
    lateinit var mAdapter: DunjiaDetailAdapter

    override fun getLayoutId(): Int = R.layout.activity_qimen_ntklyyt

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("奇门遁甲")
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener(BackClickListener(backButton, 400L, this))
        caseName = intent.getStringExtra("caseName").orEmpty().ifEmpty { "" + System.currentTimeMillis() }
        solarTime = intent.getStringExtra("solarTime").orEmpty()
        sex = intent.getIntExtra("sex", 0)
        isWanZiShi = intent.getBooleanExtra("isWanZiShi", true)
        qiJuMethod = intent.getIntExtra("qiJuMethod", 1)
        jiGongMethod = intent.getIntExtra("jiGongMethod", 2)
        save = intent.getIntExtra("save", 0)
        qiJuDunJu = intent.getStringExtra("qiJuDunJu").orEmpty()
        recordId = intent.getStringExtra("id").orEmpty()

        mAdapter = DunjiaDetailAdapter()
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(this@QimenNtklyytActivity, 3)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position -> onPalaceClick(position) }
        val v = { id: Int -> findViewById<View>(id) }
        v(R.id.jixing_tv).let { it.setOnClickListener(JiXingClickListener(it, 400L, this)) }
        v(R.id.mengpo_tv).let { it.setOnClickListener(MenPoClickListener(it, 400L, this)) }
        v(R.id.rumu_tv).let { it.setOnClickListener(QimenNtklyytClickListener8(it, 400L, this)) }
        v(R.id.btn_cs_status).let { it.setOnClickListener(ChangShaToggleClickListener(it, 400L, this)) }
        v(R.id.btn_dipan_bashen).let { it.setOnClickListener(DiPanBaShenClickListener(it, 400L, this)) }
        v(R.id.btn_last).let { it.setOnClickListener(QimenNtklyytClickListener7(it, 400L, this)) }
        v(R.id.btn_next).let { it.setOnClickListener(DunjiaClickListener(it, 400L, this)) }
        if (recordId.isNotEmpty()) {
            v(R.id.btn_last).visibility = View.GONE
            v(R.id.btn_next).visibility = View.GONE
        }
        refreshData()
    }

    fun refreshData() {
        showLoadingDialog("")
        val request = RxHttp.postForm("")
        request.add("appid", "")
        request.add("userId", UserSessionManager.getInstance().getUserId())
        if (recordId.isEmpty()) {
            request.add("caseName", caseName)
            request.add("solarTime", solarTime)
            request.add("", sex)
            request.add("save", save)
            request.add("", if (isWanZiShi) 1 else 0)
            request.add("qiJuMethod", qiJuMethod)
            request.add("", qiJuDunJu)
            request.add("jiGongMethod", jiGongMethod)
        } else {
            request.add("", recordId)
        }
        request.asClass(QimenResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ response -> onChartLoaded(response) }, { onChartLoaded(null) })
    }

    private fun onChartLoaded(response: QimenResp?) {
        dismissLoadingDialog()
        val model = response?.obj
        if (response?.code != 200 || model == null) {
            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBar), response?.msg ?: "网络异常")
            return
        }
        if (save == 1 && recordId.isEmpty()) {
            EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_TO_QM_REFRESH))
        }
        findViewById<TextView>(R.id.tv_name).text = model.caseName
        findViewById<TextView>(R.id.tv_way).text = model.paiType
        findViewById<TextView>(R.id.tv_time).text = model.solarTime
        val baZi = model.baZi
        val cells = listOf(
            baZi?.tianGanYear to (R.id.tvTianGanYear to R.id.ivTianGanWuXingYear),
            baZi?.tianGanMonth to (R.id.tvTianGanMonth to R.id.ivTianGanWuXingMonth),
            baZi?.tianGanDay to (R.id.tvTianGanDay to R.id.ivTianGanWuXingDay),
            baZi?.tianGanHour to (R.id.tvTianGanHour to R.id.ivTianGanWuXingHour),
            baZi?.diZhiYear to (R.id.tvDiZhiYear to R.id.ivDiZhiWuXingYear),
            baZi?.diZhiMonth to (R.id.tvDiZhiMonth to R.id.ivDiZhiWuXingMonth),
            baZi?.diZhiDay to (R.id.tvDiZhiDay to R.id.ivDiZhiWuXingDay),
            baZi?.diZhiHour to (R.id.tvDiZhiHour to R.id.ivDiZhiWuXingHour)
        )
        for ((value, ids) in cells) {
            bindBaZiCell(value.orEmpty(), findViewById(ids.first), findViewById(ids.second))
        }
        findViewById<TextView>(R.id.tvKongWangYear).text = baZi?.xunKongYear ?: "--"
        findViewById<TextView>(R.id.tvKongWangMonth).text = baZi?.xunKongMonth ?: "--"
        findViewById<TextView>(R.id.tvKongWangDay).text = baZi?.xunKongDay ?: "--"
        findViewById<TextView>(R.id.tvKongWangHour).text = baZi?.xunKongHour ?: "--"
        findViewById<TextView>(R.id.tvJieQi).text = model.jieqi
        val dunJia = model.dunJiaData
        findViewById<TextView>(R.id.tvXunShou).text = dunJia?.xunShou ?: "--"
        findViewById<TextView>(R.id.tvJuShu).text = dunJia?.juShu ?: "--"
        findViewById<TextView>(R.id.tvZhiFu).text = dunJia?.zhiFu ?: "--"
        findViewById<TextView>(R.id.tvZhiShi).text = dunJia?.zhiShi ?: "--"
        findViewById<TextView>(R.id.tvMaXing).text = dunJia?.maXing ?: ""
        mAdapter.setYang(dunJia?.isYang ?: 0)
        mAdapter.setZhiFu(dunJia?.zhiFu ?: "")
        mAdapter.setZhiShi(dunJia?.zhiShi ?: "")
        mAdapter.setNewInstance(dunJia?.dunJiaVos?.toMutableList())
    }

    private fun bindBaZiCell(value: String, textView: TextView, iconView: ImageView) {
        val known = value.isNotEmpty()
        textView.text = if (known) value else "-"
        textView.setTextColor(ContextCompat.getColor(this, if (known) TextColorPicker.getColorRes(value) else R.color.text_light))
        textView.setTypeface(MainActivity.getBoldTypeface(), if (known) Typeface.BOLD else Typeface.NORMAL)
        iconView.visibility = if (known) View.VISIBLE else View.GONE
        if (known) iconView.setImageResource(TextColorPicker.getDrawableRes(value)) else iconView.setImageDrawable(null)
    }

    private fun onPalaceClick(position: Int) {
        if (!UserSessionManager.getInstance().isVip()) {
            showVipDialog()
            return
        }
        val item = mAdapter.getItem(position)
        if (item.details.isNotEmpty()) {
            GongWayDesDialog(this, "${item.gongId}宫", item.details).show()
        }
    }

    fun showVipDialog() = VipCenterActivity.start(this)

    fun getActivityContext(): Context = this

    fun getSolarInput() = solarTime

    fun getMinDate() = "1924-01-02 00:00"

    fun getMaxDate() = "2099-12-31 23:59"

    fun saveSolarTime(time: String) {
        solarTime = time
    }

    /** The chart of another hour is only looked at, not stored again. */
    fun setPageIndex(index: Int) {
        save = index
    }

    companion object {
        fun start(context: Context, caseName: String, solarTime: String, sex: Int, isWanZiShi: Boolean,
                  qiJuMethod: Int, jiGongMethod: Int, save: Int, qiJuDunJu: String) {
            context.startActivity<QimenNtklyytActivity>(
                "caseName" to caseName, "solarTime" to solarTime, "sex" to sex, "isWanZiShi" to isWanZiShi,
                "qiJuMethod" to qiJuMethod, "jiGongMethod" to jiGongMethod, "save" to save, "qiJuDunJu" to qiJuDunJu
            )
        }

        fun start(context: Context, id: String) = context.startActivity<QimenNtklyytActivity>("id" to id)

        /** The paywall: login when logged out, else the VIP pages. */
        fun showLoginDialog(activity: QimenNtklyytActivity) = EntryRouter.getInstance().routeNext(activity)

        fun getAdapter(activity: QimenNtklyytActivity) = activity.mAdapter

        fun getActivityContext(activity: QimenNtklyytActivity) = activity.getActivityContext()

        fun getCurrentTime(activity: QimenNtklyytActivity) = activity.getSolarInput()

        fun getMinTime(activity: QimenNtklyytActivity) = activity.getMinDate()

        fun getMaxTime(activity: QimenNtklyytActivity) = activity.getMaxDate()

        fun setTempSolarTime(activity: QimenNtklyytActivity, time: String) = activity.saveSolarTime(time)

        fun setSelectedIndex(activity: QimenNtklyytActivity, index: Int) = activity.setPageIndex(index)

        fun refreshData(activity: QimenNtklyytActivity) = activity.refreshData()
    }
}
