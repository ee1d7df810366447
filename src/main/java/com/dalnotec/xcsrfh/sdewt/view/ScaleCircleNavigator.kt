package com.dalnotec.xcsrfh.sdewt.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Page indicator: a row of circles, the current page's one drawn larger and in the selected
 * colour. A tap on a circle reports its index to the click listener.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {
    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleCount = 0
    private var selected = 0
    private var normalColor = 0
    private var selectedColor = 0
    private var clickListener: ((Int) -> Unit)? = null

    fun setCircleCount(count: Int) {
        circleCount = count
        invalidate()
    }

    fun setNormalCircleColor(color: Int) {
        normalColor = color
        invalidate()
    }

    fun setSelectedCircleColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setCircleClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    private fun centerX(index: Int) = width / 2f + (index - (circleCount - 1) / 2f) * 16 * density

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until circleCount) {
            paint.color = if (i == selected) selectedColor else normalColor
            canvas.drawCircle(centerX(i), height / 2f, (if (i == selected) 5 else 3) * density, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && circleCount > 0) {
            val index = (0 until circleCount).minByOrNull { Math.abs(centerX(it) - event.x) }!!
            clickListener?.invoke(index)
        }
        return clickListener != null
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {}

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        invalidate()
    }
}
