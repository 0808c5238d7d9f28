package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through only decimal numbers with at most [integerDigits] digits before the point and
 * [decimals] after it, negative ones when [signed], and not above [maxValue] when it is given.
 */
class DecimalInputFilter(
    private val maxValue: Double?,
    private val decimals: Int,
    private val integerDigits: Int,
    private val signed: Boolean,
) : InputFilter {

    private val pattern = Regex(
        (if (signed) "-?" else "") + "\\d{0,$integerDigits}" + (if (decimals > 0) "(\\.\\d{0,$decimals})?" else "")
    )

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (!pattern.matches(result)) return ""
        val value = result.toDoubleOrNull()
        return if (maxValue != null && value != null && value > maxValue) "" else null
    }
}
