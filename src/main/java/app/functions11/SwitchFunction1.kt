/*
 * Groups several unrelated one-argument callbacks into one function class, where kind picks the
 * branch and self and captured carry the objects that branch needs. Each branch casts value, self
 * and captured to its own types, so the creator must pair kind with matching objects or a
 * ClassCastException follows. The branches bind footer and margin CFD body views, filter alert
 * triggers, calculate margin, build the top panel state for margin positions, and merge tournament
 * params. One more branch folds signal updates into a view state shared through an
 * AtomicReference. Branches that only touch views return Unit.
 */
package app.functions11

import androidx.core.view.isVisible
import app.callbacks2.FunctionAdapter3
import app.databinding.PnlItemBinding
import app.databinding.VerticalMarginCfdBodyBinding
import app.events.OpenPositionEvent
import app.events.PanelEvent
import app.events.TextStateUpdate
import portfolio.details.ui.PortfolioDetailsFooterHolder
import app.lambda.BooleanUtils
import app.mappers.ItemMapper
import app.marginal.trade.MarginCalculator
import invest.deal.PipelineMapper
import app.portfolio.MarginState
import app.portfolio.items.MarginPositionItem
import app.toppanel.PanelStateBuilder
import app.ui.callbacks.ActionFunction
import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.pricemovements.response.Signal
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.VerticalMarginCfdBodyViewController
import com.quavenor.portfolio.position.Position
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsViewModel
import com.quavenor.signals.SignalsViewState
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import com.quavenor.view.toppanel.TopPanelStateMapper
import com.quavenor.view.toppanel.model.MarginType
import com.quavenor.view.toppanel.model.SellButtonState
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference
import tournament.flow.TournamentStreamsImpl

