/*
 * Draws each day cell of a calendar view through the CalendarPainter callbacks. Each callback
 * picks colors, an alpha and an optional checked background for its case (checked or not, today,
 * disabled, previous or next month), then calls the same three helpers. The top row of a cell
 * holds the solar day number and the lunar text. Below that sits a 2x2 block of the day's stem and
 * branch, each paired with its ten-god relation to a reference day stem, and optional extra text
 * can appear under the block. refreshTianGanDay sets that reference and the stored solar time that
 * decides which dates are dimmed, and all text shares one Paint.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.core.base.common.utils.DateUtils
import app.core.base.common.utils.TextColorPicker
import app.bazi.module.module.common.bazi.TenGodCalculator
import base.app.feature.almanac.util.ganzhi.GanzhiCalculator
import com.app.base.common.ad.DimensionUtils
import com.necer.painter.CalendarPainter
import app.listener.refresh.RefreshListener
import base.calendarview.utils.CalendarStyle
import app.calendar.utils.lunar.LunarDate
import com.dalnotec.xcsrfh.sdewt.R

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The solarTime constructor parameter is used only by the init block. The property of the same
 * name is set through refreshTianGanDay.
 */
class PersonalCalendarPainter1(
    private val mContext: Context,
    private val iCalendar: RefreshListener,
    solarTime: String
) : CalendarPainter {

    /**
     * This single Paint is shared by every helper, so settings left by one draw call carry over to
     * the next. Each helper therefore sets its own size, color and alpha before drawing.
     */
    private val mTextPaint = Paint()

    /**
     * Full opacity on the 0–255 alpha scale used by Paint and Drawable.
     */
    private val noAlphaColor = 255

    private val mDateFormatter = DateTimeFormatter.ofPattern("yyyy-M-d")

    /**
     * Stem of the reference day, taken from index 0 of GanzhiCalculator.ganZhiOf. drawGanZhi
     * passes it to both TenGodCalculator calls.
     */
    private var tianGanDay = ""

    /**
     * Kept so that compareResult can compare each drawn date against it.
     */
    private var solarTime = ""

    private val mPointList = ArrayList<LocalDate>()

    private val mHolidayList = ArrayList<LocalDate>()

    private val mWorkdayList = ArrayList<LocalDate>()

    /**
     * Per-date lunar text that, when non-empty, replaces the computed lunar day or month text.
     */
    private val mReplaceLunarStrMap = HashMap<LocalDate, String>()

    /**
     * Per-date lunar text color that replaces the color passed to drawSolarAndLunar.
     */
    private val mReplaceLunarColorMap = HashMap<LocalDate, Int>()

    /**
     * Per-date extra text drawn by drawStretchText. A missing or empty entry draws nothing.
     */
    private val mStretchStrMap = HashMap<LocalDate, String>()

    private val mDefaultCheckedBackground =
        ContextCompat.getDrawable(mContext, CalendarStyle.defaultCheckedBackground)

    private val mTodayCheckedBackground =
        ContextCompat.getDrawable(mContext, CalendarStyle.startOffset)

    private val mDefaultCheckedPoint =
        ContextCompat.getDrawable(mContext, CalendarStyle.minWidth)

    private val mDefaultUnCheckedPoint =
        ContextCompat.getDrawable(mContext, CalendarStyle.topMargin)

    private val mTodayCheckedPoint =
        ContextCompat.getDrawable(mContext, CalendarStyle.tabIndex)

    private val mTodayUnCheckedPoint =
        ContextCompat.getDrawable(mContext, CalendarStyle.translationY)

    /**
     * Its result drives getTextColorAlpha, where a positive value dims the date's text.
     */
    private fun compareResult(date: LocalDate): Int {
        return GanzhiCalculator.compareDayStem(solarTime, date)
    }

    /**
     * Parses the time string, derives the day stem and stores both values. Cells read them on
     * their next draw. Passing refreshView = true asks the listener to redraw at once; init leaves
     * it false.
     */
    fun refreshTianGanDay(solarTime: String, refreshView: Boolean = false) {
        // The parsed time must include year, month and day, because those three fields are all
        // that is read below.
        val calendar = DateUtils.parseCalendar(solarTime, "yyyy-MM-dd HH:ss")
        val ganZhi = GanzhiCalculator.ganZhiOf(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
        tianGanDay = ganZhi[0]
        this.solarTime = solarTime
        if (refreshView) {
            iCalendar.refresh()
        }
    }

    /**
     * Stretches the drawable over the cell at the given alpha.
     */
    private fun drawCheckedBackground(
        canvas: Canvas,
        drawable: Drawable?,
        position: RectF,
        alpha: Int
    ) {
        // Each float edge is truncated by toInt. A cell of (10.7, 0.2, 60.9, 50.5) becomes
        // Rect(10, 0, 60, 50).
        val r = Rect(
            position.left.toInt(),
            position.top.toInt(),
            position.right.toInt(),
            position.bottom.toInt()
        )
        // The drawable must not be null: a null from ContextCompat.getDrawable throws here.
        drawable!!.bounds = r
        drawable.alpha = alpha
        drawable.draw(canvas)
    }

    /**
     * Draws the stem at (centerX − 12dp, centerY + 6dp) and its ten-god at (centerX + 8dp, same
     * y). The branch and its ten-god go 20dp below centre on those same two x positions. With a
     * centre of (100, 100) and 2px per dp, that gives (76, 112), (116, 112), (76, 140) and (116,
     * 140). The Paint is centre-aligned, so each x is the middle of its text.
     */
    private fun drawGanZhi(
        canvas: Canvas,
        position: RectF,
        date: LocalDate,
        color: Int,
        alpha: Int,
        isChecked: Boolean
    ) {
        mTextPaint.textSize = DimensionUtils.spToPx(mContext, 12f)
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        val ganzhi = GanzhiCalculator.ganZhiOf(date.year, date.monthValue, date.dayOfMonth)
        val tianGan = ganzhi[0]
        val diZhi = ganzhi[1]

        val tianGanX = (position.centerX() - DimensionUtils.dpToPx(mContext, 12f))
        val tianGanY = (position.centerY() + DimensionUtils.dpToPx(mContext, 6f))

        val dizhiX = (position.centerX() + DimensionUtils.dpToPx(mContext, 8f))
        val dizhiY = (position.centerY() + DimensionUtils.dpToPx(mContext, 20f))

        // Assigning a color resets the Paint's alpha, so the alpha is set again after every color
        // change below.
        mTextPaint.color = if (isChecked) {
            ContextCompat.getColor(mContext, R.color.checked_ganzhi_text)
        } else {
            // Unchecked stem and branch text take a color chosen from the character itself by
            // TextColorPicker. The ten-god labels use a fixed gray resource instead.
            ContextCompat.getColor(mContext, TextColorPicker.getColorRes(tianGan))
        }
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        canvas.drawText(tianGan, tianGanX, tianGanY, mTextPaint)

        mTextPaint.color = if (isChecked) {
            ContextCompat.getColor(mContext, R.color.checked_ganzhi_text)
        } else {
            ContextCompat.getColor(mContext, R.color.color_666666)
        }
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        // Ten-god of this day's stem relative to the reference stem tianGanDay. It is drawn on the
        // stem's baseline.
        canvas.drawText(
            TenGodCalculator.computeTenGod(tianGan, tianGanDay),
            dizhiX,
            tianGanY,
            mTextPaint
        )

        mTextPaint.color = if (isChecked) {
            ContextCompat.getColor(mContext, R.color.checked_ganzhi_text)
        } else {
            ContextCompat.getColor(mContext, TextColorPicker.getColorRes(diZhi))
        }
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        canvas.drawText(diZhi, tianGanX, dizhiY, mTextPaint)

        mTextPaint.color = if (isChecked) {
            ContextCompat.getColor(mContext, R.color.checked_ganzhi_text)
        } else {
            ContextCompat.getColor(mContext, R.color.color_666666)
        }
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        canvas.drawText(
            TenGodCalculator.computeBranchTenGod(diZhi, tianGanDay),
            dizhiX,
            dizhiY,
            mTextPaint
        )
    }

    /**
     * Draws the solar day number left of centre and the lunar text right of centre, both on a
     * baseline 10dp above the cell centre. The two texts use separate size and bold settings from
     * CalendarStyle.
     */
    private fun drawSolarAndLunar(
        canvas: Canvas,
        position: RectF,
        date: LocalDate,
        color: Int,
        alpha: Int
    ) {
        mTextPaint.color = color
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        mTextPaint.textSize = CalendarStyle.description
        mTextPaint.isFakeBoldText = CalendarStyle.pressed

        val mSolarDayX = position.centerX() - DimensionUtils.dpToPx(mContext, 12f)
        val mChineseDayX = position.centerX() + DimensionUtils.dpToPx(mContext, 8f)
        val mDayY = position.centerY() - DimensionUtils.dpToPx(mContext, 10f)

        //绘制阳历的天
        canvas.drawText(date.dayOfMonth.toString() + "", mSolarDayX, mDayY, mTextPaint)
        //阴历逻辑
        val lunarDate = LunarDate(date)
        // A custom entry wins. Only when it is missing or empty is the lunar text computed.
        var lunarText = mReplaceLunarStrMap.getOrElse(date) { "" }
        if (!TextUtils.isEmpty(lunarText)) {
            //说明设置自定义的文本了
        } else {
            //设置阴历文本逻辑
            lunarText = lunarDate.getDayText()
            // On 初一 the month text is shown instead of the day text, so the cell marks where a
            // lunar month starts.
            if (lunarText == "初一") {
                lunarText = lunarDate.getMonthText()
            }
        }
        //先从对应的颜色设置集合中，获取对应日期的颜色值，如果有单独设置某天的颜色，以设置颜色为主，如果没有，则以系统默认的颜色为准
        val lunarTextColor = mReplaceLunarColorMap.getOrElse(date) { color }
        mTextPaint.color = lunarTextColor
        mTextPaint.textSize = CalendarStyle.rotation
        mTextPaint.alpha = getTextColorAlpha(date, alpha)
        mTextPaint.isFakeBoldText = CalendarStyle.selected
        canvas.drawText(lunarText, mChineseDayX, mDayY, mTextPaint)
    }

    /**
     * A checked date gets the default checked background plus the checked colors. Otherwise only
     * the text is drawn, in the unchecked colors, and the extra text is drawn in both cases.
     */
    override fun onDrawCurrentMonthOrWeek(
        canvas: Canvas,
        rectF: RectF,
        localDate: LocalDate,
        checkedDateList: MutableList<LocalDate>
    ) {
        if (checkedDateList.contains(localDate)) {
            //绘制选中日期的背景
            drawCheckedBackground(canvas, mDefaultCheckedBackground, rectF, noAlphaColor)
            //绘制阳历和阴历
            drawSolarAndLunar(
                canvas,
                rectF,
                localDate,
                CalendarStyle.checkedSolarColor,
                noAlphaColor
            )
            // Inside this branch the contains check is always true, and in the else branch it is
            // always false.
            drawGanZhi(
                canvas = canvas,
                position = rectF,
                date = localDate,
                color = CalendarStyle.checkedGanZhiColor,
                alpha = noAlphaColor,
                isChecked = checkedDateList.contains(localDate)
            )
        } else {
            //绘制阳历和阴历
            drawSolarAndLunar(
                canvas,
                rectF,
                localDate,
                CalendarStyle.iconPadding,
                noAlphaColor
            )
            drawGanZhi(
                canvas = canvas,
                position = rectF,
                date = localDate,
                color = CalendarStyle.marginStart,
                alpha = noAlphaColor,
                isChecked = checkedDateList.contains(localDate)
            )
        }
        //绘制额外的扩张字段
        drawStretchText(canvas, rectF, noAlphaColor, localDate)
    }

    /**
     * The extra text is centred horizontally with its baseline at centerY + textOffset.
     */
    private fun drawStretchText(
        canvas: Canvas,
        position: RectF,
        alpha: Int,
        date: LocalDate
    ) {
        //绘制额外的扩展字段
        if (position.centerY() + CalendarStyle.textOffset > position.bottom) {
            //越界了，不绘制
            return
        }
        val stretchStr = mStretchStrMap.getOrElse(date) { "" }
        if (!TextUtils.isEmpty(stretchStr)) {
            //开始绘制扩展文本
            mTextPaint.textSize = CalendarStyle.textSize
            mTextPaint.color = CalendarStyle.maxLines
            // This alpha is used as given, without the dimming from getTextColorAlpha.
            mTextPaint.alpha = alpha
            mTextPaint.isFakeBoldText = CalendarStyle.fakeBold
            canvas.drawText(
                stretchStr,
                position.centerX(),
                (position.centerY() + CalendarStyle.textOffset),
                mTextPaint
            )
        }
    }

    /**
     * Returns a fixed 60 for any date whose comparison with solarTime is positive, and the passed
     * alpha otherwise. With alpha 255 and a positive comparison the text is drawn at 60. It is
     * applied to all text except the extra text.
     */
    private fun getTextColorAlpha(date: LocalDate, alpha: Int): Int {
        //与solarTime比较结果大于0时使用半透明
        val compareResult = compareResult(date)
        return if (compareResult > 0) {
            60
        } else {
            alpha
        }
    }

    /**
     * Disabled dates never get a checked background and are drawn as unchecked. Every part uses
     * CalendarStyle.disableAlpha, though text can still drop to 60 through getTextColorAlpha.
     */
    override fun onDrawDisableDate(canvas: Canvas, rectF: RectF, localDate: LocalDate) {
        //绘制阳历和阴历
        drawSolarAndLunar(canvas, rectF, localDate, CalendarStyle.iconPadding, CalendarStyle.disableAlpha)
        drawGanZhi(
            canvas = canvas,
            position = rectF,
            date = localDate,
            color = CalendarStyle.marginStart,
            alpha = CalendarStyle.disableAlpha,
            isChecked = false
        )
        //绘制额外的扩张字段
        drawStretchText(canvas, rectF, CalendarStyle.disableAlpha, localDate)
    }

    /**
     * Follows the same steps as onDrawCurrentMonthOrWeek, but CalendarStyle.columnCount is passed
     * as the alpha everywhere, including the checked background.
     */
    override fun onDrawLastOrNextMonth(
        canvas: Canvas,
        rectF: RectF,
        localDate: LocalDate,
        checkedDateList: MutableList<LocalDate>
    ) {
        if (checkedDateList.contains(localDate)) {
            drawCheckedBackground(
                canvas,
                mDefaultCheckedBackground,
                rectF,
                CalendarStyle.columnCount
            )
            drawSolarAndLunar(
                canvas,
                rectF,
                localDate,
                CalendarStyle.checkedSolarColor,
                CalendarStyle.columnCount
            )
            drawGanZhi(
                canvas = canvas,
                position = rectF,
                date = localDate,
                color = CalendarStyle.checkedGanZhiColor,
                alpha = CalendarStyle.columnCount,
                isChecked = checkedDateList.contains(localDate)
            )
        } else {
            //绘制阳历和阴历
            drawSolarAndLunar(
                canvas,
                rectF,
                localDate,
                CalendarStyle.iconPadding,
                CalendarStyle.columnCount
            )
            drawGanZhi(
                canvas = canvas,
                position = rectF,
                date = localDate,
                color = CalendarStyle.marginStart,
                alpha = CalendarStyle.columnCount,
                isChecked = checkedDateList.contains(localDate)
            )
        }
        //绘制额外的扩张字段
        drawStretchText(canvas, rectF, CalendarStyle.columnCount, localDate)
    }

    /**
     * Follows the same structure as the current-month case, but uses the today background and the
     * today-specific CalendarStyle colors.
     */
    override fun onDrawToday(
        canvas: Canvas,
        rectF: RectF,
        localDate: LocalDate,
        checkedDateList: MutableList<LocalDate>
    ) {
        if (checkedDateList.contains(localDate)) {
            //绘制选中日期的背景
            drawCheckedBackground(canvas, mTodayCheckedBackground, rectF, noAlphaColor)
            //绘制阳历和阴历
            drawSolarAndLunar(
                canvas,
                rectF,
                localDate,
                CalendarStyle.pageIndex,
                noAlphaColor
            )
            drawGanZhi(
                canvas = canvas,
                position = rectF,
                date = localDate,
                color = CalendarStyle.bottomMargin,
                alpha = noAlphaColor,
                isChecked = checkedDateList.contains(localDate)
            )
        } else {
            //绘制阳历和阴历
            drawSolarAndLunar(
                canvas,
                rectF,
                localDate,
                CalendarStyle.columnSpan,
                noAlphaColor
            )
            drawGanZhi(
                canvas = canvas,
                position = rectF,
                date = localDate,
                color = CalendarStyle.marginEnd,
                alpha = noAlphaColor,
                isChecked = checkedDateList.contains(localDate)
            )
        }
        //绘制额外的扩张字段
        drawStretchText(canvas, rectF, noAlphaColor, localDate)
    }

    /**
     * Builds a box twice the drawable's intrinsic size, centred on (x, y). At (50, 50) with an
     * intrinsic size of 10×8 it gives (40, 42, 60, 58). A null drawable yields an empty Rect.
     */
    private fun getDrawableBounds(x: Int, y: Int, d: Drawable?): Rect {
        if (d == null) {
            return Rect()
        }
        return Rect(
            x - d.intrinsicWidth,
            y - d.intrinsicHeight,
            x + d.intrinsicWidth,
            y + d.intrinsicHeight
        )
    }

    /**
     * This block runs after every property initializer above it, because Kotlin runs them in
     * textual order. That way the empty defaults of solarTime and tianGanDay are in place first
     * and do not overwrite the values set here. Inside the block, solarTime refers to the
     * constructor parameter.
     */
    init {
        mTextPaint.isAntiAlias = true
        // Centre alignment makes every x passed to drawText the horizontal middle of the text.
        mTextPaint.textAlign = Paint.Align.CENTER
        refreshTianGanDay(solarTime)
    }
}
