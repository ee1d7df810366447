package com.app.base.common.ad

import android.content.Context
import com.app.base.common.ui.dp
import com.app.base.common.ui.sp

/**
 * dp and sp in pixels for the views that draw themselves and the popups that size themselves.
 */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, value: Float): Int = (dp(context, value) + 0.5f).toInt()

    @JvmStatic
    fun spToPx(context: Context, value: Float): Float = sp(context, value)
}
