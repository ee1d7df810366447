/*
 * Draws a horizontal bar with rounded ends, split into two colored segments sized by the ratio of
 * two integers: the first grows from the left edge and the second from the right. Colors, corner
 * radius, ratios and bar height are read from XML attributes at construction. setColors,
 * setCornerRadius and setRatios change them later and request a redraw. onDraw reads colors only
 * from the paints, so every color change must pass through setupPaints.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalnotec.xcsrfh.sdewt.R
import kotlin.math.min

/**
 * 双色高圆角进度条
 * 支持两种颜色及其占比，以及进度条高度设置
 */
class DualColorRatioProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 颜色和尺寸配置
    private var backgroundColor = Color.LTGRAY
    private var firstColor = Color.BLUE
    private var secondColor = Color.RED
    private var cornerRadius = 20f // 圆角半径
    /**
     * Ratios are weights, not percentages: 1 and 3 split the bar 25% / 75%. Values read from XML
     * are not clamped, unlike those passed to setRatios.
     */
    private var firstRatio = 50 // 第一个颜色占比
    private var secondRatio = 50 // 第二个颜色占比
    /**
     * Used only by onMeasure; drawing always fills the full view height.
     */
    private var progressHeight = 20f // 进度条高度

    // 画笔和绘制区域
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val firstColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val path = Path()

    init {
        // 加载自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DualColorRatioProgressBar
        )

        backgroundColor = typedArray.getColor(
            R.styleable.DualColorRatioProgressBar_backgroundColor, backgroundColor
        )

        firstColor = typedArray.getColor(
            R.styleable.DualColorRatioProgressBar_firstColor, firstColor
        )

        secondColor = typedArray.getColor(
            R.styleable.DualColorRatioProgressBar_secondColor, secondColor
        )

        cornerRadius = typedArray.getDimension(
            R.styleable.DualColorRatioProgressBar_cornerRadius, cornerRadius
        )

        firstRatio = typedArray.getInt(
            R.styleable.DualColorRatioProgressBar_firstRatio, firstRatio
        )

        secondRatio = typedArray.getInt(
            R.styleable.DualColorRatioProgressBar_secondRatio, secondRatio
        )

        progressHeight = typedArray.getDimension(
            R.styleable.DualColorRatioProgressBar_progressHeight, progressHeight
        )

        typedArray.recycle()

        // 初始化画笔
        setupPaints()
    }

    /**
     * Copies the color fields into the paints; a color field changed without this call would not
     * show.
     */
    private fun setupPaints() {
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL

        firstColorPaint.color = firstColor
        firstColorPaint.style = Paint.Style.FILL

        secondColorPaint.color = secondColor
        secondColorPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val totalWidth = width.toFloat()
        val total = firstRatio + secondRatio

        // 绘制背景
        rectF[0f, 0f, width.toFloat()] = height.toFloat()
        // The indexed assignment above calls RectF.set(left, top, right, bottom), so the track
        // spans the whole view with both ends rounded.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint)

        // With both ratios zero only the empty track is drawn, and the divisions below never
        // produce NaN widths.
        if (total == 0) return // 避免除零

        // Example: ratios 30 and 70 on a 200 px view give 0.3 and 0.7, so the first segment is 60
        // px wide and the second starts at x = 60 and is 140 px wide.
        val firstRatioPercent = firstRatio / total.toFloat()
        val secondRatioPercent = secondRatio / total.toFloat()

        // 绘制第一个颜色
        if (firstRatio > 0) {
            val firstWidth = totalWidth * firstRatioPercent

            // 创建圆角路径
            if (firstWidth < cornerRadius) {
                // 如果第一部分宽度小于圆角半径，调整圆角
                path.reset()
                // The segment is narrower than the radius, so its right corners are capped at half
                // its width. For example, width 8 with radius 20 gives right radii of 4.
                path.addRoundRect(
                    0f, 0f, firstWidth, height.toFloat(),
                    floatArrayOf(
                        cornerRadius, cornerRadius, // 左上
                        min(cornerRadius, firstWidth / 2), min(
                            cornerRadius, firstWidth / 2
                        ), // 右上
                        min(cornerRadius, firstWidth / 2), min(
                            cornerRadius, firstWidth / 2
                        ), // 右下
                        cornerRadius, cornerRadius  // 左下
                    ),
                    Path.Direction.CW
                )
                canvas.drawPath(path, firstColorPaint)
            } else {
                // 正常圆角
                rectF[0f, 0f, firstWidth] = height.toFloat()
                // The round rect gives the left end its curve. The rectangle drawn next squares
                // off the right half so this segment meets the second one flush.
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, firstColorPaint)
                // 用矩形覆盖右半部分，去掉右侧圆角
                canvas.drawRect(
                    rectF.centerX(), rectF.top, rectF.right, rectF.bottom, firstColorPaint
                )
            }
        }

        // 绘制第二个颜色
        if (secondRatio > 0) {
            val secondWidth = totalWidth * secondRatioPercent
            // Both widths come from the same total, so this segment ends exactly where the first
            // begins.
            val startX = totalWidth - secondWidth // 从右侧开始绘制

            // 创建圆角路径
            if (secondWidth < cornerRadius) {
                // 如果第二部分宽度小于圆角半径，调整圆角
                path.reset()
                // This mirrors the narrow first segment: here the left corners are capped at half
                // the width, and the right corners keep the full radius.
                path.addRoundRect(
                    startX,
                    0f,
                    totalWidth,
                    height.toFloat(),
                    floatArrayOf(
                        min(
                            cornerRadius, secondWidth / 2
                        ), min(cornerRadius, secondWidth / 2), // 左上
                        cornerRadius,
                        cornerRadius, // 右上
                        cornerRadius,
                        cornerRadius, // 右下
                        min(cornerRadius, secondWidth / 2), min(
                            cornerRadius, secondWidth / 2
                        ) // 左下
                    ),
                    Path.Direction.CW
                )
                canvas.drawPath(path, secondColorPaint)
            } else {
                // 正常圆角
                rectF[startX, 0f, totalWidth] = height.toFloat()
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, secondColorPaint)
                // 用矩形覆盖左半部分，去掉左侧圆角
                canvas.drawRect(
                    rectF.left, rectF.top, rectF.centerX(), rectF.bottom, secondColorPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 计算进度条总高度（包括内边距）
        val totalHeight = (progressHeight + paddingTop + paddingBottom)

        // Only height is computed here. EXACTLY uses the given size, AT_MOST takes the smaller of
        // bar height plus vertical padding and the limit, and otherwise the content height is
        // used. For example, progressHeight 20 with padding 5 and 5 under AT_MOST 100 measures 30.
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(totalHeight.toInt(), heightSize)
            else -> totalHeight.toInt()
        }

        setMeasuredDimension(widthMeasureSpec, height)
    }

    // 公共方法用于动态调整

    /**
     * 设置颜色
     */
    fun setColors(backgroundColor: Int, firstColor: Int, secondColor: Int) {
        this.backgroundColor = backgroundColor
        this.firstColor = firstColor
        this.secondColor = secondColor
        setupPaints()
        invalidate()
    }

    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radius: Float) {
        // The radius is not clamped, and it also decides which narrow-segment branch onDraw takes.
        this.cornerRadius = radius
        invalidate()
    }

    /**
     * 设置颜色占比
     */
    fun setRatios(firstRatio: Int, secondRatio: Int) {
        // Negative ratios become 0, so a segment can vanish but never get a negative width.
        this.firstRatio = firstRatio.coerceAtLeast(0)
        this.secondRatio = secondRatio.coerceAtLeast(0)
        invalidate()
    }

}
