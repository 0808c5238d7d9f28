package com.quavenor.core.util

/**
 * The number with [precision] digits after the point, put into [mask] (a currency mask such as
 * "$%s"; the plain number by default).
 */
fun Double.toFormattedString(precision: Int, mask: String = "%s"): String =
    String.format(mask, AmountFormatter.format(this, precision))
