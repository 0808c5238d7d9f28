package com.quavenor.view.toppanel

import android.content.Context
import app.portfolio.MarginState
import app.toppanel.PanelStateBuilder
import com.quavenor.R
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import features.FeaturesProvider
import java.math.BigDecimal

/**
 * Turns the margin positions of one asset into the state of the top panel over them (the
 * dispatch callbacks do the sums): [formatterFactory] gives the texts of an instrument type,
 * [rolloverMapper] the state offering a rollover, [features] the toggles that change what is shown.
 */
class TopPanelStateMapper(
    val context: Context,
    val features: FeaturesProvider,
) {
    val formatterFactory = FormatterFactory

    val rolloverMapper = RolloverMapper()

    /** Gives the [Formatter] of an instrument type. */
    object FormatterFactory {
        fun create(context: Context, type: InstrumentType): Formatter = Formatter(context, type)
    }

    /** The texts of the top panel over positions of [type]. */
    class Formatter(val context: Context, val type: InstrumentType) {

        fun title(): CharSequence = context.getString(R.string.top_panel_value_title)

        /** The title when the value shown is net of the loss (the no-negative-pnl toggle). */
        fun netTitle(): CharSequence = context.getString(R.string.top_panel_net_value_title)

        fun pnlTitle(): CharSequence = context.getString(R.string.top_panel_pnl_title)

        fun netPnlTitle(): CharSequence = context.getString(R.string.top_panel_net_pnl_title)

        /** [profit] in [currency], with its sign. */
        fun formatProfit(profit: Double, currency: Currency): CharSequence =
            AmountFormatter.formatAmount(profit, currency, false, true)

        /** The colour of an amount of [sign]. */
        fun signColor(sign: Sign): Int = sign.color()

        /**
         * [pnl] in [currency] with its sign, and [percent] of the invested amount after it, e.g.
         * "+$30.00 (+15%)". [hasBuy] does not change the text.
         */
        fun formatPnl(hasBuy: Boolean, pnl: Double, percent: Double, currency: Currency): CharSequence {
            val amount = AmountFormatter.formatAmount(pnl, currency, false, true)
            if (percent.isNaN() || percent.isInfinite()) return amount
            return amount + " (" + AmountFormatter.formatPercent(BigDecimal(percent.toString()), true) + ")"
        }

        /**
         * The label of the button that closes the group, with the value [margin] in [currency]:
         * "Sell all" closes buys only, "Buy all" sells only, "Close all" a mix. Positions that all
         * follow a trailing level ([allTracked]) are closed the same way.
         */
        fun sellLabel(hasBuy: Boolean, hasSell: Boolean, allTracked: Boolean, margin: Double, currency: Currency): CharSequence {
            val value = AmountFormatter.formatAmount(margin, currency)
            val label = when {
                hasBuy && !hasSell -> R.string.top_panel_sell_all
                hasSell && !hasBuy -> R.string.top_panel_buy_all
                else -> R.string.top_panel_close_all
            }
            return context.getString(label, value)
        }
    }

    /** Makes the state of a panel that offers to roll its positions over instead of closing them. */
    class RolloverMapper {
        /**
         * The state of [builder] (its title, amount, profit and margin type set) offering a
         * rollover of [positions] of [asset]; [isMaxOptions] when every position of [state] may
         * be rolled over.
         */
        fun buildRolloverState(
            state: MarginState,
            builder: PanelStateBuilder,
            isMaxOptions: Boolean,
            asset: Asset,
            positions: Sequence<Any?>,
        ): PanelStateBuilder.State {
            builder.rolloverPositions = positions.toList()
            builder.rolloverAll = isMaxOptions
            return builder.build()
        }
    }
}
