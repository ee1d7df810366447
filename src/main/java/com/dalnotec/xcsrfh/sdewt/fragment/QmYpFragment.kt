/*
 * A fragment that collects a name, a date or pillar selection, a ziXuan choice from
 * YinYangDunDialog and a save mode, then opens QmYpActivity with those values. onFirstShow loads
 * the saved default from LitePal, then wires the listeners; both steps need the view to exist.
 * Pull-to-refresh calls loadVellaVex, which posts the current year, month, day and hour to the
 * server, fills the pillar and calendar cells and broadcasts the model over EventBus. onEvent
 * renders that same model. The fields selectDate, dateType, dunPosition, ziXuanText, saveType and
 * selectedHour are written by dialogs and listeners and read later by startVellaVex and
 * submitVellaVex.
 */
package com.dalnotec.xcsrfh.sdewt.fragment

import android.text.TextUtils
import android.widget.Checkable
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.TimeUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.QmYpActivity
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

import app.core.base.common.utils.DateUtils
import com.app.base.common.ad.BaseAdFragment
import app.bazi.module.module.common.util.ClickTimeUtils
import com.rxjava.rxlife.RxLife
import app.module.base.common.util.UserSessionManager
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

import rxhttp.wrapper.param.RxHttp

import java.util.Date

class QmYpFragment : BaseAdFragment() {

