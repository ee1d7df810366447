/*
 * Draws a solid horizontal divider under each visible RecyclerView child. The shorter constructors
 * pass defaults down to the four-argument one, which converts thickness and left margin from dp to
 * pixels once. getItemOffsets reserves that thickness below every item, and onDrawOver paints a
 * rectangle of that height just past each child's bottom margin.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ListItemDecoration : RecyclerView.ItemDecoration {

    companion object {
        const val DEFAULT_DIVIDER_THICKNESS_DP : Int = 1
        const val DEFAULT_DIVIDER_MARGIN_LEFT_DP : Int = 0
    }

    private val mPaint: Paint = Paint()
    private var lingHeight: Int = DEFAULT_DIVIDER_THICKNESS_DP
    private var lineMarginLeft: Int = DEFAULT_DIVIDER_MARGIN_LEFT_DP

    // Default divider colour comes from the app's colour resources
    constructor(context: Context) : this(context, ContextCompat.getColor(context, 2131099801))

    constructor(context: Context, color: Int) : this(
        context,
        color,
        DEFAULT_DIVIDER_THICKNESS_DP
    )

    constructor(context: Context, color: Int, thickness: Int) : this(
        context,
        color,
        thickness,
        DEFAULT_DIVIDER_MARGIN_LEFT_DP
    )

    constructor(context: Context, color: Int, thickness: Int, margin: Int) {
        mPaint.isAntiAlias = true
        mPaint.color = color

        // Stored in pixels, so 1 dp at density 3.0 becomes 3 px.
        lingHeight = dpToPx(context, thickness)

        lineMarginLeft = dpToPx(context, margin)
    }


    /**
     * Rounds density times dp to the nearest pixel, so 1 dp at density 2.75 gives 2.75, which
     * rounds to 3.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(context.resources.displayMetrics.density * dp)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom is set, so the last item also gets a divider and no space is reserved
        // above the first.
        outRect.bottom = lingHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + lingHeight

            val left = child.left + lineMarginLeft
            // The margin added to left cancels here, so right is the child's right edge; with left
            // 0, margin 16 and width 300, the line spans 16 to 300.
            val right = child.width + left - lineMarginLeft

            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
        }
    }

}
