package app.lambda

import androidx.fragment.app.Fragment
import java.math.BigDecimal

/** A copy of [list] with [item] put at [index]; a negative index appends it at the end. */
fun <T> insertAt(item: T, index: Int, list: List<T>): List<T> =
    list.toMutableList().also { if (index < 0) it.add(item) else it.add(index, item) }

/** The number of digits after the decimal point, for example 2 for 0.01 and 0 for 10.0. */
fun Double.fractionDigits(): Int = BigDecimal.valueOf(this).stripTrailingZeros().scale().coerceAtLeast(0)

/** The amount typed in the text: spaces dropped, a comma taken as the decimal point; 0.0 when it isn't a number. */
fun String.toAmount(): Double = replace(" ", "").replace(',', '.').toDoubleOrNull() ?: 0.0

/** The nearest fragment of type [cls] up the parent chain (this one too when [includeSelf]). */
fun <T : Any> Fragment.findParent(cls: Class<T>, includeSelf: Boolean): T = FragmentUtils.findParent(this, cls, includeSelf)
