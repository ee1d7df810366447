/*
 * Shows an explanation page with one on/off switch for one of three chart rules, picked by the
 * integer "type" extra that start passes in. init reads the type and sets the title, the
 * description text and the preference key, then wires the back button and the switch. The switch
 * starts from the stored boolean, which reads as on when the key has never been written. Each
 * accepted tap flips the selection and stores it under the chosen key; type 1 asks for
 * confirmation before turning off, and type 2 also posts the new value on the default EventBus.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.widget.Checkable

import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.dialog.CommonTipsDialog
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig

import kotlinx.android.synthetic.main.activity_rule_switch_zlery.*
import app.core.base.common.utils.PrefsHelper
import app.bazi.module.module.common.util.lastClickTime
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class RuleSwitchzlERYActivity : AdActivity() {


    companion object {
        /**
         * Any type other than 1 or 2, including 0, opens the zi-shi page.
         */
        fun start(mContext: Context, type: Int) {
            mContext.startActivity<RuleSwitchzlERYActivity>("type" to type)
        }
    }

    /**
     * Set in init and read again inside the switch's click handler, so both must see the same
     * value.
     */
    private var type = 0

    /**
     * title and spKey start with the same values as the else branch, and init always overwrites
     * them.
     */
    private var title = "早晚子时"
    /**
     * All three pages share this one preference file; only spKey tells their settings apart.
     */
    private val spHelper = PrefsHelper(App.getInstance(), "sp_name_constant")
    private var spKey = "key_switch_zi_shi"

    private val definitionHtml = """<div style="font-size: 14px;color: #444444;">
<h1 style="color: #121212;">一、定义与核心争议</h1>
<p>在八字命理中，“子时”对应现代时间的23:00至次日1:00。传统命理以子时中点（0:00）为一日之始，无需细分早晚。但现代部分命理师提出“早晚子时”概念：</p>
<p>早子时：23:00-24:00，属当日，日柱按当天计算；</p>
<p>晚子时：0:00-1:00，属次日，日柱按次日计算。</p>
<p>争议焦点：</p>
<p>传统命理认为子时本就是一日之始（如《新唐书·历表》载“古历分日，起于子半”），现代划分源于对24小时制与古代时辰制的混淆。例如，明代《三命通会》明确反对细分子时，强调“子时跨两日，但以0点为界”。</p>
</div>
<div style="font-size: 14px;color: #444444;">
<h1 style="color: #121212;">二、历史起源与文献依据</h1>
<p>1、汉代伏生：</p>
<p>《尚书大传》提到“以夜半为朔”，暗示0点为时间起点。</p>
<p>2、唐代李淳风：</p>
<p>制定《麟德历》时指出“子时中点（0点）为一日之始”，奠定传统计时基础。</p>
<p>3、宋代赵缘督：</p>
<p>《革象新书》提出“子时上半属昨日，下半属今日”，支持传统整体观。</p>
<p>4、明代《三命通会》：</p>
<p>重申子时跨两日，但反对细分早晚，强调“子时之气连贯，不可割裂”。</p>
</div>
<div style="font-size: 14px;color: #444444;">
<h1 style="color: #121212;">三、实际应用与影响</h1>
<p>1、八字排盘差异：</p>
<p>若按早晚子时划分，同一时辰出生者的日柱可能不同（如23:30按当日，0:30按次日），导致五行强弱、十神组合变化，进而影响命运分析。</p>
<p>例如，早子时出生者可能木气较旺，晚子时则因时柱变化导致五行平衡改变。</p>
<p>2、案例验证：</p>
<p>有命理师通过实际案例发现，不区分早晚子时的排盘更符合命主经历。例如，23:15分出生者，按传统子时排盘（日柱属当日）与命主性格、经历更吻合。</p>
</div>"""

    private val solarTimeHtml = """<div style="font-size: 14;color: #444444;">
<h1 style="color: #121212;">说明</h1>
<h3>真太阳时：</h3>
<p>因地球时区差异，平太阳时（如北京时间）与真实太阳位置存在偏差。真太阳时通过地理经度修正，确保出生时辰与太阳视运动精确对应，避免因时区导致四柱错误。</p>
<h3>示例：</h3>
<p>新疆与广州同属东八区，但太阳位置差异可达2小时以上，需用真太阳时重新划分时辰。</p>
</div>"""

    override fun init() {
        // A missing extra gives 0, which falls through to the else branch.
        type = intent.getIntExtra("type", 0)
        when (type) {
            1 -> {
                title = "生肖计算"
                // Only this branch sets plain text and leaves the text colour as the layout
                // defines it.
                tv_desc.text = "默认按照立春计算，开启后按照农历新年计算"
                tv_desc.gravity = Gravity.CENTER
                spKey = "key_switch_zodiac_li_chun"
            }

            2 -> {
                title = "真太阳时"
                tv_desc.text = Html.fromHtml(solarTimeHtml)
                tv_desc.gravity = Gravity.START
                tv_desc.setTextColor(Color.BLACK)
                spKey = "key_switch_solar_time"
            }

            else -> {
                title = "早晚子时"
                tv_desc.text = Html.fromHtml(definitionHtml)
                tv_desc.gravity = Gravity.START
                tv_desc.setTextColor(Color.BLACK)
                spKey = "key_switch_zi_shi"
            }
        }

        // The title is applied after the when block, so the switch label and the top bar both get
        // the branch's value.
        tv_switch.text = title
        topBar.setTitle(title)
        val backButton = topBar.addLeftImageButton(R.mipmap.topbar_back, R.id.topbar_left_button)
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = currentTimeMillis
                finish()
            }
        }

        // With a default of true, a first visit shows the switch selected, e.g. type 2 reads
        // key_switch_solar_time as true until a tap stores false.
        btn_check.isSelected = spHelper.getBoolean(spKey, true)
        btn_check.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - btn_check.lastClickTime > 400L || btn_check is Checkable) {
                btn_check.lastClickTime = currentTimeMillis
                when (type) {
                    1 -> {
                        // Only switching off goes through the dialog; switching on flips and
                        // stores at once.
                        if (btn_check.isSelected) {
                            CommonTipsDialog.showDialog(
                                this.activityContext, "系统提醒", "关闭之后生肖按照正月初一来进行计算。",
                                rightTextColor = R.color.icon_zi_hua_light11,
                                listener = object : CommonTipsDialog.TipListener {
                                    // The flip and the store happen only on the right button; the
                                    // left button leaves both the switch and the stored value as
                                    // they were.
                                    override fun doRightEvent(dialog: CommonTipsDialog) {
                                        btn_check.isSelected = !btn_check.isSelected
                                        spHelper.putBoolean(spKey, btn_check.isSelected)
                                    }

                                    override fun doLeftEvent(dialog: CommonTipsDialog) {

                                    }
                                }
                            )
                        } else {
                            btn_check.isSelected = !btn_check.isSelected
                            spHelper.putBoolean(spKey, btn_check.isSelected)
                        }
                    }

                    2 -> {
                        btn_check.isSelected = !btn_check.isSelected
                        spHelper.putBoolean(spKey, btn_check.isSelected)
                        // The posted boolean is the value just stored, so listeners get the same
                        // state as the preference.
                        EventBus.getDefault()
                            .post(EventBusBean(EventTagConfig.TAG_SOLAR_TIME_SWITCH_CHANGE, btn_check.isSelected))
                    }

                    else -> {
                        btn_check.isSelected = !btn_check.isSelected
                        spHelper.putBoolean(spKey, btn_check.isSelected)
                    }
                }
            }

        }

    }

    /**
     * The views that init uses through the synthetic import (tv_desc, tv_switch, topBar,
     * btn_check) come from this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_rule_switch_zlery
    }

}