    override fun onFirstShow() {
        initDefaultDate()

        initListeners()
        // When the keyboard hides, the name field loses focus so its cursor is not left blinking.
        // Returning false leaves the event to other handling.
        QMUIKeyboardHelper.setVisibilityEventListener(mActivity, object : QMUIKeyboardHelper.KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(
                visible: Boolean,
                heightDifference: Int
            ): Boolean {
                if (!visible) {
                    view?.findViewById<android.widget.EditText>(R.id.etName)
                        ?.clearFocus()
                }
                return false
            }
        })
    }

    private fun initDefaultDate() {
        // Only the row with id 1 is read. If it is missing, an in-memory CSDefaultTimeModel(1)
        // supplies the defaults and nothing is saved here.
        val modelDB: CSDefaultTimeModel? = LitePal.where("id = ?", "1").findFirst(CSDefaultTimeModel::class.java)
        val model = modelDB ?: CSDefaultTimeModel(1)

        // typePosition 2 means pillar input and gets sizhuLabel as the title. Any other value gets
        // the birth-date title.
        dateType = model.typePosition

        requireView().findViewById<TextView>(R.id.tvSelectDateTitle).setText(
            sizhuLabel.takeIf { model.typePosition == 2 } ?: "出生日期："
            )


        // defaultType 1 always starts from the current time. Any other value restores the stored
        // description and selectDate exactly as they were saved.
        if (model.defaultType == 1){
            val formattedDate = DateUtils.getCurrentDate("yyyy年MM月dd日 HH:mm")
            requireView().findViewById<TextView>(R.id.tvSelectDate).text = formattedDate
            // This converts the "yyyy年MM月dd日 HH:mm" display text into "yyyy-MM-dd HH:mm", the same
            // format currentVellavex stores in selectDate.
            val selectDate = formattedDate.replace("年", "-")
                .replace("月", "-")
                .replace("日", "")
            setSelectDate(selectDate)
        }else{
            requireView().findViewById<TextView>(R.id.tvSelectDate).text = model.dateDesc
            setSelectDate(model.selectDate)
        }



    }

    fun loadVellaVex() {
        // A leftover dialog is dismissed first so wait dialogs never stack. The wait dialog is
        // skipped during a swipe refresh because the spinner already shows progress.
        dismissDialog()
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) showWaitDialog(
            "正在加载"
        )
        val s = DateUtils.getCurrentDate("yyyy.MM.dd.HH")
        // The pattern yields four dot-separated parts in the order year, month, day, hour, with
        // month, day and hour zero-padded to two digits.
        val arr = s.split(".")

        val request = RxHttp.postForm("api/baZi/getBaZiOnToday")
        request.add("appid", "YOUR_APP_ID")
        request.add("year", arr[0])
        request.add("month", arr[1])
        request.add("day", arr[2])
        request.add("hour", arr[3])
        // RxLife.toMain delivers both callbacks on the main thread and ties the request to this
        // fragment's lifecycle.
        request.asClass(ComposingStickResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ data ->
                dismissDialog()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                // Only code 200 updates the cells. Any other code leaves the previous values and
                // shows the server's msg in a toast.
                if (data.code == 200) {
                    val model = data.obj
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuYear).text = "${model.tianGanYear}${model.diZhiYear}年"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuMonth).text = "${model.tianGanMonth}${model.diZhiMonth}月"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuDay).text = "${model.tianGanDay}${model.diZhiDay}日"
                    requireView().findViewById<TextView>(R.id.tvCellSiZhuHour).text = "${model.tianGanHour}${model.diZhiHour}时"
                    requireView().findViewById<TextView>(R.id.tvCellLunarDate).text = "${model.nongLiYear}${model.nongLiMonth}${model.nongLiDay}"
                    requireView().findViewById<TextView>(R.id.tvCellHuiLiDate).text = "阳历：${model.year}年${model.month}月${model.day}日"
                    // 发送EventBus事件通知四柱数据已更新
                    EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_BAZI_QIMEN_REFRESH, 1, model))
                } else {
                    val errorMsg = "未获取到数据，${data.msg}"
                    Toast.makeText(requireActivity(), errorMsg, Toast.LENGTH_SHORT).show()

                }

            }) { t ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                // On a network or parse failure, both the spinner and the dialog are cleared so
                // the user can pull to retry.
                dismissDialog()
                Toast.makeText(requireActivity(), "未获取到数据，请下拉刷新重试", Toast.LENGTH_SHORT).show()
            }

    }

    /**
     * Holds the dash-format date or the pillar value returned by the date dialog. While empty,
     * startVellaVex refuses to continue.
     */
    private var selectDate: String = ""
    /**
     * 1 matches instantSave and 0 matches waitToday. The radio group listener in initListeners
     * keeps it in sync.
     */
    private var saveType = 1
    private fun setSelectDate(selectDate: String) {
        this.selectDate = selectDate
    }

    /**
     * If the function switch allows it, usage is counted both by FuncSwitchUtils and in today's
     * ComposingStickCountModel, and the activity is launched. Otherwise the ad flow starts instead
     * and nothing is launched.
     */
    private fun submitVellaVex(isHourOpen:Boolean) {
        val name = requireView().findViewById<EditText>(R.id.etName).text.toString()
        val ziXuan = requireView().findViewById<TextView>(R.id.tvZXqj).text.toString()

        // 检查功能开关
        if (FuncSwitchUtils.canUseFunc("funcQiMenDunJiaYP")) {
            FuncSwitchUtils.countFuncUse("funcQiMenDunJiaYP")
            ComposingStickCountModel.countToday()
            selectedHour?.let {
                // A selected hour, when present, replaces selectDate as the date argument for this
                // launch.
                QmYpActivity.Launcher.start(mActivity, name, it, ziXuanText, saveType,isHourOpen)
            } ?: QmYpActivity.Launcher.start(mActivity, name, selectDate, ziXuanText, saveType,isHourOpen)
        } else {
            startAdFlow()
        }
        // Cleared after every attempt, whether launched or not, so a chosen hour applies to at
        // most one submission.
        selectedHour = null
    }

    private var selectedHour: String? = null // 存储选择的时辰
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBusBean) {
        // Tag 10006 reloads the saved defaults. Tag 100017 with position 1 carries the pillar data
        // posted by loadVellaVex and renders the same cells.
        if (event.tag == EventTagConfig.TAG_CS_DEFAULT_TIME_UPDATE) {

            // Re-reading the defaults overwrites whatever date the user had picked on this screen.
            initDefaultDate()

        } else if (event.tag == EventTagConfig.TAG_BAZI_QIMEN_REFRESH) {
            // 处理四柱数据更新事件
            if (event.position == 1 && event.`object1` is ComposingStickModel) {
                val model = event.`object1` as ComposingStickModel
                requireView().findViewById<TextView>(R.id.tvCellSiZhuYear).text = "${model.tianGanYear}${model.diZhiYear}年"
                requireView().findViewById<TextView>(R.id.tvCellSiZhuMonth).text = "${model.tianGanMonth}${model.diZhiMonth}月"
                requireView().findViewById<TextView>(R.id.tvCellSiZhuDay).text = "${model.tianGanDay}${model.diZhiDay}日"
                requireView().findViewById<TextView>(R.id.tvCellSiZhuHour).text = "${model.tianGanHour}${model.diZhiHour}时"
                requireView().findViewById<TextView>(R.id.tvCellLunarDate).text = "${model.nongLiYear}${model.nongLiMonth}${model.nongLiDay}"
                requireView().findViewById<TextView>(R.id.tvCellHuiLiDate).text = "阳历：${model.year}年${model.month}月${model.day}日"
            }
        }
    }

    /**
     * Rebuilds dateType from the visible labels. A non-pillar title gives 0 when the date text
     * contains 日, otherwise 1; the pillar title gives 2. For example, text in the "yyyy年MM月dd日
     * HH:mm" form contains 日 and yields 0.
     */
    private fun updateDateType() {
        dateType = if (!TextUtils.equals(
                requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text.toString(),
                sizhuLabel
            )
        ) {
            if (requireView().findViewById<TextView>(R.id.tvSelectDate).text.toString().contains("日")) 0 else 1
        } else {
            2
        }

    }

    /**
     * updateDateType compares the title text against this exact string, so every title assignment
     * must reuse it.
     */
    private val sizhuLabel = "四柱："
    private fun initListeners() {
        // 添加下拉刷新监听器
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // 显示刷新动画
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true

            // isRefreshing is true here, so loadVellaVex shows no wait dialog for a swipe.
            loadVellaVex()
        }

        val tvSelectDate = requireView().findViewById<TextView>(R.id.tvSelectDate)
        tvSelectDate.setOnClickListener {
            // 400 毫秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // A click within 400 ms of the last accepted one is dropped. The timestamp updates
            // only when a click is accepted, so rapid tapping opens a single dialog.
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(tvSelectDate) > 400L || tvSelectDate is Checkable) {
                ClickTimeUtils.setLastClickTime(tvSelectDate, currentTimeMillis)
                showDateDialog()
            }
        }


        // IDs other than the two buttons leave saveType unchanged.
        requireView().findViewById<RadioGroup>(R.id.vellaVexSaveGroup).setOnCheckedChangeListener { _, feiId ->
            when (feiId) {
                R.id.waitToday -> saveType = 0
                R.id.instantSave -> saveType = 1
            }
        }



        val tvZXqj = requireView().findViewById<TextView>(R.id.tvZXqj)
        tvZXqj.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(tvZXqj) > 400L || tvZXqj is Checkable) {
                ClickTimeUtils.setLastClickTime(tvZXqj, currentTimeMillis)
                // The dialog opens on the current dunPosition and ziXuanText. Its callback stores
                // both and mirrors the chosen text in the label.
                val dialog = YinYangDunDialog(
                    mContext,
                    dunPosition,
                    ziXuanText
                ) { position, ziXuanJu ->
                    this@QmYpFragment.dunPosition = position
                    this@QmYpFragment.ziXuanText = ziXuanJu
                    requireView().findViewById<TextView>(R.id.tvZXqj).text = ziXuanJu
                }
                dialog.show()
            }
        }


        val tvFortuneTelling = requireView().findViewById<QMUIAlphaTextView>(R.id.tvFortuneTelling)
        tvFortuneTelling.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(tvFortuneTelling) > 400L || tvFortuneTelling is Checkable) {
                ClickTimeUtils.setLastClickTime(tvFortuneTelling, currentTimeMillis)
                // Users who are not logged in go to the login screen, and the click goes no
                // further.
                if (!UserSessionManager.getInstance().isLoggedIn()) {
                    LoginIndexActivity.start(mContext, false)
                } else {
                    startVellaVex()
                }
            }
        }

        val currentVellavex = requireView().findViewById<QMUIAlphaTextView>(R.id.currentVellavex)
        currentVellavex.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ClickTimeUtils.getLastClickTime(currentVellavex) > 400L || currentVellavex is Checkable) {
                ClickTimeUtils.setLastClickTime(currentVellavex, currentTimeMillis)
                // selectDate is stored in dash format, while the label uses the 年月日 format.
                // dateType and the title switch to date input here.
                selectDate = TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm")
                dateType = 0
                requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text = "出生日期："
                requireView().findViewById<TextView>(R.id.tvSelectDate)
                    .setText(TimeUtils.date2String(Date(), "yyyy年MM月dd日 HH:mm"))
            }
        }
    }


    private fun showDateDialog() {

        // The dialog receives the current dateType and selectDate so it opens on the tab and value
        // already shown.
        val dateSelectDialog = DateTimeSelectDialog(
            mContext, dateType,
            selectDate, false, false
        )
        dateSelectDialog.setOnDateSelectListener(object :
            DateTimeSelectDialog.IOnDateSelectListener {
            override fun onClickCancel() {
                //更新下 tap 的状态
                updateDateType()

            }

            override fun onDateSelect(
                typePosition: Int,
                selectDate: String,
                dateDesc: String, needShowMsg: Boolean
            ) {
                // The type, title, description and selectDate are written together so later reads
                // in startVellaVex and updateDateType see one consistent choice.
                dateType = typePosition
                requireView().findViewById<TextView>(R.id.tvSelectDateTitle).text =
                    sizhuLabel.takeIf { typePosition == 2 } ?: "出生日期："

                requireView().findViewById<TextView>(R.id.tvSelectDate).text = dateDesc
                setSelectDate(selectDate)


            }
        })
        dateSelectDialog.show()
    }

    private fun startVellaVex() {
        val date = requireView().findViewById<TextView>(R.id.tvSelectDate).text.toString()

        // For pillar input the stored value is checked. For a date, the label text is checked as
        // well.
        val selectDate = if (this@QmYpFragment.dateType == 2) this.selectDate else date

        // Both the stored selectDate and the chosen value must be non-empty; an untouched screen
        // stops here with a toast.
        if (TextUtils.isEmpty(
                this.selectDate
            ) || TextUtils.isEmpty(selectDate)
        ) {
            Toast.makeText(requireActivity(), "请选择日期或者四柱", Toast.LENGTH_SHORT).show()
            return
        }

        // Only date input (dateType 0 or 1) can prompt the hour dialog. Its answer becomes
        // isHourOpen for submitVellaVex, while pillar input and dates that need no prompt always
        // submit true.
        if (DateUtils.requiresRatHour(
                this.selectDate
            ) && dateType != 2
        ) {
            RatHourSelDialog(
                mContext, this.selectDate,object : RatHourSelDialog.OnFuncListener {
                    override fun onCheckWanZiShi(isHourOpen: Boolean) {
                        submitVellaVex(isHourOpen)
                    }
                }
            ).show()
        } else {
            submitVellaVex(true)
        }


    }

    /**
     * 0 and 1 are the date modes told apart by updateDateType, and 2 is pillar input. It is
     * written by initDefaultDate, updateDateType, the date dialog callback and the currentVellavex
     * click.
     */
    private var dateType = 0

    /**
     * Kept only to reopen YinYangDunDialog on the position chosen last.
     */
    private var dunPosition = 0


    /**
     * Empty until the YinYangDunDialog callback runs, and passed to QmYpActivity as it stands.
     */
    private var ziXuanText: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_qm_yp
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
