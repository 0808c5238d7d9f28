package com.quavenor.core.util

import java.math.RoundingMode
import java.util.Locale

/**
 * [value] with [precision] decimals, in [mask] when one is given, its thousands grouped when
 * [grouping], with its "+" when [showPlus], trailing zeros cut when [trimZeros]; the same as
 * [AmountFormatter.formatValue].
 */
fun formatNumber(
    value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
    locale: Locale?, rounding: RoundingMode?,
): String = AmountFormatter.formatValue(value, precision, mask, grouping, showPlus, trimZeros, locale, rounding)
