/*
 * Runs a birth-data form: the user picks sex, a calendar mode (公历, 农历 or 四柱), a birth date and a
 * birth place, and the form then opens MingLiActivity with the collected values. The date starts
 * from a default stored through LitePal, or from the current time. The chosen place sets longitude
 * and timeZone, and these together with selectedDate feed requestSolarTime, whose answer is stored
 * in solarTime. Picking a new date clears solarTime and the address label, so within this class
 * solarTime stays empty until a place is chosen again. Pull-to-refresh loads today's pillars into
 * the result cells and rebroadcasts them over EventBus, and onEvent fills the same cells or
 * reloads the default time.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.text.TextUtils
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.base.common.ad.BaseAdFragment
import app.core.base.common.utils.DateUtils
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.qimen.MingLiActivity
import com.dalnotec.xcsrfh.sdewt.dialog.AddressSelectDialog
import com.dalnotec.xcsrfh.sdewt.dialog.DateTimeSelectDialog
import com.dalnotec.xcsrfh.sdewt.dialog.RatHourSelDialog
import com.dalnotec.xcsrfh.sdewt.entity.CSDefaultTimeModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickResp
import com.dalnotec.xcsrfh.sdewt.entity.GwAddressInfoModel
import com.dalnotec.xcsrfh.sdewt.entity.SolarTimeResp
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

/**
 * Every view lookup goes through requireView(), so these methods and callbacks may only run while
 * the fragment's view exists.
 */
class MingLiFragment : BaseAdFragment() {

