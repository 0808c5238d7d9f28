package app.lambda

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlin.reflect.KClass

/** Small helpers for numbers, list copies, tags and lazies. */
object DecimalConstants {

    // ---- numbers

    @JvmStatic fun orZero(value: Double?): Double = value ?: 0.0
    @JvmStatic fun orZero(value: Long?): Long = value ?: 0L
    @JvmStatic fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic fun toDouble(value: Number?): Double = value?.toDouble() ?: 0.0
    @JvmStatic fun toDoubleValue(value: Number?): Double = value?.toDouble() ?: 0.0

    /** [value] as an Int (an id read as a Long, for instance); a value beyond Int's range is cut to its low bits. */
    @JvmStatic fun toInt(value: Long): Int = value.toInt()

    @JvmStatic fun isZero(value: Double): Boolean = value == 0.0
    @JvmStatic fun isZero(value: BigDecimal?): Boolean = value == null || value.signum() == 0

    /** The smallest step of a value with [minorUnits] digits after the point, e.g. 0.01 for 2. */
    @JvmStatic fun minStep(minorUnits: Int): Double = BigDecimal.ONE.movePointLeft(minorUnits).toDouble()
    @JvmStatic fun minorUnitValue(minorUnits: Int): Double = minStep(minorUnits)

    /** True when both round to the same value with [scale] digits after the point. */
    @JvmStatic fun equalsWithScale(a: Double, b: Double?, scale: Int): Boolean =
        b != null && round(a, scale).compareTo(round(b, scale)) == 0

    private fun round(value: Double, scale: Int) = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP)

    /** The number written in [text], or null when it is not one. */
    @JvmStatic fun parseDecimal(text: String?): BigDecimal? = text?.trim()?.replace(',', '.')?.toBigDecimalOrNull()

    @JvmStatic fun toDecimal(value: Double?): BigDecimal? = value?.let { BigDecimal(it.toString()) }

    // ---- time

    /** True when the moment (in milliseconds) falls on the device's current day. */
    @JvmStatic fun isToday(millis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** A moment given in seconds, in milliseconds. */
    @JvmStatic fun toMillis(seconds: Long): Long = seconds * 1000L

    // ---- list copies

    /** A copy of [list] with [item] in place of the one at [index]. */
    @JvmStatic fun <T> replaceAt(item: T, index: Int, list: List<T>): MutableList<T> = list.toMutableList().also { it[index] = item }
    @JvmStatic fun <T> replacedAt(item: T, index: Int, list: List<T>): List<T> = replaceAt(item, index, list)
    @JvmStatic fun <T> withReplaced(item: T, index: Int, list: List<T>): List<T> = replaceAt(item, index, list)

    /** A copy of [list] with [item] put at [index], or at the end when [index] is negative. */
    @JvmStatic fun <T> insert(item: T, index: Int, list: List<T>): List<T> =
        list.toMutableList().also { if (index < 0) it.add(item) else it.add(index, item) }
    @JvmStatic fun <T> withInserted(item: T, index: Int, list: List<T>): List<T> = insert(item, index, list)

    /** The same as [replaceAt]: the list of deposits with [item] in place of the one at [index]. */
    @JvmStatic fun <T> depositSelection(item: T, index: Int, list: List<T>): List<T> = replaceAt(item, index, list)

    /** The same as [insert]: the list of deposits with [item] put at [index]. */
    @JvmStatic fun <T> defaultDepositSelection(item: T, index: Int, list: List<T>): List<T> = insert(item, index, list)

    // ---- names

    /** The class's simple name, for log tags. */
    @JvmStatic fun tag(cls: KClass<*>): String = cls.java.simpleName
    @JvmStatic fun tagOf(cls: KClass<*>): String = cls.java.simpleName

    /** The class's full name, for fragment tags and view model keys. */
    @JvmStatic fun nameOf(cls: KClass<*>): String = cls.java.name

    /** A lazy value made on first use, on one thread. */
    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
