package com.vellavex.app.main.util

import java.math.RoundingMode

/**
 * A price for display: at most two decimals and no trailing zeros ("170.00" → "170"); text that
 * is no number stays as it is.
 */
fun formatDouble(value: String): String =
    value.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString() ?: value
