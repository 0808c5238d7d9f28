package com.quavenor.core.util

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.configuration.response.Currency
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats amounts for display: a number with its digits after the point, grouped by thousands or
 * not, with a plus for gains when asked, put into a mask ("$%s", "%s%%") or a currency's mask.
 *
 * Calls ending in an Int [defaults] come from callers that leave some arguments at their defaults:
 * bit 0 set means the precision (or, for currency calls, the currency's own precision) stands.
 */
object AmountFormatter {
    /** A byte count in B, KB, MB or GB (1024 steps), e.g. 1536 gives "1.5 KB". */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    private const val DEFAULT_PRECISION = 2

    /** The number alone: [precision] digits after the point (fewer when [trimZeros]), rounded half up. */
    private fun number(value: BigDecimal, precision: Int, grouping: Boolean, trimZeros: Boolean, locale: Locale?, rounding: RoundingMode?): String {
        val p = precision.coerceIn(0, 12)
        val pattern = buildString {
            append(if (grouping) "#,##0" else "0")
            if (p > 0) append('.').append((if (trimZeros) "#" else "0").repeat(p))
        }
        val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale ?: Locale.US))
        format.roundingMode = rounding ?: RoundingMode.HALF_UP
        return format.format(value)
    }

    /** Sign, then the number in [mask]: "%s" masks take the number as text, others are decimal patterns. */
    private fun masked(
        value: BigDecimal, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean,
        trimZeros: Boolean, locale: Locale?, rounding: RoundingMode?
    ): String {
        val abs = value.abs()
        val body = when {
            mask == null -> number(abs, precision, grouping, trimZeros, locale, rounding)
            mask.contains("%s") -> String.format(Locale.US, mask, number(abs, precision, grouping, trimZeros, locale, rounding))
            else -> DecimalFormat(mask, DecimalFormatSymbols.getInstance(locale ?: Locale.US)).format(abs)
        }
        val sign = when {
            value.signum() < 0 && number(abs, precision, false, true, null, rounding) != "0" -> "-"
            showPlus && value.signum() > 0 -> "+"
            else -> ""
        }
        return sign + body
    }

    private fun precisionOf(precision: Int, defaults: Int) = if (defaults and 1 != 0) DEFAULT_PRECISION else precision

    private fun big(value: Double) = if (value.isNaN() || value.isInfinite()) BigDecimal.ZERO else BigDecimal(value.toString())

    /** In the currency's mask, with its precision, or whole units when [roundAmount]. */
    private fun money(value: BigDecimal, currency: Currency, roundAmount: Boolean, showPlus: Boolean, trimZeros: Boolean): String =
        masked(value, if (roundAmount) 0 else currency.precision, currency.mask, true, showPlus, trimZeros, null, null)

    // ---- plain numbers

    /**
     * A plain number; with [forceIntegerFormat] a whole [amount] is written without decimals (5,
     * not 5.00), any other with the default precision. [grouping] separates the thousands.
     */
    @JvmStatic fun format(amount: Double, forceIntegerFormat: Boolean, grouping: Boolean = true): String {
        val whole = forceIntegerFormat && amount == Math.floor(amount) && !amount.isInfinite()
        return masked(big(amount), if (whole) 0 else DEFAULT_PRECISION, null, grouping, false, false, null, null)
    }

    @JvmStatic fun format(value: Double): String = masked(big(value), DEFAULT_PRECISION, null, true, false, false, null, null)
    @JvmStatic fun format(value: Double, precision: Int): String = masked(big(value), precision, null, true, false, false, null, null)
    @JvmStatic fun format(value: Double, showPlus: Boolean): String = masked(big(value), DEFAULT_PRECISION, null, true, showPlus, false, null, null)
    @JvmStatic fun format(value: Double, precision: Int, defaults: Int): String =
        masked(big(value), precisionOf(precision, defaults), null, true, false, false, null, null)

    @JvmStatic fun format(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?
    ): String = masked(big(value), precision, mask, grouping, showPlus, trimZeros, locale, rounding)

    /** The rounding comes before the locale here, as the deposit's converted amount passes them. */
    @JvmStatic fun format(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        rounding: RoundingMode?, locale: Locale?, defaults: Int
    ): String = masked(big(value), precisionOf(precision, defaults), mask, grouping, showPlus, trimZeros, locale, rounding)

    /** The same as the form above with a [mask] and no rounding: [defaults] bit 0 set takes the default precision. */
    @JvmStatic fun format(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, defaults: Int
    ): String = masked(big(value), precisionOf(precision, defaults), mask, grouping, showPlus, trimZeros, locale, null)

    @JvmStatic fun format(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, locale: Locale?, defaults: Int
    ): String = masked(big(value), precisionOf(precision, defaults), null, grouping, showPlus, trimZeros, locale, null)

    /** A plain number with the default precision between a currency's [prefix] and [postfix]. */
    @JvmStatic fun format(value: Double, prefix: String, postfix: String): String =
        prefix + masked(big(value), DEFAULT_PRECISION, null, true, false, false, null, null) + postfix

    // ---- amounts of a currency

    @JvmStatic @JvmOverloads
    fun format(value: Double, currency: Currency, roundAmount: Boolean = false, showPlus: Boolean = false): String =
        money(big(value), currency, roundAmount, showPlus, false)

    @JvmStatic fun format(value: Double, currency: Currency, roundAmount: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, false, false)

    @JvmStatic fun format(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, showPlus, false)

    @JvmStatic fun format(value: BigDecimal, currency: Currency, roundAmount: Boolean, showPlus: Boolean, trimZeros: Boolean, defaults: Int): String =
        money(value, currency, roundAmount, showPlus, trimZeros)

    @JvmStatic fun formatAmount(value: Double, currency: Currency): String = money(big(value), currency, false, false, false)
    @JvmStatic fun formatAmount(value: BigDecimal, currency: Currency): String = money(value, currency, false, false, false)
    /** A plain number with the default precision; a plus before gains when [showSign]. */
    @JvmStatic fun formatAmount(value: BigDecimal, showSign: Boolean): String = masked(value, DEFAULT_PRECISION, null, true, showSign, false, null, null)
    @JvmStatic fun formatAmount(value: Double, currency: Currency, roundAmount: Boolean): String = money(big(value), currency, roundAmount, false, false)
    @JvmStatic fun formatAmount(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean): String =
        money(big(value), currency, roundAmount, showPlus, false)
    @JvmStatic fun formatAmount(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, showPlus, false)
    @JvmStatic fun formatAmount(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean, trimZeros: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, showPlus, trimZeros)
    @JvmStatic fun formatAmount(value: BigDecimal, currency: Currency, roundAmount: Boolean, showPlus: Boolean, trimZeros: Boolean, defaults: Int): String =
        money(value, currency, roundAmount, showPlus, trimZeros)

    /** In the currency's mask with [precision] digits, or the currency's own precision when bit 0 of [defaults] is set. */
    /**
     * [value] in [currency]'s mask with [precision] digits, the currency's own when null; [defaults]
     * is the compiled default mask of the call, whose defaults are the values passed here.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun formatAmount(
        value: Double, currency: Currency, precision: Int?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?, defaults: Int
    ): String = masked(big(value), precision ?: currency.precision, currency.mask, grouping, showPlus, trimZeros, locale, rounding)

    @JvmStatic fun formatAmount(
        value: Double, precision: Int, currency: Currency, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?, defaults: Int
    ): String = masked(
        big(value), if (defaults and 1 != 0) currency.precision else precision, currency.mask, grouping, showPlus, trimZeros, locale, rounding
    )

    @JvmStatic fun formatAmount(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, locale: Locale?, defaults: Int
    ): String = format(value, precision, grouping, showPlus, trimZeros, locale, defaults)

    /** The form above with a [rounding] in place of the locale: [defaults] bit 0 set takes the default precision. */
    @JvmStatic fun formatAmount(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, rounding: RoundingMode, defaults: Int
    ): String = masked(big(value), precisionOf(precision, defaults), null, grouping, showPlus, trimZeros, null, rounding)

    /** Like [format] with a [mask] (null: none), for callers that pass no currency. */
    @JvmStatic fun formatAmount(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?, defaults: Int
    ): String = format(value, precision, mask, grouping, showPlus, trimZeros, rounding, locale, defaults)

    /**
     * [value] with [fractionDigits] digits in the currency [asset] (a code): its symbol before the
     * number when [convert], else the code after it; a plus before gains when [sign].
     */
    fun formatAmount(value: Double, fractionDigits: Int, asset: String, convert: Boolean, sign: Boolean, useGrouping: Boolean): String {
        val symbol = if (convert) runCatching { java.util.Currency.getInstance(asset).getSymbol(Locale.US) }.getOrDefault(asset) else asset
        val mask = if (convert) symbol.replace("%", "%%") + "%s" else "%s " + symbol.replace("%", "%%")
        return masked(big(value), fractionDigits, mask, useGrouping, sign, false, null, null)
    }

    /** In [mask] with [precision] digits after the point. */
    @JvmStatic fun formatMoney(
        value: Double, mask: String?, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?, defaults: Int
    ): String = masked(big(value), precisionOf(precision, defaults), mask, grouping, showPlus, trimZeros, locale, rounding)

    @JvmStatic fun formatMoney(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean, trimZeros: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, showPlus, trimZeros)

    @JvmStatic fun formatMoney(value: BigDecimal, currency: Currency, roundAmount: Boolean, showPlus: Boolean, trimZeros: Boolean, defaults: Int): String =
        money(value, currency, roundAmount, showPlus, trimZeros)

    @JvmStatic fun formatPnl(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, showPlus, false)

    @JvmStatic fun formatValue(value: Double, currency: Currency, roundAmount: Boolean, showPlus: Boolean): String =
        money(big(value), currency, roundAmount, showPlus, false)

    /** A deposit limit in the currency's mask, whole units when [roundAmount]. */
    @JvmStatic fun formatCurrencyForDeposit(value: Double, currency: Currency, roundAmount: Boolean, defaults: Int): String =
        money(big(value), currency, roundAmount, false, false)

    // ---- other named forms of plain numbers

    @JvmStatic fun formatNumber(value: Double, precision: Int, defaults: Int): String = format(value, precision, defaults)
    @JvmStatic fun formatNumber(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, locale: Locale?, defaults: Int
    ): String = format(value, precision, grouping, showPlus, trimZeros, locale, defaults)
    @JvmStatic fun formatNumber(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?, defaults: Int
    ): String = format(value, precision, mask, grouping, showPlus, trimZeros, rounding, locale, defaults)

    @JvmStatic fun formatValue(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?
    ): String = format(value, precision, mask, grouping, showPlus, trimZeros, locale, rounding)
    @JvmStatic fun formatValue(
        value: Double, precision: Int, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean, locale: Locale?, defaults: Int
    ): String = format(value, precision, grouping, showPlus, trimZeros, locale, defaults)

    @JvmStatic fun formatCurrency(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, rounding: RoundingMode?, defaults: Int
    ): String = format(value, precision, mask, grouping, showPlus, trimZeros, rounding, locale, defaults)

    @JvmStatic fun formatDecimal(
        value: Double, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, defaults: Int
    ): String = masked(big(value), precisionOf(precision, defaults), mask, grouping, showPlus, trimZeros, locale, null)

    /** [value] as the Double form of formatDecimal writes it, without going through a Double. */
    @JvmStatic fun formatDecimal(
        value: BigDecimal, precision: Int, mask: String?, grouping: Boolean, showPlus: Boolean, trimZeros: Boolean,
        locale: Locale?, defaults: Int
    ): String = masked(value, precisionOf(precision, defaults), mask, grouping, showPlus, trimZeros, locale, null)

    /** The number with all its digits after the point, without trailing zeros. */
    @JvmStatic fun formatDecimal(value: BigDecimal, showPlus: Boolean): String {
        val plain = value.stripTrailingZeros().abs().toPlainString()
        return (if (value.signum() < 0) "-" else if (showPlus && value.signum() > 0) "+" else "") + plain
    }

    /** A percent value with a percent sign, e.g. 12.5%. */
    @JvmStatic fun formatPercent(value: Double, precision: Int, defaults: Int): String =
        masked(big(value), precisionOf(precision, defaults), "%s%%", true, false, true, null, null)
    @JvmStatic fun formatPercent(value: BigDecimal, showPlus: Boolean): String = formatDecimal(value, showPlus) + "%"
    @JvmStatic fun formatPercent(value: Double, precision: Int, mask: String?, grouping: Boolean): String =
        masked(big(value), precision, mask, grouping, false, true, null, null)
    /** As above; null when there is no [value]. */
    @JvmStatic fun formatPercent(value: Double?, precision: Int, mask: String?, grouping: Boolean): String? =
        value?.let { formatPercent(it, precision, mask, grouping) }

    /** With a plus for gains and a minus for losses. */
    @JvmStatic fun formatSigned(value: Double, precision: Int, defaults: Int): String =
        masked(big(value), precisionOf(precision, defaults), null, true, true, false, null, null)

    /** [value] as it is, without trailing zeros (a rate of 7.25 stays "7.25"), grouped by thousands when [grouping]. */
    @JvmStatic fun toAmount(value: Number, grouping: Boolean): String = number(BigDecimal(value.toString()), 12, grouping, true, null, null)

    /**
     * [value] with [precision] digits after the point, after the [currency] symbol when there is
     * one. With [limitPrecision] the digits go up to [precision] only (trailing zeros dropped).
     * [roundDown] is the rounding (half up when null): DOWN cuts the extra digits off.
     */
    @JvmStatic @JvmOverloads
    fun format(
        value: BigDecimal, precision: Int, currency: String? = null, limitPrecision: Boolean = false,
        roundDown: RoundingMode? = null
    ): String = masked(
        value, precision, currency?.let { it.replace("%", "%%") + "%s" }, true, false, limitPrecision, null, roundDown
    )

    @JvmStatic fun format(value: BigDecimal, showPlus: Boolean): String = masked(value, DEFAULT_PRECISION, null, true, showPlus, false, null, null)

    // ---- amounts of a billing currency (its mask, two digits, whole units when [roundAmount])

    private fun billing(value: Double, currency: CurrencyBilling, roundAmount: Boolean) =
        masked(big(value), if (roundAmount) 0 else DEFAULT_PRECISION, currency.mask, true, false, false, null, null)

    @JvmStatic fun formatAmount(value: Double, currency: CurrencyBilling, roundAmount: Boolean): String = billing(value, currency, roundAmount)
    @JvmStatic fun format(currency: CurrencyBilling, value: Double): String = billing(value, currency, false)
    @JvmStatic fun format(value: Double, currency: CurrencyBilling, roundAmount: Boolean, defaults: Int): String = billing(value, currency, roundAmount)
    @JvmStatic fun formatCurrencyForDeposit(value: Double, currency: CurrencyBilling, roundAmount: Boolean, defaults: Int): String = billing(value, currency, roundAmount)
}
