/*
 * Stands in for several one-argument lambdas that share one captured target, and caseIndex picks
 * the body. Branches turn option state or quote maps into lookup results, push prices and quotes
 * into view controllers and view models, and open indicator settings. Others classify a position
 * for the portfolio or forward failures. Input and target are cast per branch, so caseIndex must
 * match what the caller passes or a ClassCastException follows.
 */
package app.callbacks4

import app.failure.ResultHandler
import app.lambda.FragmentUtils
import app.lambda.ListUtils
import app.rows.QuoteRow
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.zenmerio.constructor.IndicatorSettingsInputData
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.fragment.trade.EventHandler
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.VerticalMarginPendingBodyViewController
import com.quavenor.portfolio.hor.PortfolioLastSelectionRepository
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.position.Position
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.core.rx.toRx
import java.util.UUID

/**
 * Runs one of several single-argument lambdas, chosen by [caseIndex], with a captured [target].
 */
class IndexedFunction(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(
        p1: Any?
    ): Any? {
        val o = p1
        // Indices 0 to 6 have their own branch. Any other value, negative ones included, updates
        // the pending price state with the input as a Double.
        return when(caseIndex) {
            0 -> toRx((o as BlitzOptionManager.OptionState).findOption(this.target as UUID))
            1 -> {
                // Quotes are keyed by cfi. If a strike's call or put cfi is absent from the map,
                // that side gets null.
                o as Map<Any?, OptionQuote?>

                val target = this.target as Strike

                StrikeQuotes(
                    o[target.call.cfi],
                    o[target.put.cfi]
                )
            }
            2 -> {
                o as ChartIndicator

                with(this.target as EventHandler) {
                    // Nothing happens when the fragment is gone or not added, or when there is no
                    // current tab. Otherwise the indicator is opened for that tab's id and asset.
                    fragmentRef.get()?.takeIf { it.isAdded }?.let { fragment ->
                        val tab = TabHelper.getInstance().currentTab ?: return@let
                        LanteRelViewModel.get(FragmentUtils.hostActivity(fragment))
                            .openIndicatorSettings(IndicatorSettingsInputData(tab.idString, tab.assetId, o, false, null))
                    }
                }
                Unit
            }
            3 -> {
                o as Double

                with(this.target as VerticalMarginPendingBodyViewController) {
                    // The same price goes to the price, take-profit and stop-loss inputs.
                    priceInput().updatePrice(o)
                    takeProfitInput().updatePrice(o)
                    stopLossInput().updatePrice(o)
                }
                Unit
            }
            4 -> {
                o as MarkupQuote

                (this.target as InfoAssetMainViewModel).run {
                    // Runs only when items holds a list whose first row is a QuoteRow, and
                    // otherwise returns without change. Only bid and ask change on the copied row,
                    // which is written back at index 0.
                    val quote = o.bid
                    val ask = o.ask
                    val mutableList =
                        items.value ?: return@run
                    // Only the first row carries the live quote
                    val quoteRow = mutableList[0] as? QuoteRow
                        ?: return@run
                    val updatedRow = quoteRow
                        .copy(bid = quote, ask = ask)
                    items.value = ListUtils.replace(updatedRow, 0, mutableList)
                }
                Unit
            }
            5 -> {
                o as AudEvent<*>

                this.target as PortfolioLastSelectionRepository
                val instrumentType = (o.item as Position).instrumentType
                // The checks run in order and the first match wins, so a type for which both
                // isInvest and isMarginal hold maps to INVEST. A type that matches none gives
                // NONE.
                when {
                    instrumentType
                        .isInvest() -> {
                        Selection.INVEST
                    }
                    instrumentType
                        .isMarginal() -> {
                        Selection.MARGIN
                    }
                    instrumentType
                        .isOption() -> {
                        Selection.OPTIONS
                    }
                    else -> {
                        Selection.NONE
                    }
                }
            }
            6 -> {
                (this.target as ResultHandler.FailureCallback)
                    .onFailure(o as Throwable)
                Unit
            }
            else -> {
                (this.target as PendingPriceViewModel)
                    .priceState
                    .update(o as Double)
                Unit
            }
        }
    }
}
