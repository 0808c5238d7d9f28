package common

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.reflect.KClass

/** Small helpers of the deposit screens. */
object CommonUtils {
    /** Compares [a] and [b] rounded half-up to [precision] fraction digits: -1, 0 or 1. */
    @JvmStatic
    fun compareWithPrecision(a: Double, b: Double, precision: Int): Int =
        BigDecimal.valueOf(a).setScale(precision, RoundingMode.HALF_UP)
            .compareTo(BigDecimal.valueOf(b).setScale(precision, RoundingMode.HALF_UP))

    /** The log tag of [cls]: its simple name. */
    @JvmStatic
    fun getLogTag(cls: KClass<*>): String = cls.java.simpleName
}
