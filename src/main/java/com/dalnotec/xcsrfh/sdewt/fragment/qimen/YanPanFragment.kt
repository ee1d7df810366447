package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bazi.module.module.common.util.singleClick
import app.core.base.common.utils.DateUtils
import com.app.base.common.ad.BaseAdFragment
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.qimen.YanPanActivity
import com.dalnotec.xcsrfh.sdewt.dialog.AddressSelectDialog
import com.dalnotec.xcsrfh.sdewt.dialog.DateTimeSelectDialog
import com.dalnotec.xcsrfh.sdewt.dialog.JiGongWayDialog
import com.dalnotec.xcsrfh.sdewt.dialog.QiJuWayDialog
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

/**
 * 阳盘命理排盘：姓名、性别、时间、出生地（真太阳时）、起局与寄宫方式、自选局，起盘打开 YanPanActivity
 */
class YanPanFragment : BaseAdFragment() {
    /** 所选时间，yyyy-MM-dd HH:mm */
    var birthDate = ""
    var solarTime = ""
    /** 自选局的位置与名称 */
    var ratHour = 0
    var ziHourMode = ""
    val fragmentContext: Context get() = mContext
    val defaultLatitude = 39.926966
    val defaultLongitude = 120.0
    private var lat = defaultLatitude
    private var lng = defaultLongitude
    private var zone = ""
    var calendarType = 0
    private var sexIndex = 0
    private var qiJuMethod = 1
    private var jiGongMethod = 2
    private var saveMode = 1
    private var addressType = 0
    private var province: ProvinceEntity? = null
    private var city: CityEntity? = null
    private var county: CountyEntity? = null
    private val siZhuLabel = "四柱："

    fun setLatitude(value: Double) { lat = value }
    fun getLatitude() = lat
    fun setLongitude(value: Double) { lng = value }
    fun getLongitude() = lng
    fun setZone(value: String) { zone = value }

    override fun getLayoutId() = R.layout.frag_yanpan

    private fun <T : View> view(id: Int): T = requireView().findViewById(id)