class SwitchFunction1(
    val kind: Int,
    val self: Any?,
    val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                // A null update leaves both the title and the value views as they were.
                value as TextStateUpdate?
                if (value != null) {
                    val holder = self as PortfolioDetailsFooterHolder
                    val item = captured as PnlItemBinding

                    item.titleView.text = value.title
                    item.valueView.apply {
                        text = value.text
                        // The value's text color follows the update's state through the holder's
                        // color provider.
                        setTextColor(holder.colorProvider.colorFor(value.state))
                    }
                }
                return Unit
            }
            4 -> {
                value as Long
                val alertsDataSource = (self as AlertsRepositoryImpl).dataSource
                val triggersConverter = captured as AssetAlertType
                // value is the asset id here, and the triggers observed are of the captured alert
                // type.
                val triggers = alertsDataSource.observeTriggers(triggersConverter, value)
                val mapper = ActionFunction(triggersConverter, 7)
                // Only triggers accepted by an ActionFunction over the same alert type pass,
                // adapted to a filter predicate through FunctionAdapter3.
                return triggers.filter(FunctionAdapter3(mapper, 15))
            }
            0 -> {
                value as PanelEvent
                // Other panel events leave the body views unchanged and still return Unit.
                if (value is OpenPositionEvent) {
                    self as VerticalMarginCfdBodyViewController
                    val b = captured as VerticalMarginCfdBodyBinding

                    b.openDate.valueView.text = value.openTime
                    b.swap.apply {
                        valueView.text = value.overnightFee
                        // The swap row is hidden when the overnight fee text is empty, so no blank
                        // row is shown.
                        root.isVisible = value.overnightFee.isNotEmpty()
                    }
                    b.leverage.valueView.text = value.leverage
                    b.positionId.valueView.text = value.position.positionId().toString()
                }
                return Unit
            }
            2 -> {
                value as Instrument
                val factory = self as MarginCalculator
                val asset = captured as MarginAsset
                // The margin config is looked up by the asset's instrument type and passed to
                // calculate along with the instrument and the asset.
                return factory.calculate(value, asset, factory.config.get(asset.instrumentType))
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<MarginPositionItem>
                val marginState = captured as MarginState
                val positionStateFactory = self as TopPanelStateMapper

                val type = marginState.asset.instrumentType
                // This formatter, made for the asset's instrument type, supplies the titles,
                // colors, labels and formatted amounts set below.
                val instrumentViewModel = positionStateFactory.formatterFactory.create(positionStateFactory.context, type)

                var closedPnl = 0.0
                val positions = marginState.positions
                // A negative total means the invested amount has not been summed up yet
                if (marginState.totalInvestment < 0.0) {
                    var positionsAmount = 0.0
                    positions.forEach { positionsAmount += (it as Position).investment() }
                    // Storing the sum on the state lets later calls skip this loop; for example,
                    // investments of 100 and 50 store 150.
                    marginState.totalInvestment = positionsAmount
                }

                val amount = marginState.totalInvestment
                var topState = SellButtonState.HIDDEN
                // This starts true only when there are items, and each item's rollover
                // availability is ANDed in, so an empty list stays false.
                var isMaxOptions = items.isNotEmpty()

                val asset = marginState.asset

                val isNegativePnl =
                    NegativePnlFeature.isEnabled(positionStateFactory.features, asset.instrumentType)

                var floatingPnl = 0.0
                var totalPayout = 0.0

                // One pass sums the floating PnL, the net PnL and the closed PnL, and folds the
                // sell button state of every item.
                items.forEach {
                    floatingPnl += it.pnl
                    totalPayout += it.netPnl
                    val position = it.position
                    // Each item adds its current value minus its investment; for example, a
                    // current value of 120 on 100 invested adds 20.
                    closedPnl += it.currentValue - position.investment()
                    // The button state starts at HIDDEN and is merged with each item's state
                    // through combineStates.
                    topState = SellButtonState.combineStates(topState, SellButtonState.getButtonState(it, asset))
                    isMaxOptions = isMaxOptions && position.isRolloverAvailable()
                }

                // Worked example: an amount of 150, a floating PnL of 15 and a total payout of 12
                // give margin 165, pnlPerc 10 and payout 8. An amount of 0 makes both percents NaN
                // or Infinity.
                val margin2 = amount + closedPnl
                val margin = amount + floatingPnl
                val pnlPerc = floatingPnl / amount * 100.0
                val payout = 100.0 * (totalPayout / amount)
                // With the negative PnL feature on, the profit shown becomes the amount plus the
                // closed PnL instead of the plain difference.
                if (isNegativePnl) {
                    closedPnl = margin2
                }

                val currency = marginState.currency
                // The sign is taken from the profit value that is actually shown, using the
                // currency's minor units, so the color matches the text.
                val sign = Sign.of(closedPnl, currency.minorUnits(), true)
                val builder = PanelStateBuilder()
                builder.title = if (isNegativePnl) instrumentViewModel.netTitle() else instrumentViewModel.title()
                builder.amount = margin
                builder.profit = instrumentViewModel.formatProfit(closedPnl, currency)
                builder.profitColor = instrumentViewModel.signColor(sign)

                // With no items the type is None; otherwise each position counts as isolated or,
                // if not isolated, as cross.
                builder.marginType = if (items.isEmpty()) {
                    MarginType.None
                } else {
                    var hasIsolated = false
                    var hasCross = false
                    for (item in items) {
                        if (item.position.isIsolated()) {
                            hasIsolated = true
                        } else {
                            hasCross = true
                        }
                    }
                    when {
                        // For example, one isolated and one cross position give Both.
                        hasIsolated && hasCross -> MarginType.Both
                        hasIsolated -> MarginType.Isolated
                        hasCross -> MarginType.Cross
                        else -> MarginType.None
                    }
                }

                // A rollover state is returned instead of the PnL fields when the rollover feature
                // is on, the asset supports rollover, and either the first item can roll over or
                // every item allows rollover. The title, amount, profit and margin type are
                // already on the builder when it is handed over.
                if (CoreServices.features().isEnabled("rollover") && asset is HasRolloverSupport) {
                    val first = items.firstOrNull()
                    if (BooleanUtils.isTrue(first?.canRollover(asset)) || isMaxOptions) {
                        // The items are mapped and filtered lazily as a sequence before they are
                        // passed to the rollover mapper.
                        val rolloverPositions = items.asSequence().map(PipelineMapper(5)).filter(ItemMapper(12))
                        return positionStateFactory.rolloverMapper.buildRolloverState(
                            marginState,
                            builder,
                            isMaxOptions,
                            asset,
                            rolloverPositions,
                        )
                    }
                }

                // Under negative PnL the PnL shown becomes the margin, that is amount plus
                // floating PnL, while pnlPerc keeps the percent already computed from the plain
                // floating value.
                if (isNegativePnl) {
                    floatingPnl = margin
                }
                val pnlSign = Sign.of(floatingPnl, currency.minorUnits(), true)
                // The net PnL pairs the summed payout with its percent of the amount, while pnl
                // pairs the floating value with pnlPerc.
                builder.netPnl = instrumentViewModel.formatPnl(marginState.hasBuy(), totalPayout, payout, currency)
                builder.pnl = instrumentViewModel.formatPnl(marginState.hasBuy(), floatingPnl, pnlPerc, currency)
                // Going through the string keeps the short decimal form, so 0.1 stays 0.1 instead
                // of the double's long binary expansion. NaN or Infinity leaves no percent, as in formatPnl.
                builder.pnlPercent = if (pnlPerc.isFinite()) AmountFormatter.formatPercent(BigDecimal(pnlPerc.toString()), true) else ""
                builder.pnlColor = instrumentViewModel.signColor(pnlSign)
                builder.pnlTitle = if (isNegativePnl) instrumentViewModel.netPnlTitle() else instrumentViewModel.pnlTitle()

                val hasBuy = marginState.hasBuy()
                val hasSell = marginState.hasSell()
                // Computed once and cached on the state
                val allPositionsTracked = marginState.allTracked
                    ?: positions.all { marginState.trackedPositions.containsKey((it as Position).id) }
                        .also { marginState.allTracked = it }

                // The sell label depends on which sides are held, whether every position is
                // tracked, and the margin in the state's currency.
                builder.sellLabel = instrumentViewModel.sellLabel(hasBuy, hasSell, allPositionsTracked, margin, currency)
                builder.sellButtonState = topState
                return builder.build()
            }
            3 -> {
                value as TournamentInfo
                self as TournamentStreamsImpl
                // The captured params are merged into the incoming tournament info, with
                // TournamentStreamsImpl's companion in scope for mergeParams.
                return with(TournamentStreamsImpl) { value.mergeParams(captured as TournamentParams) }
            }
            else -> {
                // value pairs an update request with assets keyed by instrument type and then by
                // id, and self holds the last view state across calls.
                val valuePair = value as Pair<*, *>
                val updateRequest = valuePair.first as SignalsViewModel.Companion.Update
                @Suppress("UNCHECKED_CAST")
                val instrumentsMap = valuePair.second as Map<InstrumentType, Map<Int, Asset>>
                @Suppress("UNCHECKED_CAST")
                val receivedSignalState = self as AtomicReference<SignalsViewState?>

                // Each update emits at most one view state as a Flowable.
                return when (updateRequest) {
                    is SignalsViewModel.Companion.Update.FilterChanged -> {
                        val newSignals = updateRequest.signals
                        val list = SignalsViewState.convertSignals(newSignals, instrumentsMap)
                        val state = SignalsViewState(updateRequest.filter, list, newSignals)
                        // Storing the state lets later NewSignal updates build on this filter and
                        // this list.
                        receivedSignalState.set(state)
                        io.reactivex.Flowable.just(state)
                    }
                    is SignalsViewModel.Companion.Update.NewSignal -> {
                        val viewState2 = receivedSignalState.get()
                        if (viewState2 == null) {
                            // No filtered state yet, so there is nothing to add the signal to
                            io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
                        } else {
                            val signal = updateRequest.signal
                            val instrumentId = signal.assetId()

                            // Each instrument type's map is searched for the signal's asset id,
                            // and the first map that contains it is used.
                            val targetInstrument = instrumentsMap.values.firstOrNull { instrumentMap ->
                                instrumentMap.containsKey(instrumentId)
                            }
                            val asset = if (targetInstrument != null) targetInstrument[instrumentId] else null

                            // A signal whose asset is not found posts no event, yet it can still
                            // be added to the list below.
                            if (asset != null) {
                                val signalItem = SignalsViewState.convertToSignalItem(signal, asset)
                                (captured as SignalsViewModel).signalEvents.postValue(signalItem)
                            }

                            val filter = viewState2.filter
                            // 0 accepts every signal, otherwise only signals of the matching type
                            val instrumentId2 = when (filter) {
                                SignalFilter.ALL -> 0
                                SignalFilter.DIGITAL -> 2
                                SignalFilter.BINARY -> 1
                            }

                            var viewState = viewState2
                            // For example, under the DIGITAL filter only signals whose instrument
                            // type id is 2 are added.
                            if (instrumentId2 == 0 || signal.instrumentTypeId() == instrumentId2) {
                                // The new signal goes first, ahead of the earlier signals, and the
                                // whole list is converted again with the current assets.
                                val list = ArrayList<Signal>()
                                list.add(signal)
                                list.addAll(viewState2.signals)
                                val converted = SignalsViewState.convertSignals(list, instrumentsMap)
                                viewState = SignalsViewState(filter, converted, list)
                            }

                            // If the filter rejects the signal, the earlier state is stored and
                            // emitted again.
                            receivedSignalState.set(viewState)
                            io.reactivex.Flowable.just(viewState)
                        }
                    }
                }
            }
        }
    }
}
