/*
 * Turns one input into a result through a branch picked by the integer type, with first and second
 * cast to the objects that branch needs. Branch 0 is the inner step of MappedFunction's
 * pending-orders chain: for each toggle value it either emits an empty list or hands every balance
 * and instruments pair to RebuyFlatMapFunction type 0. The other branches format a margin amount,
 * map invest items, rebuild portfolio calculations and post them, build the top panel model for a
 * margin position, or convert a currency for a balance. Branch 3 changes the Calculations object
 * passed as second in place and posts that same object once all its slots are set.
 */
package app.pendingorders.di

import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.HasRolloverSupport
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.core.util.Optional
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.currency_conversion.ClosedPositionCurrencyConversionUseCase
import com.quavenor.portfolio.data.calculation.Calculation
import com.quavenor.portfolio.data.calculation.Calculations
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.VerticalMarginCfdViewModel
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.portfolio.position.Position
import com.quavenor.view.toppanel.TopPanelPresenter
import com.quavenor.view.toppanel.model.MarginType
import com.quavenor.view.toppanel.model.SellButtonState
import investfunctions.InvestMapFunction
import investmappers.InvestItemsMapper
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import marginstate.MarginState
import panel.PanelModel
import panel.PanelStateBuilder
import portfoliomath.MarginPositionItem
import portfoliomath.PortfolioMath
import rxfunctions.CallbackFunction
import java.math.BigDecimal

/**
 * Function whose behaviour is chosen by [type]; [first] and [second] are the objects the chosen branch works on.
 */
