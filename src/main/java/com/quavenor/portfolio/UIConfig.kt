package com.quavenor.portfolio

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * How the portfolio lists show amounts, prices, dates and the colours of profit and loss. Amounts
 * are in [currency], the account's currency.
 */
class UIConfig(
    val profitColor: Int,
    val lossColor: Int,
    val neutralColor: Int,
    var currency: Currency = Currency(),
) {
    /** Signed pnl amount, then its percentage. */
    val pnlFormat: String = "%1\$s (%2\$s)"

    /** Shown for a suspended asset, with the time it reopens. */
    val assetSuspendedFormat: String = "%s"

    /** Shown instead of a reopening time when the asset has no schedule. */
    val noScheduleText: String = ""

    val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dateTimeFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    fun colorFor(sign: Sign): Int = when (sign) {
        Sign.PLUS -> profitColor
        Sign.MINUS -> lossColor
        Sign.NONE -> neutralColor
    }

    /** The same as [colorFor]. */
    fun color(sign: Sign): Int = colorFor(sign)

    /** The same as [colorFor]. */
    fun getColor(sign: Sign): Int = colorFor(sign)

    /** The colour of a profit ([profitColor]). */
    val positiveColor: Int
        get() = profitColor

    /** The colour of a loss ([lossColor]). */
    val negativeColor: Int
        get() = lossColor

    /** The colour of a set, active limit: the profit colour. */
    val activeColor: Int
        get() = profitColor

    /** The colour of a limit that is not set: the neutral colour. */
    val inactiveColor: Int
        get() = neutralColor

    /** The amount in [currency], without a plus sign. */
    fun formatAmount(value: Double): String = AmountFormatter.format(value, currency, false, false)

    fun formatPrice(value: Double, precision: Int): String = AmountFormatter.format(value, precision)

    /**
     * A pnl of [value] in the currency of [symbol] with [precision] decimals, signed, followed by
     * its [percent] ([pnlFormat]: "+$12.50 (+5.3%)").
     */
    fun formatPnl(symbol: String, precision: Int, value: Double, percent: Double): String =
        String.format(
            pnlFormat,
            symbol + AmountFormatter.format(value, precision, null, true, true, false, null, null),
            AmountFormatter.formatPercent(java.math.BigDecimal(percent.toString()), true),
        )

    companion object {
        /** The config with the app's colours, made on first use. */
        @JvmStatic
        val instance: UIConfig by lazy {
            UIConfig(
                CoreServices.getColor(R.color.green),
                CoreServices.getColor(R.color.red),
                CoreServices.getColor(R.color.white),
            )
        }
    }
}
