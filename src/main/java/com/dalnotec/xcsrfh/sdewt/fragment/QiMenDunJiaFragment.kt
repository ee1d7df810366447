/*
 * Collects a name, sex, a birth date or four-pillar input and several charting options, then opens
 * the chart activity with them. On first show it fills the tabs, restores the default charting
 * time from LitePal, requests today's pillars from the server and wires the listeners. The option
 * fields are written by listeners and read only when startVellaVexActivity passes them on. Server
 * results are rendered in loadBazi's success handler and also posted on EventBus with
 * TAG_BAZI_QIMEN_REFRESH. onEvent renders posts with that tag as well, and also reloads the
 * default time when told to.
 */
package com.dalnotec.xcsrfh.sdewt.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.TimeUtils
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.app.base.common.ad.BaseAdFragment
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.ClickTimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.QimenNtklyytActivity
import com.dalnotec.xcsrfh.sdewt.dialog.DateTimeSelectDialog
import com.dalnotec.xcsrfh.sdewt.dialog.RatHourSelDialog
import com.dalnotec.xcsrfh.sdewt.dialog.YinYangDunDialog
import com.dalnotec.xcsrfh.sdewt.entity.CSDefaultTimeModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickResp
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import java.util.Date

class QiMenDunJiaFragment : BaseAdFragment() {
    /**
     * When non-null, this is sent to the chart activity in place of selectedDate;
     * startVellaVexActivity resets it to null after every attempt, whether or not the activity
     * starts.
     */
    private var pendingDate: String? = null
    /**
     * Value handed to the chart activity: a date string for calendar types 0 and 1, the pillar
     * string for type 2. submit refuses to continue while it is empty.
     */
    private var selectedDate: String = ""
    private var sexIndex = 0 // 0=男, 1=女
    private var calendarType = 0 // 0=公历, 1=农历, 2=四柱
    /**
     * Index into YinYangDunDialog.yangDunList. It must be declared before ziXuanJuName, because
     * property initializers run in declaration order, so ziXuanJuName starts as the list entry at
     * index 0.
     */
    private var typePosition = 0
    private var ziXuanJuName = YinYangDunDialog.yangDunList[typePosition]
    private val siZhuPrefix = "四柱："
    /**
     * 2 is set by jiGongMethodJieQi and 1 by jiGongMethodZhuanPan.
     */
    private var jiGongMethod = 2
    private var vellaVexSave = 1 // 0=否，1=是
    /**
     * Codes set by the qiJuMethodGroup listener: 1 ChaiBu, 2 ZiXuan, 3 ZhiZhao, 4 MaoShan. Only 2
     * shows tvZXqj and requires a chosen entry in submit.
     */
    private var qiJuMethod = 1


    override fun getLayoutId() = R.layout.fragment_qi_men_dun_jia