class PositionFormatFunction(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val isFeatureEnabled = p1 as Boolean
                val result: io.reactivex.Flowable<*>
                // With the toggle off, the outer switchMap replaces any live order stream with
                // this one empty list.
                if (isFeatureEnabled) {
                    val userId = (first as IQAccount).userId
                    val repository = second as EllaTorOrdersRepositoryImpl
                    val balanceIds = repository.balanceMediator.observeBalanceId()
                    val instrumentsState = InstrumentFeatureHelper.instrumentsState
                    // pairs each balance id with the latest instruments state
                    val combined = io.reactivex.rxkotlin.Flowables.combineLatest(balanceIds, instrumentsState)
                    // The account's user id travels in RebuyFlatMapFunction's id field and from
                    // there into the pending-orders mapper.
                    val mapper = RebuyFlatMapFunction(repository, 0, userId)
                    // switchMap drops the request for the previous pair whenever either the
                    // balance id or the instruments state changes.
                    result = combined.switchMap(CallbackFunction(mapper, 2))
                } else {
                    result = io.reactivex.Flowable.just(emptyList<Any>())
                }
                return result
            }
            1 -> {
                val value = p1 as Double
                // The first object is an Optional whose value must be a Currency or empty; an
                // empty Optional gives null instead of a formatted string.
                val currency = (first as Optional<*>).value as Currency?
                return if (currency != null) {
                    // The value is scaled by the view model's multiplier before formatting, e.g.
                    // 2.5 with a multiplier of 100 formats 250.0 in that currency.
                    AmountFormatter.formatAmount(
                        value * (second as VerticalMarginCfdViewModel).multiplier,
                        currency,
                        true,
                        false,
                        4
                    )
                } else {
                    null
                }
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                // Only the map half of the pair is used; its first component is ignored.
                val map = pair.component2() as Map<*, *>
                val mapper = InvestItemsMapper(1, second as InvestUseCase, map)
                val function = InvestMapFunction(mapper, 4)
                // Each new pair yields a new stream derived from the one held in first, mapped
                // through an invest mapper built for that map; the stream in first is not changed.
                return (first as FlowableSubscribeOn<*>).map(function)
            }
            3 -> {
                val math = p1 as PortfolioMath?
                val calculationsData = (first as MicroPortfolioViewModel).calculationsData
                // A null PortfolioMath throws here, before any calculation is reset.
                val portfolioMath = math!!
                val calculations = second as Calculations
                val byGroup = calculations.byGroup
                val size = byGroup.size()
                // Every group slot is zeroed first, so a group with no ticks in this update does
                // not keep totals from the previous one.
                for (i in 0 until size) {
                    val calculation = byGroup.valueAt(i)
                    calculation.update(InstrumentType.UNKNOWN, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, false, false)
                }
                // After the reset, slot 0 takes the portfolio-wide pnl and invested totals.
                byGroup.get(0).update(
                    InstrumentType.UNKNOWN, portfolioMath.pnl, 0.0, portfolioMath.invested, 0.0, 0.0, 0.0, false, false
                )
                for (groupTick in portfolioMath.groupTicks) {
                    // The when below puts paired types into one slot, e.g. ticks of both CFD and
                    // MARGIN_CFD add into slot 4, and both TURBO and BINARY into slot 3.
                    val instrumentType = InstrumentType.fromServerValue(groupTick.instrumentTypeValue).toLocalInstrumentType()
                    // index of the calculation for the instrument group
                    val groupIndex = when (instrumentType) {
                        InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT -> 3
                        InstrumentType.DIGITAL_INSTRUMENT -> 7
                        InstrumentType.FX_INSTRUMENT -> 8
                        InstrumentType.FOREX_INSTRUMENT, InstrumentType.MARGIN_FOREX_INSTRUMENT -> 5
                        InstrumentType.CFD_INSTRUMENT, InstrumentType.MARGIN_CFD_INSTRUMENT -> 4
                        InstrumentType.CRYPTO_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> 6
                        InstrumentType.BLITZ_INSTRUMENT -> 9
                        InstrumentType.TRAILING_INSTRUMENT -> 10
                        else -> 0
                    }
                    val groupCalculation = byGroup.get(groupIndex)
                    // UNKNOWN ticks add nothing to any slot or asset entry.
                    if (instrumentType != InstrumentType.UNKNOWN) {
                        for (assetTick in groupTick.assets) {
                            val activeId = assetTick.activeId
                            val dir = assetTick.dir
                            // A key from obtainKey becomes the map key when a new Calculation is
                            // created, and is recycled when an entry already exists, because the
                            // map then already holds its own key.
                            val key = Calculations.obtainKey(activeId, instrumentType, dir)
                            val byAsset = calculations.byAsset
                            var assetCalculation = byAsset.get(key)
                            if (assetCalculation == null) {
                                assetCalculation = Calculation()
                                byAsset.put(key, assetCalculation)
                            } else {
                                key.recycle()
                            }
                            // The asset entry is overwritten with this tick's values rather than
                            // accumulated, then added into its group slot.
                            assetCalculation.update(
                                instrumentType,
                                assetTick.pnl,
                                0.0,
                                assetTick.invested,
                                assetTick.expectedProfit,
                                assetTick.overnightFee,
                                assetTick.margin,
                                false,
                                false
                            )
                            groupCalculation.add(assetCalculation)
                        }
                        // options go to the first summary, everything else to the second
                        val summaryIndex = when (instrumentType) {
                            InstrumentType.TURBO_INSTRUMENT,
                            InstrumentType.BINARY_INSTRUMENT,
                            InstrumentType.DIGITAL_INSTRUMENT,
                            InstrumentType.FX_INSTRUMENT -> 1
                            else -> 2
                        }
                        // This runs once per group tick, after all of that tick's assets have been
                        // added into the group slot.
                        val summaryCalculation = byGroup.get(summaryIndex)
                        summaryCalculation.add(groupCalculation!!)
                    }
                }
                // Posting comes after every slot is updated, so observers see the finished
                // calculations for this PortfolioMath.
                calculationsData.postValue(calculations)
                return Unit
            }
            4 -> {
                val item = p1 as MarginPositionItem
                // The margin state must be non-null; its asset picks the formatter and its
                // currency gives the precision for signs.
                val state = (second as MarginState?)!!
                val presenter = first as TopPanelPresenter
                val instrumentType = state.asset.instrumentType
                val formatter = presenter.formatterFactory.create(presenter.formatContext, instrumentType)
                val rolledOver = item.position.isRolledOver
                val position = item.position
                val positionType = position.instrumentType
                // When negative pnl is hidden for this instrument type, the panel uses net pnl,
                // net titles and last buy as the value; otherwise it uses gross pnl, plain titles
                // and last sell.
                val hideNegativePnl = NegativePnlFeature.shouldHideNegativePnl(presenter.features, positionType)
                val pnl = if (hideNegativePnl) item.unrealizedPnlNet else item.unrealizedPnl
                val currency = state.currency
                // The sign is taken from the chosen pnl at the currency's precision.
                val sign = Sign.of(pnl, currency.precision, true)
                val builder = PanelStateBuilder()
                builder.pnlTitle = if (hideNegativePnl) formatter.pnlNetTitle else formatter.pnlTitle
                val lastSell = item.lastSell
                var closeValue = item.lastBuy
                builder.value = if (!hideNegativePnl) lastSell else closeValue
                builder.pnl = formatter.formatPnl(pnl, currency)
                builder.pnlSign = formatter.formatSign(sign)
                builder.marginType = if (position.isIsolatedMargin) MarginType.Isolated else MarginType.Cross
                val rolloverEnabled = CoreServices.features().isEnabled("rollover")
                val asset = state.asset
                val model: PanelModel
                // The rollover model replaces the standard panel only when the rollover feature is
                // on, the asset supports rollover and the position is either eligible or already
                // rolled over; the builder passes only title, value, pnl, sign and margin type
                // into it.
                if (rolloverEnabled && asset is HasRolloverSupport && (item.isRolloverAvailable(asset) || rolledOver)) {
                    model = presenter.rolloverDisclaimerUseCase.buildModel(
                        state, builder, rolledOver, asset, sequenceOf(position)
                    )
                } else {
                    // closeValue stays last buy for the net display and becomes last sell
                    // otherwise, matching the value chosen above.
                    if (!hideNegativePnl) {
                        closeValue = lastSell
                    }
                    val closeSign = Sign.of(closeValue, currency.precision, true)
                    builder.investment = formatter.formatValue(state.isGrouped, item.investment, item.count, currency)
                    builder.quantity = AmountFormatter.formatDecimal(BigDecimal(item.count.toString()), true)
                    builder.currentValue = formatter.formatValue(state.isGrouped, closeValue, item.currentPrice, currency)
                    builder.currentSign = formatter.formatSign(closeSign)
                    builder.closeTitle = if (hideNegativePnl) formatter.closeNetTitle else formatter.closeTitle
                    val grouped = state.isGrouped
                    val marginal = state.isMarginal
                    val cached = state.hasPendingOrder
                    val hasPendingOrder: Boolean
                    // A flag cached by an earlier call on the same state is reused without
                    // checking pendingOrders again.
                    if (cached != null) {
                        hasPendingOrder = cached
                    } else {
                        // computed once from the first open position and cached in the state
                        val firstPosition = (if (state.isOpen) state.positions else emptyList<Position>()).firstOrNull()
                        // A closed state or one with no positions gives false; otherwise only the
                        // first position's id is looked up in the pending orders.
                        hasPendingOrder = if (firstPosition == null) {
                            false
                        } else {
                            state.pendingOrders.containsKey(firstPosition.id)
                        }
                        state.hasPendingOrder = hasPendingOrder
                    }
                    builder.tpsl = formatter.formatTpsl(grouped, marginal, hasPendingOrder, item.lastBuy, currency)
                    // The sell button state is worked out from the item and the asset only, not
                    // from the builder.
                    builder.sellButtonState = SellButtonState.getButtonState(item, asset)
                    model = builder.build()
                }
                return model
            }
            else -> {
                // The default branch converts from the position's currency code for the balance id
                // of each BalanceData it receives.
                val data = p1 as BalanceData
                return (first as ClosedPositionCurrencyConversionUseCase).converter.convert(
                    (second as Position).currencyCode,
                    data.balanceId
                )
            }
        }
    }
}
