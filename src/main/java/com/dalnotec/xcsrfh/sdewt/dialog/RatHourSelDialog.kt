/*
 * A bottom sheet offers a choice between two rows, Zao and Wan, for the time in solarTime, and
 * reports that choice to an OnFuncListener. initView marks the starting row from the boolean
 * preference key_switch_zi_shi. It then builds two LunarDateConverter results, one for solarTime
 * and one for solarTime plus one hour, and fills eight colored text views in each row. Tapping a
 * row only flips the ivCheckWan and ivCheckZao icons. tvCommit sends the ivCheckWan state and
 * dismisses, while ivClose dismisses without a callback.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnotec.xcsrfh.sdewt.R
import common.calendar.core.LunarDateConverter
import app.core.base.common.utils.DateUtils
import app.core.base.common.utils.PrefsHelper
import app.core.base.common.utils.TextColorPicker
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.core.common.common.interceptor.BaseBottomSheetDialog
import androidx.core.content.ContextCompat
import java.util.Calendar
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * solarTime must match "yyyy-MM-dd HH:mm", because initView parses it with that pattern twice. If
 * mListener is null, commit only dismisses the sheet.
 */
class RatHourSelDialog(
    private val mContext: Context,
    private var solarTime: String,
    var mListener: OnFuncListener? = null
) : BaseBottomSheetDialog(mContext) {

    /**
     * Replaces any listener given to the constructor.
     */
    fun setOnFuncListener(listener: OnFuncListener) {
        this.mListener = listener
    }

    override fun getContentViewId(): Int = 2131493016

    /**
     * plusHours carries over day, month and year, so "23:30" becomes "00:30" of the next day. A
     * string that does not match the pattern makes parse throw a threeten-bp
     * DateTimeParseException.
     */
    private fun addOneHour(time: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val dateTime = LocalDateTime.parse(time, formatter)
        val oneHourLater = dateTime.plusHours(1)
        return oneHourLater.format(formatter)
    }

    /**
     * The color is looked up from the text itself, so the same character gets the same color in
     * both rows.
     */
    private fun setTianGanDiZhiStyle(view: TextView, text: String) {
        view.text = text
        view.setTextColor(ContextCompat.getColor(mContext, TextColorPicker.getColorRes(text)))
    }

    // 防止重复点击，Checkable 视图不受间隔限制
    private inline fun <T : View> T.singleClick(time: Long = 400, crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With the default 400 ms, clicks at 1000 and 1300 ms are 300 ms apart, so the second
            // is ignored and the stored time stays at 1000.
            if (currentTimeMillis - getLastClickTime(this) > time || this is Checkable) {
                setLastClickTime(this, currentTimeMillis)
                block(this)
            }
        }
    }

    override fun initView() {
        val sp = PrefsHelper(mContext, "sp_name_constant")
        // The default of false means the Zao icon is selected on first open, and exactly one of
        // the two icons starts selected.
        val wanChecked = sp.getBoolean("key_switch_zi_shi", false)
        findViewById<ImageView>(R.id.ivCheckWan).isSelected = wanChecked
        findViewById<ImageView>(R.id.ivCheckZao).isSelected = !wanChecked

        val cal = DateUtils.parseCalendarWithPattern(solarTime, "yyyy-MM-dd HH:mm")
        // Seconds are passed as 0, so only minute precision from solarTime reaches the converter.
        val lunarDate = LunarDateConverter(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            0
        ).getGanzhi()

        // This converter gets only year, month and day from the shifted time, with no hour or
        // minute.
        val nextCal = DateUtils.parseCalendarWithPattern(addOneHour(solarTime), "yyyy-MM-dd HH:mm")

        // next date lunar calculation
        val nextLunarDate = LunarDateConverter(
            nextCal.get(Calendar.YEAR),
            nextCal.get(Calendar.MONTH) + 1,
            nextCal.get(Calendar.DAY_OF_MONTH)
        ).getGanzhi()

        // 早子时
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanZao2), nextLunarDate.yearGanExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanZao3), nextLunarDate.monthGanExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanZao4), nextLunarDate.dayGanExact2)
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanZao5), nextLunarDate.timeGan)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiZao2), nextLunarDate.yearZhiExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiZao3), nextLunarDate.monthZhiExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiZao4), nextLunarDate.dayZhiExact2)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiZao5), nextLunarDate.timeZhi)
        // 晚子时
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanWan2), nextLunarDate.yearGanExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanWan3), nextLunarDate.monthGanExact)
        // The only difference between the rows is here: the Wan row takes its day stem and branch
        // from the unshifted time, and every other column from the shifted one.
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanWan4), lunarDate.dayGanExact2)
        setTianGanDiZhiStyle(findViewById(R.id.tvTianGanWan5), nextLunarDate.timeGan)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiWan2), nextLunarDate.yearZhiExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiWan3), nextLunarDate.monthZhiExact)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiWan4), lunarDate.dayZhiExact2)
        setTianGanDiZhiStyle(findViewById(R.id.tvDiZhiWan5), nextLunarDate.timeZhi)

        //点击事件
        findViewById<ImageView>(R.id.ivClose).singleClick {
            dismiss()
        }
        // Row taps change only the icons and send nothing until tvCommit is pressed.
        findViewById<ConstraintLayout>(R.id.viewZaoZiShi).singleClick {
            findViewById<ImageView>(R.id.ivCheckWan).isSelected = false
            findViewById<ImageView>(R.id.ivCheckZao).isSelected = true
        }
        findViewById<ConstraintLayout>(R.id.viewWanZiShi).singleClick {
            findViewById<ImageView>(R.id.ivCheckWan).isSelected = true
            findViewById<ImageView>(R.id.ivCheckZao).isSelected = false
        }
        findViewById<TextView>(R.id.tvCommit).singleClick {
            // The choice is read back from the icon state, so true means the Wan row was selected
            // at commit.
            mListener?.onCheckWanZiShi(findViewById<ImageView>(R.id.ivCheckWan).isSelected)
            dismiss()
        }
    }

    interface OnFuncListener {
        fun onCheckWanZiShi(isWanZiShi: Boolean)
    }

}