    /**
     * Order matters: the tabs receive their data before loadDefaultTime calls setCurrentTab on
     * them, and selectedDate is seeded before any listener can read it.
     */
    override fun onFirstShow() {
        requireView().findViewById<SegmentTabLayout>(R.id.tabSex)
            .setTabData(arrayOf("男", "女"))
        requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType)
            .setTabData(arrayOf("公历", "农历", "四柱"))
        loadDefaultTime()
        loadBazi()
        initListener()
        QMUIKeyboardHelper.setVisibilityEventListener(
            mActivity,
            object : QMUIKeyboardHelper.KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(visible: Boolean, keyboardHeight: Int): Boolean {
                    // When the keyboard hides, etName loses focus so the cursor does not stay in
                    // the name field.
                    if (!visible)
                        view?.findViewById<EditText>(R.id.etName)?.clearFocus()
                    return false
                }
            })
    }

    /** 弹出日期选择器 */
    private fun showDateTimePicker() {
        // The picker opens in the current calendarType with the current selectedDate preselected.
        val picker = DateTimeSelectDialog(
            mContext,
            calendarType,
            selectedDate,
            false,
            false
        )
        picker.setOnDateSelectListener(object : DateTimeSelectDialog.IOnDateSelectListener {
            override fun onDateSelect(
                dateType: Int,
                date: String,
                dateDesc: String,
                isSave: Boolean
            ) {
                // The dialog's dateType replaces calendarType, so the user may switch mode inside
                // the picker; the tab and the title are updated to match. The title reads "四柱："
                // only for type 2.
                calendarType = dateType
                requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType)
                    .setCurrentTab(calendarType)
                val title = requireView().findViewById<TextView>(R.id.tvSelectDateTitle)
                title.text = if (calendarType == 2) siZhuPrefix else "出生日期："
                requireView().findViewById<TextView>(R.id.tvSelectDate)
                    .text = dateDesc
                selectedDate = date
            }

            override fun onClickCancel() {
                // The calendar tab listener has already changed calendarType before opening this
                // picker. Cancelling therefore recomputes the type from what the title and date
                // text still show.
                syncCalendarTypeWithTitle()
            }
        })
        picker.show()
    }


    //同步日历类型显示
    private fun syncCalendarTypeWithTitle() {
        val titleValue =
            requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text.toString()
        // Branches are tried in order: a "四柱：" title gives 2. Otherwise a date text containing
        // "日", as in the "yyyy年MM月dd日 HH:mm" form, gives 0. Anything else gives 1.
        calendarType = when (true) {
            TextUtils.equals(titleValue, siZhuPrefix) -> 2
            requireView().findViewById<TextView>(R.id.tvSelectDate).text.toString()
                .contains("日") -> 0

            else -> 1
        }
        requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType)
            .setCurrentTab(calendarType)
    }

    /** 加载默认排盘时间 */
    private fun loadDefaultTime() {
        // Reads the saved default row with id 1. If there is none, an unsaved
        // CSDefaultTimeModel(1) supplies the defaults.
        val defaultTime = LitePal.where("id = ?", "1")
            .findFirst(CSDefaultTimeModel::class.java) ?: CSDefaultTimeModel(1)
        calendarType = defaultTime.typePosition
        requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType)
            .setCurrentTab(calendarType)
        requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text =
            if (defaultTime.typePosition == 2) siZhuPrefix else "出生日期："
        // A defaultType of 1 means "use the current time". Any other value uses the stored
        // description and date.
        if (defaultTime.defaultType == 1) {
            // 当前时间
            val now = DateUtils.getCurrentDate("yyyy年MM月dd日 HH:mm")
            requireView().findViewById<TextView>(R.id.tvSelectDate).text = now
            // Shown as "yyyy年MM月dd日 HH:mm" but stored as "yyyy-MM-dd HH:mm": 年 and 月 become "-"
            // and 日 is dropped, matching the form the currentVellavex button stores.
            selectedDate = now.replace("年", "-").replace("月", "-").replace("日", "")
        } else {
            requireView().findViewById<TextView>(R.id.tvSelectDate).text =
                defaultTime.dateDesc
            selectedDate = defaultTime.selectDate
        }
    }

    private fun submit() {
        val txt = requireView().findViewById<TextView>(R.id.tvSelectDate).text.toString()
        // In pillar mode the stored pillar value is checked; otherwise the displayed text is. Both
        // that value and selectedDate must be non-empty.
        val param = if (calendarType == 2) selectedDate else txt
        if (TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(param)) {
            Toast.makeText(requireActivity(), "请选择日期或者四柱", Toast.LENGTH_SHORT).show()
            return
        }
        // In ZiXuan mode, tvZXqj still showing its placeholder "自选局数" means no entry was picked
        // from YinYangDunDialog, so submission stops.
        if ("自选局数" == requireView().findViewById<TextView>(R.id.tvZXqj).text.toString() && qiJuMethod == 2 ) {
            showDelayedDialog(requireView().findViewById<QMUITopBarLayout>(R.id.topBar),"请选择局数")
            return
        }
        // When DateUtils.requiresRatHour flags the date and the input is not pillars, the user's
        // answer in RatHourSelDialog becomes the `checked` flag. Otherwise `checked` is true.
        if (DateUtils.requiresRatHour(selectedDate) && calendarType != 2) {
            RatHourSelDialog(mContext, selectedDate, object : RatHourSelDialog.OnFuncListener {
                override fun onCheckWanZiShi(checked: Boolean) {
                    startVellaVexActivity(checked)
                }
            }).show()
        } else {
            startVellaVexActivity(true)
        }
    }


    private fun loadBazi() {
        // Any open dialog is dismissed first. The wait dialog is skipped during pull-to-refresh,
        // because the refresh spinner is already showing.
        dismissDialog()
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
            showWaitDialog("正在加载")
        // The current time formatted as "yyyy.MM.dd.HH" splits into exactly four parts, sent as
        // year, month, day and hour.
        val split =
            DateUtils.getCurrentDate("yyyy.MM.dd.HH").split(".")
        val request = RxHttp.postForm("api/baZi/getBaZiOnToday")
        request.add("appid", "YOUR_APP_ID")
        request.add("year", split[0])
        request.add("month", split[1])
        request.add("day", split[2])
        request.add("hour", split[3])
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        request.asClass(ComposingStickResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                dismissDialog()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                // Only code 200 counts as success. Any other code shows resp.msg in a toast and
                // leaves the cells unchanged.
                if (resp.code == 200) {
                    val bean = resp.obj
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuYear)
                        .text = "${bean.tianGanYear}${bean.diZhiYear}年"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuMonth)
                        .text = "${bean.tianGanMonth}${bean.diZhiMonth}月"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuDay)
                        .text = "${bean.tianGanDay}${bean.diZhiDay}日"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuHour)
                        .text = "${bean.tianGanHour}${bean.diZhiHour}时"
                    requireView().findViewById<TextView>(R.id.tvCellLunarDate)
                        .text = "${bean.nongLiYear}${bean.nongLiMonth}${bean.nongLiDay}"
                    requireView().findViewById<TextView>(R.id.tvCellHuiLiDate)
                        .text = "阳历：${bean.year}年${bean.month}月${bean.day}日"
                    // Position 1 and a ComposingStickModel payload are exactly what onEvent checks
                    // before rendering the same cells.
                    EventBus.getDefault().post(
                        EventBusBean(
                            EventTagConfig.TAG_BAZI_QIMEN_REFRESH, 1, bean
                        )
                    )
                } else {
                    val msg = "未获取到数据，${resp.msg}"
                    Toast.makeText(
                        requireActivity(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, {
                // On a network or parse failure, the spinner and the dialog are cleared and the
                // user is told to pull to refresh.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                dismissDialog()
                Toast.makeText(
                    requireActivity(),
                    "未获取到数据，请下拉刷新重试",
                    Toast.LENGTH_SHORT
                ).show()
            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusBean: EventBusBean) {
        // Tags other than these two are ignored.
        when (eventBusBean.tag) {
            // Reloading the default time overwrites whatever date the user had picked.
            EventTagConfig.TAG_CS_DEFAULT_TIME_UPDATE -> loadDefaultTime()
            EventTagConfig.TAG_BAZI_QIMEN_REFRESH ->
                if (eventBusBean.position == 1 && eventBusBean.object1 is ComposingStickModel) {
                    val bean = eventBusBean.object1 as ComposingStickModel
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuYear)
                        .text = "${bean.tianGanYear}${bean.diZhiYear}年"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuMonth)
                        .text = "${bean.tianGanMonth}${bean.diZhiMonth}月"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuDay)
                        .text = "${bean.tianGanDay}${bean.diZhiDay}日"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuHour)
                        .text = "${bean.tianGanHour}${bean.diZhiHour}时"
                    requireView().findViewById<TextView>(R.id.tvCellLunarDate)
                        .text = "${bean.nongLiYear}${bean.nongLiMonth}${bean.nongLiDay}"
                    requireView().findViewById<TextView>(R.id.tvCellHuiLiDate)
                        .text = "阳历：${bean.year}年${bean.month}月${bean.day}日"
                }
        }
    }

    private fun startVellaVexActivity(checked: Boolean) {
        // Without permission to use the function, no chart is opened and the ad flow runs instead.
        // Both usage counters advance only when the chart is actually launched.
        if (FuncSwitchUtils.canUseFunc("funcQiMenDunJia")) {
            FuncSwitchUtils.countFuncUse("funcQiMenDunJia")
            ComposingStickCountModel.countToday()
            // pendingDate takes priority over selectedDate; all other arguments are identical in
            // both calls.
            if (pendingDate != null)
                QimenNtklyytActivity.start(
                    mContext,
                    requireView().findViewById<EditText>(R.id.etName).text.toString(),
                    pendingDate!!,
                    sexIndex,
                    checked,
                    qiJuMethod,
                    jiGongMethod,
                    vellaVexSave,
                    ziXuanJuName
                )
            else
                QimenNtklyytActivity.start(
                    mContext,
                    requireView().findViewById<EditText>(R.id.etName).text.toString(),
                    selectedDate,
                    sexIndex,
                    checked,
                    qiJuMethod,
                    jiGongMethod,
                    vellaVexSave,
                    ziXuanJuName
                )

        } else {
            startAdFlow()
        }
        pendingDate = null
    }


    private fun initListener() {

        // isRefreshing is set to true before loadBazi runs, so loadBazi skips its wait dialog.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    true
                loadBazi()
            }
        // 出生日期
        val tvSelectDate = requireView().findViewById<TextView>(R.id.tvSelectDate)
        // ClickTimeUtils keeps a last-click time per view. Clicks within 400 ms of the previous
        // one are dropped unless the view is Checkable.
        tvSelectDate.setOnClickListener {
            // 400ms 内的重复点击忽略（Checkable 控件除外）
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(tvSelectDate) > 400L || tvSelectDate is Checkable) {
                ClickTimeUtils.setLastClickTime(tvSelectDate, currentTimeMillis)
                showDateTimePicker()
            }
        }
        // 性别
        requireView().findViewById<SegmentTabLayout>(R.id.tabSex).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                sexIndex = position
            }

            override fun onTabReselect(position: Int) {}
        })
        // 历法类型
        requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType)
            .setOnTabSelectListener(object : OnTabSelectListener {
                // calendarType changes right away and the picker opens through performClick. If
                // the picker is cancelled, syncCalendarTypeWithTitle restores the type from the
                // visible text.
                override fun onTabSelect(position: Int) {
                    calendarType = position
                    requireView().findViewById<TextView>(R.id.tvSelectDate).performClick()
                }

                override fun onTabReselect(position: Int) {}
            })

        //局数选择
        requireView().findViewById<RadioGroup>(R.id.qiJuMethodGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Only ZiXuan shows tvZXqj; each of the other three methods hides it again.
                    R.id.qiJuMethodZiXuan -> {
                        qiJuMethod = 2
                        requireView().findViewById<TextView>(R.id.tvZXqj).visibility = View.VISIBLE
                    }

                    R.id.qiJuMethodChaiBu -> {
                        qiJuMethod = 1
                        requireView().findViewById<TextView>(R.id.tvZXqj).visibility = View.GONE
                    }

                    R.id.qiJuMethodMaoShan -> {
                        qiJuMethod = 4
                        requireView().findViewById<TextView>(R.id.tvZXqj).visibility = View.GONE
                    }

                    R.id.qiJuMethodZhiZhao -> {
                        qiJuMethod = 3
                        requireView().findViewById<TextView>(R.id.tvZXqj).visibility = View.GONE
                    }

                }
            }

        // 自选阴阳遁
        val tvZXqj = requireView().findViewById<TextView>(R.id.tvZXqj)
        tvZXqj.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(tvZXqj) > 400L || tvZXqj is Checkable) {
                ClickTimeUtils.setLastClickTime(tvZXqj, currentTimeMillis)
                // The dialog opens on the current index and name. Its callback stores both and
                // writes the name into tvZXqj, replacing the placeholder that submit checks for.
                YinYangDunDialog(
                    mContext,
                    typePosition,
                    ziXuanJuName
                ) { position: Int, ziXuanJu: String ->
                    typePosition = position
                    ziXuanJuName = ziXuanJu
                    requireView().findViewById<TextView>(R.id.tvZXqj).text = ziXuanJu
                }.show()
            }
        }

        requireView().findViewById<RadioGroup>(R.id.jiGongMethodGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.jiGongMethodJieQi -> jiGongMethod = 2
                    R.id.jiGongMethodZhuanPan -> jiGongMethod = 1
                }
            }



        // 排盘结果保存
        requireView().findViewById<RadioGroup>(R.id.vellaVexSaveGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Mirrors the codes noted on the field: 0 means do not save, 1 means save.
                    R.id.vellaVexSaveLater -> vellaVexSave = 0  // 0=否
                    R.id.vellaVexSaveNow -> vellaVexSave = 1  // 1=是
                }
            }

        // Fortune Telling
        val tvFortuneTelling = requireView().findViewById<QMUIAlphaTextView>(R.id.tvFortuneTelling)
        // A user who is not logged in is sent to the login screen instead of submitting; submit
        // runs only for a logged-in user.
        tvFortuneTelling.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(tvFortuneTelling) > 400L || tvFortuneTelling is Checkable) {
                ClickTimeUtils.setLastClickTime(tvFortuneTelling, currentTimeMillis)
                if (!UserSessionManager.getInstance().isLoggedIn()) {
                    LoginIndexActivity.start(mContext,false)
                } else submit()
            }
        }
        val currentVellavex = requireView().findViewById<QMUIAlphaTextView>(R.id.currentVellavex)
        currentVellavex.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(currentVellavex) > 400L || currentVellavex is Checkable) {
                ClickTimeUtils.setLastClickTime(currentVellavex, currentTimeMillis)
                // Stored and displayed in the same two forms as loadDefaultTime; calendarType, the
                // tab and the title switch to date input.
                selectedDate =
                    TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm")
                calendarType = 0
                requireView().findViewById<SegmentTabLayout>(R.id.tabCalendarType).setCurrentTab(calendarType)
                requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text = "出生日期："
                requireView().findViewById<TextView>(R.id.tvSelectDate)
                    .text =
                    TimeUtils.date2String(Date(), "yyyy年MM月dd日 HH:mm")
            }
        }
    }


    /**
     * Only defers to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
