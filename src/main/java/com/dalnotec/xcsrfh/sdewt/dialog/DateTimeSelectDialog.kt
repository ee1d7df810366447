/*
 * Bottom-sheet dialog for picking a birth date and time in one of three modes, chosen by a
 * segmented tab. Position 0 uses a solar date-time wheel or typed digits, position 1 a lunar wheel
 * filled from a bundled JSON asset, and position 2 four stem-and-branch pillars posted to a server
 * that returns matching dates. initView wires the views once, and mTypePosition is the shared
 * state that setViewStyle reads to show one panel and the OK button reads to pick a reporting
 * path. Each completed selection calls onDateSelect with a type code equal to the mode, a
 * machine-readable date string and a display text, then dismisses.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.feature.common.adapter.TextAdapter
import app.ui.feature.common.adapter.SiZhuSelectAdapter
import app.ui.feature.common.adapter.SiZhuDateAdapter
import app.core.common.common.interceptor.BaseBottomSheetDialog
import com.app.base.common.ui.dp
import com.app.base.common.ui.sp
import app.core.base.common.utils.AssetUtils
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.lastClickTime
import app.calendar.lunar.LunarDay
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.dalnotec.xcsrfh.sdewt.entity.LunarCalendarModel
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuDateModel
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuDateResp
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuSelectModel
import com.dalnotec.xcsrfh.sdewt.view.lunarcalender.LunarCalenderProvider
import com.dalnotec.xcsrfh.sdewt.view.lunarcalender.LunarCalenderWheelLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import org.jetbrains.anko.runOnUiThread
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread

/**
 * mTypePosition is the initial tab (0 solar, 1 lunar, 2 four pillars) and is overwritten on every
 * tab change. mDefaultSelectDate seeds both wheels and falls back to now when empty or unparsable.
 * isDST presets the switch, and showDST hides the switch row entirely.
 */
