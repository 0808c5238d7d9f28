/*
 * Runs one of four callbacks chosen by kind, with owner as the context and extra as a second
 * captured value. The branches initialise an invest instrument under its manager's write lock,
 * build option cards from margin positions, open a deposit from cashout and close the fragment, or
 * bind a TP/SL price model to its views. Each branch casts owner, extra and arg to its own types,
 * so they must match the kind.
 */
package app.callbacks4

import app.assets.AssetLookup
import app.portfolio.math.MarginPositionItem
import app.portfolio.options.CardItem
import app.portfolio.options.OptionItems
import com.quavenor.core.CoreServices
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.dark.cashout.presentation.CashoutRouter
import com.quavenor.instruments.InvestInstrument
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.tpsl.MarginTpslViewInMoney
import kotlin.concurrent.write
import tpsl.ui.PriceModel

/**
 * kind, owner and extra are fixed per instance, and only arg changes between calls.
 */
class StateHandler(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val instrument = extra as InvestInstrument
                val value = arg as List<InvestInstrumentData>
                val manager = owner as InvestInstrumentManager
                // Only the first element is used, and an empty list throws NoSuchElementException.
                val data = value.first()
                // The copy is stored and announced inside the same write lock, so readers that
                // take the lock see the map entry before the event.
                return manager.lock
                    .write {
                        instrument.copy(data = data)
                            .also { u ->
                                manager.instruments[u.id] = u
                                manager.updates.onNext(InstrumentInitialized(u))
                            }
                    }
            }
            1 -> {
                val list = arg as List<MarginPositionItem>
                // currency!! throws if the open-list state has no currency.
                val (context, currency) = owner as OptionsUseCase to (extra as OptionOpenListState).currency!!

                // An empty list returns the use case's emptyItems instead of an empty OptionItems.
                // Otherwise cards are keyed by position id, and with a duplicate id the later item
                // wins.
                return if (list.isEmpty()) context.emptyItems else
                    list.associateBy({ it.position.id }) { item ->
                        val position = item.position
                        val asset = AssetLookup.find(extra.assets, position.instrumentType, position.assetId, false)
                        // A positive expirationPeriod is used as it is. Otherwise the span is
                        // taken from the timestamps, so period 0, open 1000 and expiration 1060
                        // give 60.
                        val durationSeconds = position.expirationPeriod().takeIf { i -> i > 0L }
                            ?: (position.expirationTime() - position.openTime())
                        val optionData = item.isTradable(asset)
                        // timeLeft is measured against the current time and goes negative once the
                        // position has expired.
                        val timeLeft = position.expirationTime() - CoreServices.timeProvider().now()
                        val openingAmount = AmountFormatter.formatAmount(item.amount, currency, false, true, 2)
                        val openingTotal = Sign.of(item.total, currency.minorUnits(), true)
                        val calculatedPnL = Sign.of(item.pnl, currency.minorUnits(), true)
                        val pnlRate = AmountFormatter.formatAmount(item.profit, currency, false, true, 2)
                        val closingProfitPart = AmountFormatter.formatPercent(item.profitPercent, 0, 3)
                        val closingRate = AmountFormatter.formatAmount(item.pnl, currency, false, false, 6)
                        CardItem(
                            optionData,
                            timeLeft,
                            durationSeconds,
                            openingAmount,
                            openingTotal,
                            calculatedPnL,
                            pnlRate,
                            closingProfitPart,
                            closingRate
                        )
                    }.let(::OptionItems)
            }
            2 -> {
                // arg is the fragment and extra is the preselected deposit option.
                val (fragment, value) = arg as IQFragment to extra as InitSelectOption
                fragment.apply {
                    (owner as CashoutRouter).run {
                        // The deposit screen is opened before the fragment's own close() runs.
                        navigator.openDeposit(fragment, DepositOpenedSource.CASHOUT_LANTEREL, value)
                    }
                    close()
                }
                return Unit
            }
            else -> {
                (arg as PriceModel?)?.let { model ->
                    (owner as MarginTpslViewInMoney).run {
                        // The second leg binds to islamicBinding and the first leg to panel. A
                        // null model skips all binding.
                        bindLeg(islamicBinding, model.secondLeg)
                        bindLeg(panel, model.firstLeg)
                        // the strategy inputs are always four fields
                        (extra as Array<StrategyEditText>).let { fields ->
                            for (i in 0 until 4) {
                                // The array must hold at least four fields or indexing throws. Any
                                // extra fields are left unchanged.
                                fields[i].isEnabled = model.inputsEnabled
                            }
                        }

                        // A price reads the price inputs and other kinds read the amount
                        // inputs. The panel text comes first, then islamicBinding. With no current
                        // state nothing is recalculated.
                        viewModel.currentState()?.let { state ->
                            viewModel.updateValues(
                                when (state.kind) {
                                    TPSLKind.PRICE -> panel.priceInput
                                    else -> panel.amountInput
                                }.text.toString(),
                                when (state.kind) {
                                    TPSLKind.PRICE -> islamicBinding.priceInput
                                    else -> islamicBinding.amountInput
                                }.text.toString()
                            )
                        }
                    }
                }
                // Every branch other than 0 and 1 returns Unit.
                return Unit
            }
        }
    }
}