   /**
    * Set from the yes/no radio group (yes = 1, no = 0) and passed unchanged to MingLiActivity; it
    * starts as 1, matching "yes".
    */
   var vellaVexSaveMode: Int = 1
   /**
    * Index of the sex tab: 0 for "男" and 1 for "女", following the order given to setTabData.
    */
   var sexIndex: Int = 0
   var timeStyle: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_mingguapan
    }

    /**
     * The tab titles are set before restoreDefaultTime and bindListeners, so the listeners attach
     * to tabs that already have their items.
     */
    override fun onFirstShow() {
        // 初始化 Tab
        requireView().findViewById<SegmentTabLayout>(R.id.tabSex).setTabData(arrayOf("男", "女"))
        requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType).setTabData(arrayOf("公历", "农历", "四柱"))

        // 恢复默认时间
        restoreDefaultTime()

        // 设置点击监听
        bindListeners()

        // 键盘收起时清除姓名输入框焦点
        QMUIKeyboardHelper.setVisibilityEventListener(mActivity, object : QMUIKeyboardHelper.KeyboardVisibilityEventListener {
            // Returning false leaves the keyboard event unconsumed. The only action is clearing
            // focus from the name field when the keyboard hides.
            override fun onVisibilityChanged(isKeyBoardV: Boolean, keyboardHeight: Int): Boolean {
                if (!isKeyBoardV)
                    view?.findViewById<EditText>(R.id.etName)?.clearFocus()
                return false
            }
        })
    }

    /**
     * The dialog opens on the current calendarType and selectedDate. A tab change sets
     * calendarType before triggering this, so the dialog opens in the newly chosen mode.
     */
    fun showDateTimeDialog() {
        val dialog = DateTimeSelectDialog(mContext, calendarType, selectedDate, false, false)
        dialog.setOnDateSelectListener(object : DateTimeSelectDialog.IOnDateSelectListener {
            override fun onDateSelect(position: Int, selectDate: String, dateDesc: String, is24Hour: Boolean) {
                // The dialog's position becomes the mode: 2 switches the title to the 四柱 label,
                // and any other value shows "出生日期：".
                calendarType = position
                requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text =
                    if (calendarType == 2) siZhuLabel else "出生日期："
                requireView().findViewById<TextView>(R.id.tvSelectDate).text = dateDesc
                // A new date makes any earlier solar time and place label stale. Only the label is
                // cleared; latitude, longitude, timeZone and the selected province, city and
                // county keep their values.
                solarTime = ""
                requireView().findViewById<TextView>(R.id.tvBirthAddress).text = null
                setSelectedDate(selectDate)
            }

            // The tab listener has already changed calendarType, so cancelling rebuilds it from
            // the title and date text that are still on screen.
            override fun onClickCancel() {
                updateCalendarTypeFromTitle()
            }
        })
        dialog.show()
    }

    private var isDst: Boolean = false
    /**
     * 0 = 公历, 1 = 农历, 2 = 四柱. Mode 2 makes requestSolarTime skip its request and makes
     * checkAndSubmit skip the rat-hour dialog.
     */
    var calendarType = 0


    private val siZhuLabel = "四柱："
    /**
     * Machine-readable date sent as dateStr to the solar-time API and handed to MingLiActivity.
     * When calendarType is 2, checkAndSubmit also uses it in place of the displayed text.
     */
    private var selectedDate: String = ""

    fun setSelectedDate(date: String) {
        selectedDate = date
    }

    /**
     * Empty after a date change. Set to selectedDate when no place is picked or the lookup fails,
     * and otherwise set to the server's answer.
     */
    var solarTime: String = ""

    // 用户
    var userName = ""

    /**
     * When non-null, MingLiActivity receives it instead of selectedDate. It is reset to null after
     * every submission that gets past the 局数 check.
     */
    private var pendingSaveKey: String? = null

    /**
     * Run on first show and whenever the default-time update event arrives, so changes to the
     * stored default reach the form.
     */
    private fun restoreDefaultTime() {
        // Only the row with id 1 is read. If it is missing, a new CSDefaultTimeModel(1) built in
        // memory supplies the defaults; this method does not save it.
        var model = LitePal.where("id = ?", "1").findFirst(CSDefaultTimeModel::class.java)
        if (model == null) {
            model = CSDefaultTimeModel(1)
        }
        calendarType = model.typePosition
        requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text =
            if (model.typePosition == 2) siZhuLabel else "出生日期："

        // A defaultType of 1 means "use now" and ignores the stored date. Any other value restores
        // the stored description and date as they are.
        if (model.defaultType == 1) {
            val currentDate = DateUtils.getCurrentDate("yyyy年MM月dd日 HH:mm")
            requireView().findViewById<TextView>(R.id.tvSelectDate).text = currentDate
            // The display format becomes a dash form, for example "2024年05月01日 12:30" →
            // "2024-05月01日 12:30" → "2024-05-01日 12:30" → "2024-05-01 12:30".
            setSelectedDate(currentDate.replace("年", "-").replace("月", "-").replace("日", ""))
        } else {
            requireView().findViewById<TextView>(R.id.tvSelectDate).text = model.dateDesc
            setSelectedDate(model.selectDate)
        }
    }

    private fun bindListeners() {
        // The flag is set to true before loading, so loadBaZiOnToday sees the refresh in progress
        // and does not also open a wait dialog.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
            loadBaZiOnToday()
        }
        val tvSelectDate: TextView = requireView().findViewById(R.id.tvSelectDate)
        // Clicks on the date, 局数, submit, reset and address views go to listener objects that are
        // given the view, 400L and this fragment.
        tvSelectDate.setOnClickListener(DateClickListener(tvSelectDate, 400L, this))
        requireView().findViewById<SegmentTabLayout>(R.id.tabSex).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                sexIndex = position
            }

            override fun onTabReselect(position: Int) {}
        })
        requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Stores the tab's mode first and then triggers the date view's click handler, so
                // the date is picked again in the new mode.
                calendarType = position
                requireView().findViewById<TextView>(R.id.tvSelectDate).performClick()
            }

            override fun onTabReselect(position: Int) {}
        })
        // Only the two known option IDs change the mode; any other checked ID leaves the previous
        // value in place.
        requireView().findViewById<RadioGroup>(R.id.vellaVexSaveGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioOptionYes -> {
                    vellaVexSaveMode = 1
                }
                R.id.radioOptionNo -> {
                    vellaVexSaveMode = 0
                }
            }
        }
        val tvZXqj: TextView = requireView().findViewById(R.id.tvZXqj)
        tvZXqj.setOnClickListener(DunDialogClickListener(tvZXqj, 400L, this))
        val tvFortuneTelling: QMUIAlphaTextView = requireView().findViewById(R.id.tvFortuneTelling)
        tvFortuneTelling.setOnClickListener(SubmitClickListener(tvFortuneTelling, 400L, this))
        val currentVellavex: QMUIAlphaTextView = requireView().findViewById(R.id.currentVellavex)
        currentVellavex.setOnClickListener(ResetClickListener(currentVellavex, 400L, this))
        val tvBirthAddress: TextView = requireView().findViewById(R.id.tvBirthAddress)
        tvBirthAddress.setOnClickListener(AddressClickListener(tvBirthAddress, 400L, this))
    }

    var selectedProvince: ProvinceEntity? = null
    var selectedCity: CityEntity? = null
    var selectedCounty: CountyEntity? = null
    /**
     * Fallback coordinates. They are restored whenever the address dialog returns without a
     * province or city name.
     */
    val DEFAULT_LATITUDE = 39.926966
    val DEFAULT_LONGITUDE = 120.0
    private var addressType = 0
    var isLocationSelected = false
    /**
     * Starts at the default coordinates. 0.0 makes requestSolarTime skip its request unless it is
     * forced.
     */
    var longitude = 120.0
    var latitude = 39.926966
    var timeZone = ""

    /** 出生地解析不到经纬度：收起“经纬信息获取中” */
    fun onAddressInvalid() = dismissDialog()

    /**
     * Clearing the three selections makes the next AddressSelectDialog receive nulls, so it opens
     * with nothing preselected.
     */
    fun resetAddressList() {
        selectedProvince = null
        selectedCity = null
        selectedCounty = null
    }

    /**
     * The dialog opens on the last addressType and the last chosen province, city and county, so
     * reopening it keeps the previous choice.
     */
    fun showAddressDialog() {
        val ctx = mContext
        val dialog = AddressSelectDialog(ctx, addressType, selectedProvince, selectedCity, selectedCounty)
        dialog.setOnAddressSelectListener(object : AddressSelectDialog.IOnAddressSelectListener {
            override fun onAddressSelect(province: ProvinceEntity, city: CityEntity, county: CountyEntity, selectAddrBtnID: Int, isPlaceSelect: Boolean) {
                this@MingLiFragment.isLocationSelected = isPlaceSelect
                // If no place was picked, only solarTime changes: it falls back to the plain
                // selectedDate. The address type, entities and coordinates all keep their earlier
                // values.
                if (!this@MingLiFragment.isLocationSelected) {
                    solarTime = selectedDate
                    return
                }
                addressType = selectAddrBtnID
                selectedProvince = province
                selectedCity = city
                selectedCounty = county
                // Type 0 resolves coordinates in the background. Any other type takes the
                // longitude and zone from JSON stored in city.code and sets latitude to 0.0.
                if (selectAddrBtnID == 0) {  // 中国大陆地区
                    if (!TextUtils.isEmpty(province.name) && !TextUtils.isEmpty(city.name)) {
                        requireView().findViewById<TextView>(R.id.tvBirthAddress).text = province.name + city.name + county.name
                        showWaitDialog("经纬信息获取中")
                        // The lookup runs on the IO dispatcher tied to the fragment's lifecycle.
                        // The wait dialog opened just above stays up until something dismisses it,
                        // for example onAddressInvalid when no coordinates are found.
                        lifecycleScope.launch(Dispatchers.IO) {
                            resolveBirthLocation(this@MingLiFragment)
                        }
                    } else {
                        dismissDialog()
                        Toast.makeText(requireActivity(), "未选择省市区", Toast.LENGTH_SHORT).show()
                        // Restoring the defaults puts longitude back to 120.0, so a later
                        // requestSolarTime call would not be skipped for lack of a longitude.
                        latitude = DEFAULT_LATITUDE
                        longitude = DEFAULT_LONGITUDE
                        timeZone = ""
                    }
                }  else {// 非大陆区域显示
                    if (!TextUtils.isEmpty(province.name) && !TextUtils.isEmpty(city.name)) {
                        requireView().findViewById<TextView>(R.id.tvBirthAddress).text = province.name + city.name
                        latitude = 0.0
                        val cityZoneStr = city.code
                        if (TextUtils.isEmpty(cityZoneStr)) {
                            longitude = 0.0
                            timeZone = ""
                        } else {
                            val model = GsonUtil.fromJson<GwAddressInfoModel>(city.code, GwAddressInfoModel::class.java)
                            if (model != null) {
                                longitude = model.longitude.toDouble()
                                timeZone = model.zone
                            } else {
                                longitude = 0.0
                                timeZone = ""
                            }
                        }
                        // Called with isForce false, so if longitude ended up 0.0 no request is
                        // sent and solarTime keeps its current value.
                        requestSolarTime()
                    } else {
                        dismissDialog()
                        Toast.makeText(requireActivity(), "未选择国家地区", Toast.LENGTH_SHORT).show()
                        latitude = DEFAULT_LATITUDE
                        longitude = DEFAULT_LONGITUDE
                        timeZone = ""
                    }
                }
            }
        })
        dialog.show()
    }

    // 求真太阳时
    public fun requestSolarTime(isForce: Boolean = false) {
        // An unforced call returns without any request when longitude is 0.0 or the mode is 四柱;
        // isForce bypasses both checks.
        if (!isForce && (longitude == 0.0 || calendarType == 2)) {// 四柱不请求
            return
        }
        showWaitDialog("正在查询真太阳时")
        // Form fields: longitude, the dash-format selectedDate, isDST as 1 or 0, and the zone
        // string, which is empty for mainland picks.
        val req = RxHttp.postForm("api/baZi/getSolarTime")
        req.add("appid", "YOUR_APP_ID")
        req.add("longitudeStr", longitude)
        req.add("dateStr", selectedDate)
        req.add("isDST", isDst())
        req.add("zone", timeZone)
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        req.asClass(SolarTimeResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe(object : Consumer<SolarTimeResp> {
                override fun accept(obj: SolarTimeResp) {
                    dismissDialog()
                    // An empty data string from the server falls back to selectedDate. After any
                    // finished request, success or failure, solarTime equals selectedDate unless
                    // the server returned a value.
                    if (obj.data.isNotEmpty()) {
                        solarTime = obj.data
                    } else {
                        solarTime = selectedDate
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // On a network or parse error, the wait dialog is still closed and the
                    // unadjusted date is used.
                    solarTime = selectedDate
                    dismissDialog()
                }
            })
    }

    /**
     * Called by EventBus on the main thread for every EventBusBean delivered while this fragment
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBusBean) {
        if (event.tag == EventTagConfig.TAG_CS_DEFAULT_TIME_UPDATE) {
            restoreDefaultTime()
        } else if (event.tag == EventTagConfig.TAG_BAZI_QIMEN_REFRESH && event.position == 1 && event.object1 is ComposingStickModel) {
            val model = event.object1 as ComposingStickModel
            // 年
            requireView().findViewById<TextView>(R.id.tvCellSiZhuYear).text =
                model.tianGanYear + model.diZhiYear + "年"
            // 月
            requireView().findViewById<TextView>(R.id.tvCellSiZhuMonth).text =
                model.tianGanMonth + model.diZhiMonth + "月"
            // 日
            requireView().findViewById<TextView>(R.id.tvCellSiZhuDay).text =
                model.tianGanDay + model.diZhiDay + "日"
            // 时
            requireView().findViewById<TextView>(R.id.tvCellSiZhuHour).text =
                model.tianGanHour + model.diZhiHour + "时"
            // 农历
            requireView().findViewById<TextView>(R.id.tvCellLunarDate).text =
                model.nongLiYear + model.nongLiMonth + model.nongLiDay
            // 阳历
            requireView().findViewById<TextView>(R.id.tvCellHuiLiDate).text =
                "阳历：" + model.year + "年" + model.month + "月" + model.day + "日"
        }
    }


    /**
     * Any open dialog is closed first, so a leftover dialog does not stay on top of the loading
     * state.
     */
    private fun loadBaZiOnToday() {
        dismissDialog()
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
            showWaitDialog("正在加载")

        // The time is read as "yyyy.MM.dd.HH" and split on dots, for example "2024.05.01.09" →
        // year "2024", month "05", day "01", hour "09". The parts are sent as zero-padded strings.
        val hour = DateUtils.getCurrentDate("yyyy.MM.dd.HH")
        val date = hour.split(".")
        val graph = RxHttp.postForm("api/baZi/getBaZiOnToday")
        graph.add("appid", "YOUR_APP_ID")
        graph.add("year", date[0])
        graph.add("month", date[1])
        graph.add("day", date[2])
        graph.add("hour", date[3])
        graph.asClass(ComposingStickResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ t: ComposingStickResp ->
                dismissDialog()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                // Only code 200 fills the cells. Any other code shows the server's msg and leaves
                // the previous cells in place.
                if (t.code == 200) {
                    val pan = t.obj
                    // 年
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuYear).text =
                        pan.tianGanYear + pan.diZhiYear + "年"
                    // 月
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuMonth).text =
                        pan.tianGanMonth + pan.diZhiMonth + "月"
                    // 日
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuDay).text =
                        pan.tianGanDay + pan.diZhiDay + "日"
                    // 时
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuHour).text =
                        pan.tianGanHour + pan.diZhiHour + "时"
                    // 农历
                    requireView().findViewById<TextView>(R.id.tvCellLunarDate).text =
                        pan.nongLiYear + pan.nongLiMonth + pan.nongLiDay
                    // 阳历
                    requireView().findViewById<TextView>(R.id.tvCellHuiLiDate).text =
                        "阳历：" + pan.year + "年" + pan.month + "月" + pan.day + "日"
                    // Rebroadcasts the chart with position 1, so every registered onEvent-style
                    // subscriber for this tag receives the same data.
                    EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_BAZI_QIMEN_REFRESH, 1, pan))
                } else {
                    Toast.makeText(requireActivity(), "未获取到数据，" + t.msg, Toast.LENGTH_SHORT).show()
                }
            }, { t: Throwable ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                dismissDialog()
                Toast.makeText(requireActivity(), "未获取到数据，请下拉刷新重试", Toast.LENGTH_SHORT).show()
            })
    }

    // 同步选择
    private fun updateCalendarTypeFromTitle() {
        // Rebuilds calendarType from what is on screen: the 四柱 title gives 2, a date text
        // containing "日" gives 0, and anything else gives 1.
        val currentTitle = requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text.toString()
        calendarType = if (TextUtils.equals(currentTitle, siZhuLabel)) {
            2
        } else {
            if (requireView().findViewById<TextView>(R.id.tvSelectDate).text.toString().contains("日")) 0 else 1
        }
    }

    /**
     * Converts the flag to the 1/0 integer form sent as the isDST field.
     */
    private fun isDst(): Int = if (isDst) 1 else 0

    /**
     * Validates the date, asks about the rat hour when needed, and then hands off to
     * submitVellavex, either directly or from the dialog callback.
     */
    fun checkAndSubmit() {
        var currentDate = requireView().findViewById<TextView>(R.id.tvSelectDate).text.toString()
        // In 四柱 mode the label does not hold a date, so the stored selectedDate is what gets
        // validated.
        if (calendarType == 2) {
            currentDate = selectedDate
        }
        if (TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(currentDate)) {
            Toast.makeText(requireActivity(), "请选择日期或者四柱", Toast.LENGTH_SHORT).show()
        } else {
            // The rat-hour dialog is shown only when DateUtils.requiresRatHour accepts
            // selectedDate and the mode is not 四柱; the user's answer becomes isLaterPanel.
            if (DateUtils.requiresRatHour(selectedDate) && calendarType != 2) {
                val dialog = RatHourSelDialog(mContext, selectedDate,
                    object : RatHourSelDialog.OnFuncListener {
                        override fun onCheckWanZiShi(isWanZiShi: Boolean) {
                            submitVellavex(isWanZiShi)
                        }
                    })
                dialog.show()
            } else {
                // Without the dialog, isLaterPanel is always true.
                submitVellavex(true)
            }
        }
    }

    private fun submitVellavex(isLaterPanel: Boolean) {
        val name = requireView().findViewById<EditText>(R.id.etName).text.toString()
        // While the 局数 view still shows its prompt text, submission stops here, before any usage
        // is counted and before pendingSaveKey is reset.
        if ("自选局数" == requireView().findViewById<TextView>(R.id.tvZXqj).text.toString()) {
            showDelayedDialog(requireView().findViewById<QMUITopBarLayout>(R.id.topBar), "请选择局数")
            return
        }
        // Usage is counted only when the function is allowed. The activity then receives solarTime
        // as it is, which is empty if no place was chosen after the last date change.
        if (FuncSwitchUtils.canUseFunc("funcQiMenDunJiaYP")) {
            FuncSwitchUtils.countFuncUse("funcQiMenDunJiaYP")
            ComposingStickCountModel.countToday()
            // The third argument is pendingSaveKey when one is set, and selectedDate otherwise.
            if (pendingSaveKey != null) {
                MingLiActivity.start(
                    mActivity,
                    name,
                    pendingSaveKey!!,
                    userName, isLaterPanel, sexIndex,
                    vellaVexSaveMode, solarTime,
                    requireView().findViewById<TextView>(R.id.tvBirthAddress).text.toString()
                )
            } else {
                MingLiActivity.start(
                    mActivity,
                    name,
                    selectedDate,
                    userName, isLaterPanel, sexIndex,
                    vellaVexSaveMode, solarTime,
                    requireView().findViewById<TextView>(R.id.tvBirthAddress).text.toString()
                )
            }
        } else {
            startAdFlow()
        }
        // This runs whether the activity started or the ad flow began, so a set key is used by at
        // most one submission.
        pendingSaveKey = null
    }


}
