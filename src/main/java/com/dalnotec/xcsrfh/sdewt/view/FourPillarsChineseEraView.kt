/*
 * Draws a row of outlined circles whose horizontal slots come from the model's pointArr, with the
 * matching stringArr text inside each circle. Each neighbouring pair is joined by a line, and the
 * restrictiveRelation text sits above the line's midpoint. setPillarsModel stores the model and
 * the slot count and then triggers a redraw; onDraw reads both back and draws nothing until a
 * model has been set. onMeasure takes the width from the spec and bases the height on a fixed
 * 48dp.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.SiZhuGanZhiModel
import com.app.base.common.ad.DimensionUtils

/**
 * 描述：八字四柱干支视图
 * 每个元素绘制为带文字的圆，相邻圆之间连线并标注关系
 **/
class FourPillarsChineseEraView : View {
    /**
     * Number of horizontal slots; a value above 4 switches onDraw from the width-minus-diameter
     * spread to equal per-slot steps.
     */
    private var maxSize: Int = 4 // 最大值
    private lateinit var labelPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var linePaint: Paint
    private var mGanZhiModel: SiZhuGanZhiModel? = null

    /**
     * Fixed at 48dp, while onDraw puts circle centres at 20dp plus the label text size, with a
     * 12dp radius.
     */
    private fun calculateDesiredHeight(): Int {
        val circleRadius = DimensionUtils.dpToPx(context, 48f)
        return circleRadius
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.tv_title)
            textSize = DimensionUtils.spToPx(context, 12f).toFloat() // 字体大小
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        linePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.line)
            strokeWidth = 3f // 线的宽度
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        labelPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.tv_title)
            textSize = DimensionUtils.spToPx(context, 12f).toFloat() // 字体大小
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        circlePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.tv_title)
            style = Paint.Style.STROKE
            strokeWidth = 3f // 线的宽度
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pillarsModel = mGanZhiModel ?: return

        // 圆沿视图宽度分布
        val width: Int = this.width

        // 圆顶部偏移
        val circleTop = DimensionUtils.dpToPx(context, 20F).toFloat()
        // 圆半径
        val circleRadius = DimensionUtils.dpToPx(context, 12f).toFloat()

        // 可用宽度（去掉两端的圆半径）
        val spacing: Float =
            width.toFloat() - circleRadius * 2
        // With a width of 400 and maxSize 5 this is 80, so slot 2 is centred at 2 * 80 + 40 = 200.
        val stepInterval: Float = width.toFloat() / maxSize.toFloat() // 每份宽度

        // 点绘制
        pillarsModel.pointArr?.forEachIndexed { index, currentPos ->
            val currentX: Float = if (maxSize > 4) {
                // Adding half a step centres the circle inside its slot rather than on the slot's
                // left edge.
                currentPos * stepInterval + stepInterval / 2f
            } else {
                // 计算当前圆心的x坐标
                if (currentPos == 0)
                    // Slot 0 sits 6dp past one radius from the left edge; other slots use the
                    // proportional spread, so with maxSize 4 slot 3 lands at spacing + radius / 2.
                    circleRadius + DimensionUtils.dpToPx(context, 6F)
                else
                    currentPos / (maxSize - 1).toFloat() * spacing + circleRadius / 2f
            }
            val textMarginTop = labelPaint.textSize // 标签文字高度
            val currentY = circleTop + textMarginTop

            // 绘制当前圆
            canvas.drawCircle(currentX, currentY, circleRadius, circlePaint)

            // 绘制当前圆的文字
            val text = pillarsModel.stringArr!![index]
            // drawText's y is the text baseline, so shifting it down by a third of the text size
            // makes the glyphs look roughly centred on the circle.
            val textY = currentY + textPaint.textSize / 3
            canvas.drawText(text, currentX, textY, textPaint)

            // 连接下一个圆（除了最后一个圆）
            if (index + 1 < (pillarsModel.pointArr?.size ?: 0)) {
                // Only the next circle's x is needed, because the line and the label are drawn
                // between the two centres, and the line is trimmed by one radius at each end so it
                // meets the circles' edges.
                val nextPos: Int = pillarsModel.pointArr!![index + 1]
                // 计算下一个圆的x坐标
                val nextX: Float = if (maxSize > 4) {
                    nextPos * stepInterval + stepInterval / 2f
                } else {
                    circleRadius / 2f + spacing * (nextPos / (maxSize - 1).toFloat())
                }
                // 绘制连接两个圆的线
                canvas.drawLine(currentX + circleRadius, currentY, nextX - circleRadius, currentY, linePaint)

                // 计算标签位置在两个圆之间的中点
                val labelX = (currentX + nextX) / 2f
                // 16dp above the centre clears the 12dp radius, so the label sits just above the
                // circle tops.
                val labelY = currentY - DimensionUtils.dpToPx(context, 16f)
                // 绘制两个圆之间的标签
                canvas.drawText(pillarsModel.restrictiveRelation ?: "", labelX, labelY, labelPaint)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度取测量值，高度按期望高度计算
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = calculateDesiredHeight()
        // Under EXACTLY the spec size wins; under AT_MOST the 48dp is capped by the spec.
        val height = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        setMeasuredDimension(width, height)
    }

    /**
     * @param model 四柱干支数据
     * @param maxLen 显示几个元素，超过4个时按等分步长布局
     * */
    fun setPillarsModel(model: SiZhuGanZhiModel, maxLen: Int = 4) {
        mGanZhiModel = model
        maxSize = maxLen
        // Only a redraw is requested, because the measured height does not depend on the model.
        invalidate()
    }
}
