package com.quavenor.core.util

import java.util.Locale

/** Prices as shown: the number with the asset's digits after the point, as [AmountFormatter] writes it. */
object PriceFormatter {

    /** As [AmountFormatter.format] with the same arguments; bit 0 of [defaults] leaves the precision at its default. */
    @JvmStatic
    fun format(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, locale: Locale?, defaults: Int
    ): String = AmountFormatter.format(value, precision, grouping, showPlus, trimZeros, locale, defaults)
}
