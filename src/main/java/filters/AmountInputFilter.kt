package filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an amount field to a number the app can take: at most [maxLength] characters, at most
 * [maxIntegerDigits] digits before the decimal separator and [decimals] after it (any number when
 * null), and a leading minus only when [allowNegative]. An edit that would break this is refused.
 */
class AmountInputFilter(
    private val decimals: Int?,
    private val maxLength: Int,
    private val maxIntegerDigits: Int,
    private val allowNegative: Boolean,
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        return if (accepts(result)) null else ""
    }

    /** Whether [text] is an amount this filter lets the field hold; an empty field always is. */
    fun accepts(text: String): Boolean {
        if (text.length > maxLength) return false
        var digits = text
        if (digits.startsWith("-")) {
            if (!allowNegative) return false
            digits = digits.substring(1)
        }
        val separator = digits.indexOfFirst { it == '.' || it == ',' }
        val integerPart = if (separator < 0) digits else digits.substring(0, separator)
        val fractionPart = if (separator < 0) "" else digits.substring(separator + 1)
        if (!integerPart.all { it.isDigit() } || !fractionPart.all { it.isDigit() }) return false
        if (integerPart.length > maxIntegerDigits) return false
        return decimals == null || fractionPart.length <= decimals
    }
}
