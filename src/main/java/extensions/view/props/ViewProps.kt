package extensions.view.props

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

fun View.applyBackground(@DrawableRes id: Int) = setBackgroundResource(id)

fun TextView.applyTextColor(@ColorInt color: Int) = setTextColor(color)