class DateTimeSelectDialog(
    val mContext: Context,
    var mTypePosition: Int,
    private val mDefaultSelectDate: String,
    private val isDST: Boolean,
    private val showDST: Boolean = true
) :
    BaseBottomSheetDialog(mContext) {

    /**
     * Result list of dates returned by the four-pillar query; filled in getDateOnSiZhu and clicked
     * to report type 2.
     */
    private lateinit var mAdapterDate: SiZhuDateAdapter
    /**
     * The four pillar cells (year, month, day, hour); its baseCheckPosition and isTianGanSelected
     * decide which cell and which half the option grid edits.
     */
    private lateinit var mAdapterSiZhu: SiZhuSelectAdapter
    /**
     * Option grid under the pillars; shows either the stems or the branches that fit the current
     * stem.
     */
    private lateinit var mAdapterBaZi: TextAdapter
    /**
     * Last space-joined pillar text; reported as the display text when a result date is picked, so
     * it must match the pillars that were queried.
     */
    private var mBaziDesc = ""
    private var mListener: IOnDateSelectListener? = null
    /**
     * Replaced on each showLoadingC call, so hideLoading only dismisses the most recently shown
     * tip dialog.
     */
    private var loadingDialog: QMUITipDialog? = null

    interface IOnDateSelectListener {
        fun onClickCancel() {}
        /**
         * type mirrors the tab: 0 for solar wheel or typed input, 1 for lunar, 2 for a four-pillar
         * result; the four-pillar path always passes isDST false.
         */
        fun onDateSelect(type:Int, selectDate: String, selectDesc:String, isDST:Boolean=false);
    }

    private val listTianGan = arrayListOf(
        "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"
    )
    /**
     * Branches paired with odd-indexed stems in listTianGan.
     */
    private val listDiZhi2 = arrayListOf(
        "丑", "卯", "巳", "未", "酉", "亥"
    )
    /**
     * Branches paired with even-indexed stems in listTianGan.
     */
    private val listDiZhi1 = arrayListOf(
        "子", "寅", "辰", "午", "申", "戌"
    )

    fun setOnDateSelectListener(listener: IOnDateSelectListener) {
        mListener = listener
    }

    /**
     * Builds one token per pillar, joined by single spaces, so the default pillars give "甲子 乙亥 丙辰
     * 戊子". A pillar with "未知" in either half becomes the single token "时辰未知", which keeps the
     * token count at four for the split in getDateOnSiZhu.
     */
    private fun getBaZiDesc(): String {
        val sb = StringBuilder()
        mAdapterSiZhu.data.forEachIndexed { index, item ->
            if(TextUtils.equals(item.tianGanValue, "未知") || TextUtils.equals(item.diZhinValue, "未知")) {
                sb.append("时辰未知")
            } else {
                sb.append(item.tianGanValue);
                sb.append(item.diZhinValue);
            }
            if (index < mAdapterSiZhu.data.size - 1) {
                sb.append(" ")
            }
        }
        return sb.toString()
    }

    /**
     * When isSelectEnd is true the stem list is returned. Otherwise the branch list is chosen by
     * the stem's index parity: "乙" sits at index 1 and yields listDiZhi2, while "丙" at index 2
     * yields listDiZhi1. A stem not found in the list, such as "未知", falls through to listDiZhi1.
     */
    private fun getBaZiList(tiangan: String, isSelectEnd: Boolean): List<String> {
        if (isSelectEnd) return setUnknown(listTianGan)
        listTianGan.forEachIndexed { index, item ->
            if (TextUtils.equals(tiangan, item) && index % 2 == 0) {
                return setUnknown(listDiZhi1)
            } else if (TextUtils.equals(tiangan, item) && index % 2 != 0) {
                return setUnknown(listDiZhi2)
            }
        }
        return setUnknown(listDiZhi1)
    }

    // "未知" is offered only while the hour pillar (position 3) is selected
    private fun setUnknown(list: MutableList<String>): List<String> {
        // The passed field list is changed in place, so the shared list object itself gains or
        // loses "未知"; removing first keeps it to a single trailing entry.
        if(mAdapterSiZhu.baseCheckPosition == 3) {
            list.remove("未知")
            list.add("未知")
        } else {
            list.remove("未知")
        }
        return list;
    }

    /**
     * Posts the four pillars as form fields and fills the result list on the main thread. The
     * pillar text is rebuilt first so that mBaziDesc matches exactly what was sent.
     */
    fun getDateOnSiZhu() {
        showLoadingC("正在查询")
        mBaziDesc = getBaZiDesc()
        // Always four tokens, because getBaZiDesc emits one per pillar and the adapter is seeded
        // with four.
        val bziList = mBaziDesc.split(" ")
        RxHttp.postForm("api/baZi/getDateOnSiZhu")
            .add("appid", "YOUR_APP_ID")
            .add("baZiYear", bziList.get(0))
            .add("baZiMonth", bziList.get(1))
            .add("baZiDay", bziList.get(2))
            .add("baZiHour", bziList.get(3).replace("时辰未知", ""))
            .asClass(SiZhuDateResp::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                hideLoading()
                // Results are shown only when the response code is 200 and the list is non-empty;
                // anything else hides the panel and shows a toast.
                if (data.code == 200 && data.obj.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.VISIBLE
                    mAdapterDate.setList(data.obj)
                } else {
                    findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.GONE
                    Toast.makeText(context, "查找范围内无该八字数据。", Toast.LENGTH_SHORT).show()
                }
            }, { error ->
                hideLoading()
                // A network or parse failure also hides the result panel, so earlier results
                // cannot stay visible for the new pillars.
                findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.GONE
                Toast.makeText(context, "查询失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
            })
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Sets up the 4-column pillar grid and seeds it with default pillars; mBaziDesc is filled
     * immediately so the result click never sees an empty description after setup.
     */
    private fun initAdapter() {
        mAdapterSiZhu = SiZhuSelectAdapter()
        mAdapterSiZhu.apply {
            findViewById<RecyclerView>(R.id.rvSiZhu).layoutManager = GridLayoutManager(context, 4)
            findViewById<RecyclerView>(R.id.rvSiZhu).addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    10,
                    30
                )
            )
            findViewById<RecyclerView>(R.id.rvSiZhu).adapter = this
            addChildClickViewIds(R.id.viewBaZiTianGan, R.id.viewBaZiDiZhi)
            // Tapping either half of a pillar moves the check to that pillar and loads the
            // matching options into mAdapterBaZi. mAdapterBaZi is lateinit and is assigned in
            // initBaZiAdapter, which initView runs before any tap can happen.
            setOnItemChildClickListener { adapter, view, position ->
                updateCheckPosition(position)
                val model = getItem(position) as SiZhuSelectModel
                if (view.id == R.id.viewBaZiTianGan) {
                    isTianGanSelected = true
                    mAdapterBaZi.setList(getBaZiList(model.tianGanValue, true))
                } else if (view.id == R.id.viewBaZiDiZhi) {
                    isTianGanSelected = false
                    // Branch options depend on the pillar's current stem, so the stem's parity
                    // limits the choices.
                    mAdapterBaZi.setList(getBaZiList(model.tianGanValue, false))
                }
            }
            val selectListCache = arrayListOf<SiZhuSelectModel>()
            selectListCache.add(SiZhuSelectModel("年柱", "甲", "子"))
            selectListCache.add(SiZhuSelectModel("月柱", "乙", "亥"))
            selectListCache.add(SiZhuSelectModel("日柱", "丙", "辰"))
            selectListCache.add(SiZhuSelectModel("时柱", "戊", "子"))
            setList(selectListCache)
            mBaziDesc = getBaZiDesc()
        }
    }

    /**
     * Option grid with 5 columns; starts out showing the stems because the first pillar begins in
     * stem-selection mode.
     */
    private fun initBaZiAdapter() {
        mAdapterBaZi = TextAdapter().apply {
            findViewById<RecyclerView>(R.id.rvSiZhuBaZi).layoutManager = GridLayoutManager(context, 5)
            findViewById<RecyclerView>(R.id.rvSiZhuBaZi).addItemDecoration(
                GridSpaceItemDecoration(
                    5,
                    10,
                    20
                )
            )
            findViewById<RecyclerView>(R.id.rvSiZhuBaZi).setAdapter(this)
            // Walks the user through each pillar in turn. A stem pick stores the value and
            // switches to branch mode with parity-filtered branches. A branch pick stores the
            // value and advances to the next pillar's stem, or only refreshes the cell when the
            // last pillar is done.
            setOnItemClickListener { adapter, view, position ->
                val bazi = getItem(position) as String
                // checkData is taken to return the pillar at baseCheckPosition; it is cast without
                // a null check.
                val model = mAdapterSiZhu.checkData() as SiZhuSelectModel
                if (mAdapterSiZhu.isTianGanSelected) {
                    model.tianGanValue = bazi
                    model.isTianGanSelect = true
                    mAdapterSiZhu.isTianGanSelected = false
                    mAdapterBaZi.setList(getBaZiList(model.tianGanValue, false))
                } else {
                    model.diZhinValue = bazi
                    model.isDiZhiSelect = true
                    // With four pillars, positions 0 to 2 advance and position 3 stays put.
                    if (mAdapterSiZhu.baseCheckPosition < mAdapterSiZhu.data.size - 1) {
                        mAdapterSiZhu.updateCheckPosition(mAdapterSiZhu.baseCheckPosition + 1)
                        mAdapterSiZhu.isTianGanSelected = true
                        mAdapterBaZi.setList(getBaZiList(model.tianGanValue, true))
                    } else {
                        mAdapterSiZhu.notifyItemChanged(mAdapterSiZhu.baseCheckPosition);
                    }
                }
                // Any edit invalidates earlier query results, so the result panel is hidden until
                // OK is pressed again.
                findViewById<LinearLayout>(R.id.viewSiZhuDate).visibility = View.GONE
            }
            // The stem list object itself is handed over, so later setUnknown calls on listTianGan
            // change this same list.
            setList(listTianGan)
        }
    }

    /**
     * Configures the solar wheel: the selectable range matches the bounds checked for typed input,
     * and the default comes from mDefaultSelectDate.
     */
    private fun initCalendarView() {
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setDateMode(0)
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setTimeMode(0);
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setDateFormatter(
            UnitDateFormatter()
        );
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setTimeFormatter(
            UnitTimeFormatter()
        )
        // Both bounds are built by target(), so they carry the current time of day rather than
        // midnight or 23:59.
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setRange(
            target(
                DateEntity.target(
                    1924,
                    1,
                    2
                )
            ), target(DateEntity.target(2099, 12, 31))
        )
        var nowDateTime: DatimeEntity
        // Any parse failure of mDefaultSelectDate falls back to the current moment instead of
        // failing dialog setup.
        nowDateTime = try {
            if (TextUtils.isEmpty(mDefaultSelectDate)) {
                DatimeEntity.now()
            } else {
                val calendar = DateUtils.parseCalendar(mDefaultSelectDate)
                val curDateTime = DatimeEntity()
                curDateTime.setDate(DateEntity.target(calendar))
                curDateTime.setTime(TimeEntity.target(calendar));
                curDateTime
            }
        } catch (e: Exception) {
            DatimeEntity.now()
        }

        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setDefaultValue(nowDateTime)
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setSelectedTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_day
            )
        )
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setSelectedTextSize(
            sp(
                App.getInstance(),
                16f
            )
        )
        findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setTextSize(
            sp(
                App.getInstance(),
                16f
            )
        )
    }

    /**
     * Pairs the given date with TimeEntity.now(); used only to build the wheel's range bounds.
     */
    private fun target(entity: DateEntity): DatimeEntity {
        val datimeEntity = DatimeEntity()
        datimeEntity.setDate(entity)
        datimeEntity.setTime(TimeEntity.now())
        return datimeEntity
    }

    /**
     * Registers the mode tabs, applies the initial mode, and attaches the four buttons.
     */
    private fun initListener() {
        findViewById<SegmentTabLayout>(R.id.tabCalendarType).setTabData(
            arrayOf(
                "公历",
                "农历",
                "四柱"
            )
        );
        // Switching tabs only changes mTypePosition and visibility; values already chosen in each
        // panel are kept.
        findViewById<SegmentTabLayout>(R.id.tabCalendarType).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mTypePosition = position
                setViewStyle()
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // setViewStyle is called explicitly as well, so the panels match the initial tab without
        // waiting for a tab event.
        findViewById<SegmentTabLayout>(R.id.tabCalendarType).setCurrentTab(mTypePosition)
        setViewStyle()

        // Each button ignores repeated clicks within 400 ms
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is stored per view. For example, a second tap 250 ms after the first
            // is ignored because 250 is not over 400, while views that implement Checkable skip
            // the throttle.
            if (currentTimeMillis - ivClose.lastClickTime > 400L || ivClose is Checkable) {
                ivClose.lastClickTime = currentTimeMillis
                mListener?.onClickCancel()
                dismiss()
            }
        }
        val tvOk = findViewById<QMUIAlphaTextView>(R.id.tvOk)
        tvOk.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvOk.lastClickTime > 400L || tvOk is Checkable) {
                tvOk.lastClickTime = currentTimeMillis
                // Picks the reporting path for the visible mode; for the four-pillar tab OK only
                // runs the query, and the report happens when a result row is tapped.
                when (mTypePosition) {
                    1 -> setLunarCalenderSelectData()
                    2 -> getDateOnSiZhu()
                    else -> setCalenderSelectData()
                }
            }
        }
        val tvSelectToday = findViewById<TextView>(R.id.tvSelectToday)
        tvSelectToday.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvSelectToday.lastClickTime > 400L || tvSelectToday is Checkable) {
                tvSelectToday.lastClickTime = currentTimeMillis
                // The four-pillar tab has nothing to reset; setViewStyle also hides this button on
                // that tab.
                when (mTypePosition) {
                    0 -> findViewById<DatimeWheelLayout>(R.id.wheelDateTime).setDefaultValue(DatimeEntity.now())
                    1 -> setTodayDate()
                    2 -> {
                    }
                }
            }
        }
        // Typed input must be twelve digits as yyyyMMddHHmm, such as 199901090600, which commits
        // "1999-01-09 06:00". Non-digit text makes toLong throw, and the catch shows the format
        // hint.
        val tvInputCommit = findViewById<QMUIAlphaTextView>(R.id.tvInputCommit)
        tvInputCommit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvInputCommit.lastClickTime > 400L || tvInputCommit is Checkable) {
                tvInputCommit.lastClickTime = currentTimeMillis
                val dateText = findViewById<EditText>(R.id.etBirthday).text.toString()
                if (TextUtils.isEmpty(dateText)) {
                    Toast.makeText(context, "请输入出生年月日时分", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                try {
                    val numBirth = dateText.toLong()
                    // Comparing as a number works because the fixed-width digit string sorts the
                    // same way as the date: 192401020000 is 1924-01-02 00:00.
                    if (numBirth < 192401020000L) {
                        Toast.makeText(
                            context,
                            "出生年月日时分不能小于1924-01-02 00:00",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    if (numBirth > 209912312359L) {
                        Toast.makeText(
                            context,
                            "出生年月日时分不能超过2099-12-31 23:59",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    // Digit strings that pass the numeric bounds but are not real times, such as
                    // month 13, are left to convertFormat and isInRange; an exception there also
                    // ends in the format-hint toast.
                    val commitDateText = DateUtils.convertFormat(dateText, "yyyyMMddHHmm", "yyyy-MM-dd HH:mm")
                    val commitDateDesc = DateUtils.convertFormat(dateText, "yyyyMMddHHmm", "yyyy年MM月dd日 HH:mm")
                    if (DateUtils.isInRange(commitDateText, "1924-01-02 00:00", "2099-12-31 23:59")) {
                        mListener?.onDateSelect(
                            0, commitDateText, commitDateDesc,
                            findViewById<SwitchCompat>(R.id.switchDST).isChecked
                        )
                        dismiss();
                    } else {
                        Toast.makeText(context, "请输入正确的出生年月日时分", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (ex: Exception) {
                    Toast.makeText(context, "请按照格式输入，如：199901090600", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Reads and parses the lunar table on a worker thread while a loading tip is shown, then
     * applies the data to the wheel on the UI thread.
     */
    private fun initLunarDateView() {
        showLoadingC("正在加载")
        // Parse the lunar calendar data off the main thread
        thread {
            val calenderData = AssetUtils.readAsset("json_data/lunar_calendar1.json")
            val calender = Gson().fromJson<List<LunarCalendarModel>>(
                calenderData,
                object : TypeToken<List<LunarCalendarModel>>() {}.type
            )
            // Views may only be touched on the UI thread. setData must come before setDefaultDate,
            // because the default is chosen among the provider's entries.
            mContext.runOnUiThread {
                hideLoading()
                val provider = LunarCalenderProvider(calender);
                findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).setData(provider)
                setDefaultDate()
                findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).let {
                    it.setAtmosphericEnabled(true)
                    it.setVisibleItemCount(3)
                    it.setCyclicEnabled(false)
                    it.setIndicatorEnabled(true)
                    it.setIndicatorColor(-0x222223)
                    it.setIndicatorSize(dp(mContext, 1f))
                    it.setTextColor(-0x666667)
                    it.setSelectedTextSize(sp(App.getInstance(), 16f))
                    it.setTextSize(sp(App.getInstance(), 16f))
                    it.setSelectedTextColor(-0x1000000)
                    it.setCurtainEnabled(false)
                    it.setCurvedEnabled(false)
                }
            }
        }
    }

    /**
     * Presets the lunar wheel from mDefaultSelectDate, falling back to now. Calendar months are
     * 0-based, hence the +1 for LunarDay.of. Hour and minute are written unpadded, e.g. "7点" and
     * "5分", so they must match the wheel's item text in that form.
     */
    fun setDefaultDate() {
        val currentTime = try {
            if(!TextUtils.isEmpty(mDefaultSelectDate)) DateUtils.parseCalendar(mDefaultSelectDate) else Calendar.getInstance()
        } catch (e: Exception) {
            Calendar.getInstance()
        }
        val currentDay = LunarDay.of(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH));
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).setDefaultValue(
            currentDay.yearChinese.replace("零", "〇") + "年", currentDay.monthChinese+"月", currentDay.dayChinese,
            "${hour}点", "${minute}分"
        )
    }

    /**
     * Result rows report type 2 with the row's formatDate and the pillar text from the last query,
     * and DST is always false.
     */
    private fun initSiZhuDateAdapter() {
        mAdapterDate = SiZhuDateAdapter().apply {
            findViewById<RecyclerView>(R.id.rvSiZhuDate).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rvSiZhuDate).adapter = this
            setOnItemClickListener { adapter, view, position ->
                val siZhuDateModel = getItem(position) as SiZhuDateModel
                if (TextUtils.isEmpty(mBaziDesc)) {
                    Toast.makeText(context, "请选择四柱信息", Toast.LENGTH_SHORT).show();
                } else {
                    mListener?.onDateSelect(2, siZhuDateModel.formatDate, mBaziDesc, false)
                    dismiss()
                }
            }
        }
    }

    /**
     * Layout that holds all three panels; setViewStyle decides which one is visible.
     */
    override fun getContentViewId(): Int {
        return R.layout.layout_calendar_select
    }

    /**
     * The DST row is set up first, since setViewStyle (called inside initListener) re-shows it on
     * non-pillar tabs only when showDST is true. The lunar wheel loads asynchronously, so its
     * default is applied only once loading finishes.
     */
    override fun initView() {
        if(showDST) {
            findViewById<SwitchCompat>(R.id.switchDST).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDSTTitle).visibility = View.VISIBLE
            findViewById<SwitchCompat>(R.id.switchDST).isChecked = isDST
        } else {
            findViewById<SwitchCompat>(R.id.switchDST).visibility = View.GONE
            findViewById<TextView>(R.id.tvDSTTitle).visibility = View.GONE
        }
        initListener()
        initCalendarView()
        initLunarDateView()
        initAdapter()
        initBaZiAdapter()
        initSiZhuDateAdapter()
    }

    /**
     * Shows exactly one of the three panels for mTypePosition. The manual-entry row appears only
     * on the solar tab, and the today button and DST row are hidden on the four-pillar tab, which
     * has neither concept.
     */
    private fun setViewStyle() {
        if(mTypePosition == 0) {
            findViewById<ConstraintLayout>(R.id.viewEditBirthday).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.viewEditBirthday).visibility = View.GONE
        }
        findViewById<View>(R.id.viewCalender).visibility = if (mTypePosition == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<View>(R.id.viewLunarCalender).visibility = if (mTypePosition == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<View>(R.id.viewSiZhu).visibility = if (mTypePosition == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if(showDST) {
            // Show
            if(mTypePosition == 2) {
                findViewById<TextView>(R.id.tvSelectToday).visibility = View.GONE
                // Hide
                findViewById<TextView>(R.id.tvDSTTitle).visibility = View.GONE
                findViewById<SwitchCompat>(R.id.switchDST).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvSelectToday).visibility = View.VISIBLE
                // Show
                findViewById<TextView>(R.id.tvDSTTitle).visibility = View.VISIBLE
                findViewById<SwitchCompat>(R.id.switchDST).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tvSelectToday).visibility = if(mTypePosition == 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * A fresh tip dialog is built on every call; the reference to the previous one is dropped, not
     * dismissed.
     */
    private fun showLoadingC(tips:String) {
        var builder: QMUITipDialog.Builder? = null
        loadingDialog = null
        builder = QMUITipDialog.Builder(context)
        builder.setIconType(1)
        builder.setTipWord(tips)
        loadingDialog = builder.create()
        loadingDialog?.show()
    }

    /**
     * Reads the solar wheel and zero-pads every field except the year; for 1990, 5, 3, 7, 8 this
     * reports "1990-05-03 07:08" and "1990年05月03日 07:08".
     */
    fun setCalenderSelectData() {
        val selectYear = findViewById<DatimeWheelLayout>(R.id.wheelDateTime).selectedYear
        val month = String.format(
            Locale.CHINA,
            "%02d",
            findViewById<DatimeWheelLayout>(R.id.wheelDateTime).selectedMonth
        )
        val day = String.format(
            Locale.CHINA,
            "%02d",
            findViewById<DatimeWheelLayout>(R.id.wheelDateTime).selectedDay
        )
        val hour = String.format(
            Locale.CHINA,
            "%02d",
            findViewById<DatimeWheelLayout>(R.id.wheelDateTime).selectedHour
        )
        val minute = String.format(
            Locale.CHINA,
            "%02d",
            findViewById<DatimeWheelLayout>(R.id.wheelDateTime).selectedMinute
        )
        val selectDate = "$selectYear-$month-$day $hour:$minute"
        val selectDesc = "${selectYear}年${month}月${day}日 $hour:$minute"
        mListener?.onDateSelect(
            0, selectDate, selectDesc,
            findViewById<SwitchCompat>(R.id.switchDST).isChecked
        )
        dismiss()
    }

    /**
     * The first three wheels hold LunarCalendarModel items and the last two hold text like "7点"
     * and "8分". The solar date comes from the day item's time field, and the display text joins
     * the three lunarValue fields, giving for example "<time> 07:08" and "<year><month><day>
     * 07:08".
     */
    fun setLunarCalenderSelectData() {
        val value1 = findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).firstWheelView.getCurrentItem<Any>()
        val value2 = findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).secondWheelView.getCurrentItem<Any>()
        val value3 = findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).thirdWheelView.getCurrentItem<Any>()
        val value4 = findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).fourthWheelView.getCurrentItem<Any>()
        val value5 = findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).fifthWheelView.getCurrentItem<Any>()
        val lunarYear = (value1 as LunarCalendarModel).lunarValue
        val lunarMonth = (value2 as LunarCalendarModel).lunarValue
        val lunarDay = (value3 as LunarCalendarModel).lunarValue
        val date = (value3).time
        val _hour = value4.toString().replace("点", "")
        val _min = value5.toString().replace("分", "")
        // Stripping the unit suffix and reformatting pads single digits, turning "7点" into "07";
        // text that is not a number would make toInt throw.
        val hour = String.format("%02d", _hour.toInt())
        val min = String.format("%02d", _min.toInt())
        val solarDateText = date + " " + hour + ":" + min
        val lunarDateText = lunarYear + lunarMonth + lunarDay + " " + hour + ":" + min
        mListener?.onDateSelect(
            1, solarDateText, lunarDateText,
            findViewById<SwitchCompat>(R.id.switchDST).isChecked
        )
        dismiss()
    }

    /**
     * Same preset as setDefaultDate, but it always uses the current moment and ignores
     * mDefaultSelectDate.
     */
    fun setTodayDate() {
        val currentTime = Calendar.getInstance()
        val currentDay = LunarDay.of(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH));
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        findViewById<LunarCalenderWheelLayout>(R.id.wheelLunarDateTime).setDefaultValue(
            currentDay.yearChinese.replace("零", "〇") + "年", currentDay.monthChinese+"月", currentDay.dayChinese,
            "${hour}点", "${minute}分"
        )
    }
}
