package com.quavenor.core.util

import com.quavenor.core.microservices.configuration.response.Currency
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * This amount with [decimals] digits after the point (fewer when [stripZeros]), grouped by
 * thousands when [grouping], put into [mask] ("$%s") when one is given, e.g. 1234.5 gives "1,234.50".
 */
fun Double.formatAmount(
    decimals: Int = 2,
    mask: String? = null,
    grouping: Boolean = true,
    stripZeros: Boolean = false,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    val p = decimals.coerceIn(0, 12)
    val pattern = buildString {
        append(if (grouping) "#,##0" else "0")
        if (p > 0) append('.').append((if (stripZeros) "#" else "0").repeat(p))
    }
    val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
    format.roundingMode = roundingMode
    val safe = if (isNaN() || isInfinite()) BigDecimal.ZERO else BigDecimal(toString())
    val body = format.format(safe.abs())
    val sign = if (safe.signum() < 0 && body.any { it in '1'..'9' }) "-" else ""
    return sign + if (mask != null && mask.contains("%s")) String.format(Locale.US, mask, body) else body
}

/** This amount in the currency's mask, with its precision. */
fun Double.formatAmount(currency: Currency): String = formatAmount(currency.precision, currency.mask)

/** [value] with [precision] digits after the point. */
@JvmName("formatAmountOf")
fun formatAmount(value: Double, precision: Int, grouping: Boolean = true): String = value.formatAmount(precision, grouping = grouping)

/** [value] in the currency's mask, or as a plain amount when there is no currency. */
@JvmName("formatAmountIn")
fun formatAmount(value: Double, currency: Currency?): String = currency?.let { value.formatAmount(it) } ?: value.formatAmount()

/**
 * [value] with [precision] digits after the point, rounded by [roundingMode], followed by
 * [currencyCode] when [showCurrency], e.g. "1,234.50 USD".
 */
@JvmName("formatAmountWithCode")
fun formatAmount(
    value: Double,
    currencyCode: String,
    precision: Int,
    showCurrency: Boolean,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    val body = value.formatAmount(precision, roundingMode = roundingMode)
    return if (showCurrency && currencyCode.isNotEmpty()) "$body $currencyCode" else body
}

/** This amount in [currency]'s mask, with its precision; a plain amount when there is no currency. */
fun Double.formatWithCurrency(currency: Currency?): String = currency?.let { formatAmount(it) } ?: formatAmount()
