package com.app.base.common.ui

import android.content.Context
import android.util.TypedValue

/** [value] dp in pixels. */
fun dp(context: Context, value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

/** [value] sp in pixels. */
fun sp(context: Context, value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.resources.displayMetrics)
