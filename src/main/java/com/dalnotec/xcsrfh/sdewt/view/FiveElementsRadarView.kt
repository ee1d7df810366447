/*
 * Draws a five-axis radar chart on a white background. It paints a filled black pentagon base,
 * gray concentric pentagon rings, gray spokes, a filled and outlined polygon for the five values,
 * white dots at the polygon's vertices, and a label beyond each spoke. onSizeChanged sets the
 * center and radius that every drawing helper reads. Each helper places index i at angle i·72° −
 * 90°, so index 0 is at the top and later indices run clockwise. setValues clamps values to 0–100,
 * and they scale linearly along the radius. The same index ties together a value, its label and
 * its label color.
 */
package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.sin

class FiveElementsRadarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Index order matches the setValues parameters and the labels array. These defaults show until
     * setValues is called.
     */
    private val values = floatArrayOf(80f, 70f, 90f, 60f, 75f) // 五行数值 (0-100)
    /**
     * Per-label text colors, read by drawLabels at the same index.
     */
    private val colors = intArrayOf(
        Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK
    )
    private val labels = arrayOf("金", "木", "水", "火", "土")

    // 画笔
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val radarBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = getDp(1).toFloat()
    }

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = getDp(1).toFloat()
    }

    /**
     * Shared by the fill, outline and dots in drawDataArea, which sets color and style again
     * before each use.
     */
    private val dataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = getDp(1).toFloat()
        alpha = 180
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = getSp(14).toFloat()
        textAlign = Paint.Align.CENTER
    }

    // 标签偏移与雷达图内边距
    private val labelOffset = getDp(5).toFloat()
    /**
     * Subtracted from the radius in onSizeChanged to leave room for labels outside the chart.
     */
    private val radarPadding = getDp(10).toFloat()

    // 文本使用SP单位
    private fun getSp(sp: Int): Float {
        return sp * resources.displayMetrics.scaledDensity
    }

    // 计算角度的辅助函数
    private fun cos(angle: Float): Float {
        return cos(angle.toDouble()).toFloat()
    }

    private fun sin(angle: Float): Float {
        return sin(angle.toDouble()).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制白色背景
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        // 绘制蜘蛛网形状的雷达图背景
        drawRadarBackground(canvas)

        // 绘制网格
        drawGrid(canvas)

        // 绘制坐标轴
        drawAxes(canvas)

        // 绘制数据区域
        drawDataArea(canvas)

        // 绘制标签
        drawLabels(canvas)
    }

    /**
     * Adds five nested pentagons, outermost first, to one path and fills it once. Every layer lies
     * inside the outer one and runs the same direction, so the fill covers the outer pentagon.
     * Only the first vertex uses moveTo, so each later layer begins with a line from the start of
     * the layer closed before it.
     */
    private fun drawRadarBackground(canvas: Canvas) {
        // 创建蜘蛛网形状的黑色背景
        val path = Path()
        val angleStep = Math.PI * 2 / 5

        // 创建多边形边界
        val adjustedRadius = radius
        val steps = 5

        // 层级从外到内绘制
        for (i in steps downTo 1) {
            val currentRadius = adjustedRadius / steps * i

            // 为每一层绘制多边形
            for (j in 0 until 5) {
                // j·72° − 90° puts vertex 0 straight up. Screen y grows downward, so increasing
                // angles run clockwise.
                val angle = (j * angleStep - Math.PI / 2).toFloat()
                val x = centerX + cos(angle) * currentRadius
                val y = centerY + sin(angle) * currentRadius

                if (j == 0 && i == steps) {
                    path.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                }
            }
            path.close()
        }

        // 填充黑色背景
        canvas.drawPath(path, radarBgPaint)
    }

    private fun drawGrid(canvas: Canvas) {
        // 绘制雷达图的网格线（同心多边形）
        val steps = 5
        val angleStep = Math.PI * 2 / 5

        for (i in 1..steps) {
            // Ring i sits at i/5 of the radius: with radius 100 the rings are 20, 40, 60, 80 and
            // 100 px out.
            val currentRadius = radius / steps * i
            val path = Path()

            for (j in 0 until 5) {
                val angle = (j * angleStep - Math.PI / 2).toFloat()
                val x = centerX + cos(angle) * currentRadius
                val y = centerY + sin(angle) * currentRadius

                if (j == 0) {
                    path.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                }
            }

            path.close()
            canvas.drawPath(path, gridPaint)
        }
    }

    private fun drawAxes(canvas: Canvas) {
        // 绘制五条中轴线
        val angleStep = Math.PI * 2 / 5

        for (i in 0 until 5) {
            val angle = (i * angleStep - Math.PI / 2).toFloat()
            val endX = centerX + radius * cos(angle)
            val endY = centerY + radius * sin(angle)

            canvas.drawLine(centerX, centerY, endX, endY, axisPaint)
        }
    }

    private fun drawDataArea(canvas: Canvas) {
        // 绘制五行数值的数据区域
        val path = Path()
        val angleStep = Math.PI * 2 / 5

        for (i in 0 until 5) {
            val angle = (i * angleStep - Math.PI / 2).toFloat()
            // A value of 75 with radius 100 puts the vertex 75 px from the center, and a value of
            // 0 puts it at the center.
            val valueRadius = radius * values[i] / 100f // 数值影响距离原点的距离
            val x = centerX + cos(angle) * valueRadius
            val y = centerY + sin(angle) * valueRadius

            if (i == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }

        }

        path.close()

        // 绘制数据区域内部
        dataPaint.color = ContextCompat.getColor(context, 2131099731)
        dataPaint.style = Paint.Style.FILL
        canvas.drawPath(path, dataPaint)

        // 绘制数据区域轮廓
        dataPaint.style = Paint.Style.STROKE
        dataPaint.color = ContextCompat.getColor(context, 2131100008)
        canvas.drawPath(path, dataPaint)

        // 绘制数据点 (白色实心圆点)
        dataPaint.color = Color.WHITE
        dataPaint.style = Paint.Style.FILL
        // Recomputed with the polygon's formula so each dot lands on a vertex.
        for (i in 0 until 5) {
            val angle = (i * angleStep - Math.PI / 2).toFloat()
            val valueRadius = radius * values[i] / 100f
            val x = centerX + cos(angle) * valueRadius
            val y = centerY + sin(angle) * valueRadius
            canvas.drawCircle(x, y, getDp(1).toFloat(), dataPaint)
        }
    }

    private fun drawLabels(canvas: Canvas) {
        // 绘制标签
        val angleStep = Math.PI * 2 / 5

        // 计算文本高度
        val fm = labelPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent

        for (i in 0 until 5) {
            val angle = (i * angleStep - Math.PI / 2).toFloat()
            // Adds half a text height beyond the offset so the text clears the outer ring.
            val labelRadius = radius + labelOffset + textHeight / 2
            val x = centerX + labelRadius * cos(angle)
            // Lowering the baseline by a third of the text height roughly centers the glyphs
            // vertically on the point. Align.CENTER handles horizontal centering.
            val y =
                centerY + labelRadius * sin(angle) + textHeight / 3 // 调整y位置使文字垂直居中

            // 绘制文字
            labelPaint.color = colors[i]
            canvas.drawText(labels[i], x, y, labelPaint)
        }
    }

    private fun getDp(dp: Int): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Runs during layout before the first draw; until then radius is 0. For example, a 400×300
        // view at density 2 gets center (200, 150) and radius 300·0.4 − 20 = 100.
        centerX = w / 2f
        centerY = h / 2f

        // 调整半径，确保雷达图完全显示
        radius = Math.min(w, h) * 0.4f - radarPadding
    }

    // 设置新的五行数值
    fun setValues(metal: Float, wood: Float, water: Float, fire: Float, earth: Float) {
        // Clamps each value in place so no vertex passes the outer ring, then redraws.
        values.let {
            it[0] = metal.coerceIn(0f, 100f)
            it[1] = wood.coerceIn(0f, 100f)
            it[2] = water.coerceIn(0f, 100f)
            it[3] = fire.coerceIn(0f, 100f)
            it[4] = earth.coerceIn(0f, 100f)
        }
        invalidate()
    }
}
