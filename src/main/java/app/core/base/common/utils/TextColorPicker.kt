/*
 * Maps heavenly stems and earthly branches to five-element colors and drawables, and holds fixed
 * lists of almanac events, tabs and an HTML note on true solar time. It also runs two app flows:
 * an update prompt whose custom dialog link opens an install guide, and a login check that either
 * prepares chat or opens login. The click debounce shares the imported lastClickTime with other
 * code, and a logged-in check sets a static refresh flag on TimeSettingFragment.
 */
package app.core.base.common.utils

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.main.feature.common.kefu.KefuManager
import app.module.base.common.util.UserSessionManager
import com.vellavex.app.main.user.mine.TimeSettingFragment
import app.bazi.module.module.common.util.lastClickTime
import com.dalnotec.xcsrfh.sdewt.activity.InstallGuideNghdsActivity
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

object TextColorPicker {
    /**
     * Twelve double-hour names in earthly-branch order, starting at 子时.
     */
    private val zodiac = arrayListOf("子时","丑时","寅时","卯时","辰时","巳时","午时","未时","申时","酉时","戌时","亥时")

    /**
     * Index-aligned with eventImg and eventListFilter, so all three must change together.
     */
    val events = arrayListOf("热门","姻缘","装修置业","出行","开光祈福","祭祀安葬")
    private val eventImg = arrayListOf(2131624114,2131624116,2131624115,2131624117,2131624112,2131624113)
    /**
     * eventListFilter[i] lists the almanac activities that belong to events[i]; for example, index
     * 3 "出行" covers 会亲, 出行, 赴任 and 入学.
     */
    val eventListFilter = arrayListOf(
        arrayListOf("嫁娶","置产","入宅","起基","上梁","纳财"),

        arrayListOf("嫁娶","纳婿","订盟","纳采","安床","求嗣"),

        arrayListOf("置产","入宅","起基","上梁","造船","扫舍","安门","盖屋","修造","作梁","破屋","作灶","掘井"),

        arrayListOf("会亲","出行","赴任","入学"),
        arrayListOf("开光","祈福","造庙","造桥","酬神","出火"),

        arrayListOf("祭祀","安葬","立碑","入殓","塞穴","修坟","移柩","除服","开生坟","成服","破土","动土","合寿木"))



    /**
     * HTML markup explaining true solar time, meant to be rendered as HTML rather than shown as
     * plain text.
     */
    val description:String = "<div>" +
            "<h3>说明</h3>"+
            "<strong>真太阳时：</strong>" +
            "<div>因地球时区差异，平太阳时（如北京时间）与真实太阳位置存在偏差。" +
            "真太阳时通过地理经度修正，确保出生时辰与太阳视运动精确对应，" +
            "避免因时区导致四柱错误。</div>" +
            "<strong>示例：</strong>" +
            "<div>新疆与广州同属东八区，但太阳位置差异可达2小时以上，需用真太阳时重新划分时辰。</div>" +
            " </div>"

    /**
     * Seven tabs with ids 0 to 6 in display order.
     */
    private val mTabs = arrayListOf(
        CommonModel(0,"总盘"), CommonModel(1,"财运"),
        CommonModel(2,"爱情"), CommonModel(3,"亲情"),
        CommonModel(4,"父母"), CommonModel(5,"事业"),
        CommonModel(6,"婚姻"))

    /**
     * Reduces the text with toElement before picking a color, so "丙" gives "火" and then the fire
     * color; an element name such as "火" is not a stem or branch, so toElement turns it into "土".
     */
    @JvmStatic
    fun getColorRes(text: String): Int {
        return when (toElement(text)) {
            "火" -> 2131099748
            "土" -> 2131099747
            "金" -> 2131099749
            "水" -> 2131099752
            "木" -> 2131099753
            else -> 2131099701
        }
    }

    // Maps a heavenly stem or earthly branch to its element; anything else counts as earth
    fun toElement(value: String): String {
        // Stems 戊 and 己 and branches 辰, 戌, 丑 and 未 have no case here, so they reach else and map
        // to earth.
        return when (value) {
            "甲","乙","寅","卯" -> "木"
            "丙","丁","巳","午" -> "火"
            "庚","辛","申","酉" -> "金"
            "壬","癸","亥","子" -> "水"
            else -> "土"
        }
    }
    /**
     * Each setter feeds the UpdateAppUtils singleton builder, and update() must come last because
     * it starts the prompt with whatever was set before it.
     */
    fun checkUpdate(mContext:Context) {
        val updateConfig = UpdateConfig()
        updateConfig.apply {
            isShowNotification = true
        }


        val uiConfig = UiConfig(
            uiType = "CUSTOM",
            customLayoutId = 2131493030,
            updateBtnText = "立即下载"
        )
        UpdateAppUtils.getInstance()
            .apkUrl("https://downloads.example/app/latest.apk")
            .updateTitle("下载提醒")
            .updateConfig(updateConfig)
            .updateContent("当前版本因系统限制，暂无法开启全部功能，如需更好体验，请下载最新版本！")
            .uiConfig(uiConfig)
            .setOnInitUiListener(object : OnInitUiListener {
                // Runs once the custom layout is inflated; if view is null, nothing is styled.
                override fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {
                    view?.findViewById<TextView>(2131297786)
                        ?.apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        setOnClickListener {
                            // Ignore repeated clicks within 400 ms
                            val currentTimeMillis = System.currentTimeMillis()
                            // The timestamp is shared through the imported lastClickTime, so
                            // clicks at 1000 and 1300 ms give a 300 ms gap, which is not above
                            // 400, and the second click is ignored.
                            if (currentTimeMillis - lastClickTime > 400L || this is Checkable) {
                                lastClickTime = currentTimeMillis
                                InstallGuideNghdsActivity.start(mContext)
                            }
                        }
                    }
                }
            })
            .update()
    }// 检测版本更新

    /**
     * A logged-in user gets chat initialised and the refresh flag set before the early return;
     * otherwise the login screen opens.
     */
    fun checkLogin(mContext:Context) {
        if (UserSessionManager.getInstance().isLoggedIn) {

            KefuManager.getInstance().initChat()

            TimeSettingFragment.shouldRefresh = true

            return

        }
        LoginIndexActivity.start(mContext, false)

    }
    /**
     * Uses the same toElement reduction as getColorRes.
     */
    fun getDrawableRes(text: String): Int {
        return when (toElement(text)) {
            "土" -> 2131624058
            "金" -> 2131624093
            "水" -> 2131624247
            "火" -> 2131624088
            "木" -> 2131624248
            else -> -1
        }
    }
    /**
     * Unlike getColorRes, this matches element names directly, without toElement.
     */
    fun getTextColorRes(text: String): Int {
        return when (text) {
            "火" -> 2131099748
            "土" -> 2131099747
            "金" -> 2131099749
            "水" -> 2131099752
            "木" -> 2131099753
            else -> 2131099701
        }
    }

    /**
     * Only 0 gives "男"; every other value gives "女".
     */
    fun getGender(g: Int): String {
        return if (g == 0) {
            "男"
        } else {
            "女"
        }
    }
}
