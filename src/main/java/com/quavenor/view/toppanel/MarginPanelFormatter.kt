package com.quavenor.view.toppanel

import android.content.Context
import com.quavenor.R
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter

/**
 * Formats the figures of the top panel over margin positions of [instrumentType], with the texts
 * of [context]: amounts in the balance currency, profits with their sign, titles from resources.
 */
class MarginPanelFormatter(private val context: Context, val instrumentType: InstrumentType) {

    val pnlTitle: CharSequence get() = context.getString(R.string.top_panel_pnl_title)

    /** The profit's title when it is shown net of fees. */
    val pnlNetTitle: CharSequence get() = context.getString(R.string.top_panel_net_pnl_title)

    val closeTitle: CharSequence get() = context.getString(R.string.top_panel_close)

    /** The close button's title when the figures are net of fees: the same close title. */
    val closeNetTitle: CharSequence get() = closeTitle

    /** [pnl] in [currency], with its sign ("+$1.50"). */
    fun formatPnl(pnl: Double, currency: Currency): CharSequence = AmountFormatter.format(pnl, currency, false, true)

    /** The colour of a figure of [sign]. */
    fun formatSign(sign: Sign): Int = sign.color()

    /**
     * [value] in [currency]; for a single position ([grouped] false) followed by [detail] (its
     * quantity or price), as "$120.00 · 0.5".
     */
    fun formatValue(grouped: Boolean, value: Double, detail: Double, currency: Currency): CharSequence {
        val amount = AmountFormatter.formatAmount(value, currency)
        return if (grouped) amount else "$amount · ${AmountFormatter.format(detail)}"
    }

    /**
     * The TP/SL line: the close value [closeValue] in [currency] for a single margin position that
     * has a pending (TP/SL) order; null (hidden) otherwise.
     */
    fun formatTpsl(grouped: Boolean, marginal: Boolean, hasPendingOrder: Boolean, closeValue: Double, currency: Currency): CharSequence? =
        if (!grouped && marginal && hasPendingOrder) AmountFormatter.formatAmount(closeValue, currency) else null

    /** Makes the formatter of an instrument type. */
    class Factory {
        fun create(context: Context, instrumentType: InstrumentType): MarginPanelFormatter =
            MarginPanelFormatter(context, instrumentType)
    }
}