    override fun onFirstShow() {
        view<SegmentTabLayout>(R.id.tabSex).setTabData(arrayOf("男", "女"))
        view<SegmentTabLayout>(R.id.tabCalendarType).setTabData(arrayOf("公历", "农历", "四柱"))
        restoreDefaultTime()
        view<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { loadBaZiOnToday() }
        view<SegmentTabLayout>(R.id.tabSex).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) { sexIndex = position }
            override fun onTabReselect(position: Int) {}
        })
        view<SegmentTabLayout>(R.id.tabCalendarType).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                calendarType = position
                view<TextView>(R.id.tvSelectDate).performClick()
            }
            override fun onTabReselect(position: Int) {}
        })
        view<RadioGroup>(R.id.vellaVexSaveGroup).setOnCheckedChangeListener { _, id ->
            saveMode = if (id == R.id.vellaVexSaveNow) 1 else 0
        }
        val tvSelectDate = view<TextView>(R.id.tvSelectDate)
        tvSelectDate.setOnClickListener(DateTimeDialogClickListener(tvSelectDate, 400L, this))
        val tvBirthAddress = view<TextView>(R.id.tvBirthAddress)
        tvBirthAddress.setOnClickListener(AddressClickListener(tvBirthAddress, 400L, this))
        val tvZXqj = view<TextView>(R.id.tvZXqj)
        tvZXqj.setOnClickListener(YinYangDunClickListener(tvZXqj, 400L, this))
        val tvFortuneTelling = view<QMUIAlphaTextView>(R.id.tvFortuneTelling)
        tvFortuneTelling.setOnClickListener(VellaVexClickListener(tvFortuneTelling, 400L, this))
        val currentVellavex = view<QMUIAlphaTextView>(R.id.currentVellavex)
        currentVellavex.setOnClickListener(CurrentDateClickListener(currentVellavex, 400L, this))
        view<TextView>(R.id.viewQiJuWay).singleClick { tv ->
            QiJuWayDialog(mContext, QiJuWayDialog.qiJuList[qiJuMethod - 1]) { way ->
                qiJuMethod = QiJuWayDialog.qiJuList.indexOf(way) + 1
                tv.text = "起局方式：$way"
                tvZXqj.visibility = if (way == QiJuWayDialog.ziXuanJu) View.VISIBLE else View.GONE
            }.show()
        }
        view<TextView>(R.id.viewJiGongMethod).singleClick { tv ->
            JiGongWayDialog(mContext, JiGongWayDialog.jGList[jiGongMethod - 1]) { index, way ->
                jiGongMethod = index
                tv.text = "寄宫方式：$way"
            }.show()
        }
    }

    private fun restoreDefaultTime() {
        val model = LitePal.where("id = ?", "1").findFirst(CSDefaultTimeModel::class.java) ?: CSDefaultTimeModel(1)
        calendarType = model.typePosition
        view<TextView>(R.id.tvSelectDateTitle).text = if (calendarType == 2) siZhuLabel else "出生日期："
        if (model.defaultType == 1) {
            val now = DateUtils.getCurrentDate("yyyy年MM月dd日 HH:mm")
            view<TextView>(R.id.tvSelectDate).text = now
            birthDate = now.replace("年", "-").replace("月", "-").replace("日", "")
        } else {
            view<TextView>(R.id.tvSelectDate).text = model.dateDesc
            birthDate = model.selectDate
        }
    }

    private fun showPillars(m: ComposingStickModel) {
        view<TextView>(R.id.tvCellSiZhuYear).text = m.tianGanYear + m.diZhiYear + "年"
        view<TextView>(R.id.tvCellSiZhuMonth).text = m.tianGanMonth + m.diZhiMonth + "月"
        view<TextView>(R.id.tvCellSiZhuDay).text = m.tianGanDay + m.diZhiDay + "日"
        view<TextView>(R.id.tvCellSiZhuHour).text = m.tianGanHour + m.diZhiHour + "时"
        view<TextView>(R.id.tvCellLunarDate).text = m.nongLiYear + m.nongLiMonth + m.nongLiDay
        view<TextView>(R.id.tvCellHuiLiDate).text = "阳历：" + m.year + "年" + m.month + "月" + m.day + "日"
    }

    private fun loadBaZiOnToday() {
        val date = DateUtils.getCurrentDate("yyyy.MM.dd.HH").split(".")
        RxHttp.postForm("api/baZi/getBaZiOnToday").add("appid", "YOUR_APP_ID")
            .add("year", date[0]).add("month", date[1]).add("day", date[2]).add("hour", date[3])
            .asClass(ComposingStickResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ t: ComposingStickResp ->
                view<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                if (t.code == 200) {
                    showPillars(t.obj)
                    EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_BAZI_QIMEN_REFRESH, 1, t.obj))
                } else {
                    Toast.makeText(requireActivity(), "未获取到数据，" + t.msg, Toast.LENGTH_SHORT).show()
                }
            }, {
                view<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                Toast.makeText(requireActivity(), "未获取到数据，请下拉刷新重试", Toast.LENGTH_SHORT).show()
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBusBean) {
        if (event.tag == EventTagConfig.TAG_CS_DEFAULT_TIME_UPDATE) {
            restoreDefaultTime()
        } else if (event.tag == EventTagConfig.TAG_BAZI_QIMEN_REFRESH && event.position == 1 && event.object1 is ComposingStickModel) {
            showPillars(event.object1 as ComposingStickModel)
        }
    }

    fun openDateTimeDialog() {
        val dialog = DateTimeSelectDialog(mContext, calendarType, birthDate, false, false)
        dialog.setOnDateSelectListener(object : DateTimeSelectDialog.IOnDateSelectListener {
            override fun onDateSelect(type: Int, selectDate: String, selectDesc: String, isDST: Boolean) {
                calendarType = type
                view<TextView>(R.id.tvSelectDateTitle).text = if (type == 2) siZhuLabel else "出生日期："
                view<TextView>(R.id.tvSelectDate).text = selectDesc
                birthDate = selectDate
                // 时间变了，真太阳时与出生地需重选
                solarTime = ""
                view<TextView>(R.id.tvSolarTime).text = null
                view<TextView>(R.id.tvBirthAddress).text = null
            }

            override fun onClickCancel() {
                calendarType = if (TextUtils.equals(view<TextView>(R.id.tvSelectDateTitle).text, siZhuLabel)) 2
                else if (view<TextView>(R.id.tvSelectDate).text.contains("日")) 0 else 1
            }
        })
        dialog.show()
    }

    fun onAddressClick() {
        val dialog = AddressSelectDialog(mContext, addressType, province, city, county)
        dialog.setOnAddressSelectListener(object : AddressSelectDialog.IOnAddressSelectListener {
            override fun onAddressSelect(province: ProvinceEntity, city: CityEntity, country: CountyEntity, mode: Int, isSwitchSolarTime: Boolean) {
                // 不用真太阳时：以所选时间为准
                if (!isSwitchSolarTime) {
                    solarTime = birthDate
                    return
                }
                if (TextUtils.isEmpty(province.name) || TextUtils.isEmpty(city.name)) {
                    Toast.makeText(requireActivity(), if (mode == 0) "未选择省市区" else "未选择国家地区", Toast.LENGTH_SHORT).show()
                    lat = defaultLatitude
                    lng = defaultLongitude
                    zone = ""
                    return
                }
                addressType = mode
                this@YanPanFragment.province = province
                this@YanPanFragment.city = city
                county = country
                if (mode == 0) {
                    // 大陆地址按名称解析经纬度
                    view<TextView>(R.id.tvBirthAddress).text = province.name + city.name + country.name
                    showWaitDialog("经纬信息获取中")
                    lifecycleScope.launch(Dispatchers.IO) { YanPanAddressSelect(this@YanPanFragment).run() }
                } else {
                    // 海外城市的 code 中带经度与时区
                    view<TextView>(R.id.tvBirthAddress).text = province.name + city.name
                    val model = GsonUtil.fromJson<GwAddressInfoModel>(city.code, GwAddressInfoModel::class.java)
                    lat = 0.0
                    lng = model?.longitude?.toDoubleOrNull() ?: 0.0
                    zone = model?.zone ?: ""
                    refreshVellaVex()
                }
            }
        })
        dialog.show()
    }

    /** Called off the main thread once the birthplace has coordinates. */
    fun getLunar() {
        lifecycleScope.launch(Dispatchers.Main) { handleAddressSelected(this@YanPanFragment) }
    }

    /** 求真太阳时：无经度或四柱输入时不查 */
    fun refreshVellaVex() {
        if (lng == 0.0 || calendarType == 2) return
        showWaitDialog("正在查询真太阳时")
        RxHttp.postForm("api/baZi/getSolarTime").add("appid", "YOUR_APP_ID")
            .add("longitudeStr", lng).add("dateStr", birthDate).add("isDST", 0).add("zone", zone)
            .asClass(SolarTimeResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ t: SolarTimeResp ->
                dismissDialog()
                solarTime = if (t.data.isNotEmpty()) t.data else birthDate
                view<TextView>(R.id.tvSolarTime).text = "真太阳时：$solarTime"
            }, {
                dismissDialog()
                solarTime = birthDate
            })
    }

    fun onVellaVexClicked() {
        val shown = view<TextView>(R.id.tvSelectDate).text.toString()
        if (TextUtils.isEmpty(birthDate) || (calendarType != 2 && TextUtils.isEmpty(shown))) {
            Toast.makeText(requireActivity(), "请选择日期或者四柱", Toast.LENGTH_SHORT).show()
            return
        }
        if (qiJuMethod == 2 && "自选局数" == view<TextView>(R.id.tvZXqj).text.toString()) {
            showDelayedDialog(view(R.id.topBar), "请选择局数")
            return
        }
        if (DateUtils.requiresRatHour(birthDate) && calendarType != 2) {
            RatHourSelDialog(mContext, birthDate, object : RatHourSelDialog.OnFuncListener {
                override fun onCheckWanZiShi(isWanZiShi: Boolean) = startYanPan(isWanZiShi)
            }).show()
        } else {
            startYanPan(true)
        }
    }

    private fun startYanPan(isWanZiShi: Boolean) {
        if (!FuncSwitchUtils.canUseFunc("funcQiMenDunJiaYP")) {
            startAdFlow()
            return
        }
        FuncSwitchUtils.countFuncUse("funcQiMenDunJiaYP")
        ComposingStickCountModel.countToday()
        YanPanActivity.start(
            mContext, view<EditText>(R.id.etName).text.toString(), birthDate, sexIndex, saveMode, isWanZiShi,
            qiJuMethod, jiGongMethod, ziHourMode, solarTime, view<TextView>(R.id.tvBirthAddress).text.toString()
        )
    }
}
