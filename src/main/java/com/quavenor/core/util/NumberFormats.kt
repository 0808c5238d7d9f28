package com.quavenor.core.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number formats with a point as the decimal separator. */
object NumberFormats {
    /** Up to [digits] digits after the point, without trailing zeros, e.g. 1.5 for 1.50 with 2. */
    @JvmStatic fun decimalFormat(digits: Int): DecimalFormat =
        DecimalFormat("0" + if (digits > 0) "." + "#".repeat(digits) else "", DecimalFormatSymbols.getInstance(Locale.US))

    @JvmStatic fun withPrecision(digits: Int): DecimalFormat = decimalFormat(digits)

    /** As [AmountFormatter.format] with the same arguments. */
    @JvmStatic fun format(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, locale: Locale?, defaults: Int
    ): String = AmountFormatter.format(value, precision, grouping, showPlus, trimZeros, locale, defaults)
}
