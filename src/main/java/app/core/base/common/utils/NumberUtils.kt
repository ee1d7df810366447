package app.core.base.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal sums for the share texts: rounded half up at the given scale.
 */
object NumberUtils {
    /** [a] / [b] to [scale] places; 0 when [b] is 0. */
    @JvmStatic
    fun divide(a: Double, b: Double, scale: Int): Double =
        if (b == 0.0) 0.0 else BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toDouble()

    /** [a] × [b] to [scale] places, without trailing zeros ("33.30" → "33.3"). */
    @JvmStatic
    fun multiply(a: Double, b: Double, scale: Int): String =
        BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
