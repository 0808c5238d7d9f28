/*
 * Writes portfolio calculation figures into TextViews, taking colours, currency and amount
 * formatting from the fragment's uiConfig. Most binders format the absolute value of a figure. The
 * calculation, or an instrument-type formatter, then decides profit, loss or neither. That one
 * test picks both the plus or minus prefix and the colour, so sign and colour always agree. The
 * methods don't depend on each other, and each call overwrites the view's text and, where it sets
 * one, its colour.
 */
package com.quavenor.portfolio.component.binder

import android.widget.TextView
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.PnlTextFormatter
import com.quavenor.hor.currencyRepository
import com.quavenor.portfolio.data.calculation.Calculation
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import kotlin.math.abs

class CalculationTextBinder(context: MicroPortfolioFragment) {

    /**
     * Read once at construction; the !! throws if the fragment has no uiConfig yet, so the binder
     * must be created after it is set.
     */
    val uiConfig = context.uiConfig!!

    fun bindCurrencyConversion(currencyConversionView: TextView, calculation: Calculation) {
        // The colour follows the sign of the raw value while the text shows only its size, so -3.2
        // is written as 3.2 in the colour uiConfig gives for a negative Sign.
        val v = calculation.currencyConversion
        val sign = Sign.of(v)
        currencyConversionView.text = AmountFormatter.format(abs(v), uiConfig.currency, false, true)
        currencyConversionView.setTextColor(uiConfig.colorFor(sign))
    }

    /** The colours and amount format the rows' figures are written with: [uiConfig]. */
    val resources: com.quavenor.portfolio.UIConfig
        get() = uiConfig

    /** Colours [view] by the result of a margin deal: profit, loss or neither. */
    fun bindMarginColor(view: TextView, calculation: Calculation) {
        view.setTextColor(when {
            calculation.isProfit() -> uiConfig.profitColor
            calculation.isLoss() -> uiConfig.lossColor
            else -> uiConfig.neutralColor
        })
    }

    /** Writes the result of a margin deal into [view], with a plus for a profit and a minus for a loss. */
    fun bindMarginValue(view: TextView, calculation: Calculation) {
        // Net deals show totalPnl(), others pnl(); the prefix comes from isProfit/isLoss rather
        // than from the figure's own sign.
        val text = uiConfig.formatAmount(abs(if (calculation.isNet()) calculation.totalPnl() else calculation.pnl()))
        view.text = when {
            calculation.isProfit() -> PnlTextFormatter.withPlus(text)
            calculation.isLoss() -> PnlTextFormatter.withMinus(text)
            else -> text
        }
    }

    fun bindPnl(pnl: TextView, calculation: Calculation) {
        // Reads the pnl property, whereas bindProfitLoss reads totalPnl(); a pnl of -12.5 that
        // counts as a loss is formatted from 12.5 and then passed to withMinus.
        val text = uiConfig.formatAmount(abs(calculation.pnl))
        when {
            calculation.isProfit() -> {
                pnl.text = PnlTextFormatter.withPlus(text)
                pnl.setTextColor(uiConfig.profitColor)
            }
            calculation.isLoss() -> {
                pnl.text = PnlTextFormatter.withMinus(text)
                pnl.setTextColor(uiConfig.lossColor)
            }
            else -> {
                pnl.text = text
                pnl.setTextColor(uiConfig.neutralColor)
            }
        }
    }

    fun bindProfitLoss(pnl: TextView, calculation: Calculation) {
        val text = uiConfig.formatAmount(abs(calculation.totalPnl()))
        when {
            calculation.isProfit() -> {
                pnl.text = PnlTextFormatter.withPlus(text)
                pnl.setTextColor(uiConfig.profitColor)
            }
            calculation.isLoss() -> {
                pnl.text = PnlTextFormatter.withMinus(text)
                pnl.setTextColor(uiConfig.lossColor)
            }
            else -> {
                pnl.text = text
                pnl.setTextColor(uiConfig.neutralColor)
            }
        }
    }

    fun bindCurrentPrice(currPrice: TextView, asset: Asset, prevClose: Double) {
        // Uses the currency found for asset.getCurrencyRight(), or the account currency from
        // uiConfig when the lookup gives null.
        val currency = currencyRepository().getCurrency(asset.getCurrencyRight()) ?: uiConfig.currency
        currPrice.text = AmountFormatter.format(abs(prevClose), currency, false, false)
    }

    fun bindValueAndPnl(
            value: TextView,
            pnl: TextView,
            calculation: Calculation,
            type: InstrumentType?
    ) {
        // The formatter depends on the instrument type, which may be null; the same formatter
        // supplies the value, the amount, the percentage and the profit or loss test.
        val formatter = LeftMenuPnlFormatter.get(type)
        val profitText = formatter.value(calculation).let { (uiConfig.formatAmount(it)) }
        val pnlPercentText = abs(formatter.pnl(calculation)).let { (uiConfig.formatAmount(it)) }
        val pnlWithSign = when {
            formatter.isProfit(calculation) -> PnlTextFormatter.withPlus(pnlPercentText)
            formatter.isLoss(calculation) -> PnlTextFormatter.withMinus(pnlPercentText)
            else -> pnlPercentText
        }
        // uiConfig.pnlFormat receives two arguments in order: the signed amount, then the
        // percentage from formatPercent.
        pnl.text = String.format(
            uiConfig.pnlFormat,
            pnlWithSign,
            PnlTextFormatter.formatPercent(formatter.pnlPercent(calculation), 2, false)
        )
        value.text = profitText
        pnl.setTextColor(when {
            formatter.isProfit(calculation) -> uiConfig.profitColor
            formatter.isLoss(calculation) -> uiConfig.lossColor
            else -> uiConfig.neutralColor
        })
    }
}
