package com.quavenor.keyboard

import java.util.Locale

/** Writes the amounts the amount keyboard starts from, as the user would type them. */
object AmountFormatter {

    /** [amount] with [precision] digits after the point, without grouping, in [locale] (US when null). */
    @JvmStatic
    fun format(locale: Locale?, precision: Int, amount: Double): String =
        String.format(locale ?: Locale.US, "%.${precision}f", amount)
}
