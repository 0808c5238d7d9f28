/*
 * Runs one of sixteen small functions on its argument, chosen by the fixed kind, and most branches
 * also use the receiver given at construction. Each branch first casts the argument and the
 * receiver with `as`, so a caller must pair kind, receiver and argument types exactly, or a
 * ClassCastException is thrown. Some branches only change state the receiver holds, such as
 * LiveData, a processor, a Compose state or a cached field, and return Unit. The others build and
 * return an Rx Single, Flowable or Maybe, or a new state value. No call order is needed between
 * kinds, but branches that write LiveData follow that class's threading rules.
 */
package app.dispatch2

import app.balance.CombineAdapter
import app.balance.ZaldaLiaHolder
import app.callbacks2.CountriesLiveStreamFactory
import app.callbacks2.MultiCallback
import app.callbacks4.ActionFunction
import app.callbacks4.FeedCallbackConsumer
import app.callbacks9.MultiCaseAction
import app.details.PanelEvent
import app.dispatch3.SwitchFunction
import app.dispatch3.TradingResultMapper
import app.dispatch3.ValueMapper
import app.emailconfirm.di.SwitchedCallback
import app.flow.AssetCurrencyUtils
import app.functions3.DispatchMapper
import app.functions3.LambdaAdapter
import app.functions8.DocumentWithSettings
import app.functions9.FunctionAdapter
import app.functions9.OpenDetailsCombiner
import app.funds.FundsState
import app.items.ListMarker
import app.lambda.DecimalConstants
import app.lambda.LiveDataUtils
import app.logger.Logger2
import app.margin.style.DefaultMarginStyle
import app.margin.style.MarginCfdStyle
import app.margin.style.MarginForexStyle
import app.margin.style.MarginFormatStyle
import app.tpsl.NamedViewModel
import tpsl.ui.PriceModel
import app.tpsl.TpslPrices
import app.tpsl.factory.TpslArgsFactory
import app.tpsl.factory.TpslViewModelFactory
import app.util.LazyValue
import com.quavenor.asset.AssetFormatter
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.repository.AccountAssetsCall
import com.quavenor.core.IQAccount
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.auth.response.VerifyType
import com.quavenor.core.microservices.economiccalendar.response.CalendarEvent
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.microservices.kyc.response.document.DocumentSettings
import com.quavenor.core.microservices.kyc.response.document.KycDocumentsResult
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.Resource
import com.quavenor.core.util.formatAmount
import com.quavenor.core.util.formatWithCurrency
import com.quavenor.deposit.payment_process.PaymentProcessDelegate
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.keyboard.funds.AmountCalculatorFundsObserversUseCaseImpl
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.tradinghistory.TradingHistoryFilters
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import kotlin.collections.first
import kotlin.collections.listOf
import io.reactivex.Flowable
import io.reactivex.Single

// Like DispatchingFunction, but each function also works on the bound [receiver].
class BoundDispatchingFunction(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The kind is not range-checked: any value other than 0 to 14 runs the final Position branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as List<*>
            var self = receiver as TradingHistoryViewModel
            // With no current filters in the processor, nothing is emitted and the branch returns
            // Unit.
            val filters = self.sourceProcessor.value ?: return Unit
            val companion = TradingHistoryFilters
            val period = filters.period
            // Only the first element is kept, and first() throws NoSuchElementException on an
            // empty list; the current period is carried into the new filters.
            val list = listOf(p0.first())
            val createFilters = companion.allowAll(period, list)
            self.sourceProcessor.onNext(createFilters)
            Unit
        }
        1 -> {
            p0 as PanelEvent
            val self = receiver as PortfolioDetailsViewModel
            // setValue, unlike postValue, must be called on the main thread and delivers at once.
            self.bodyLiveData.setValue(p0)
            Unit
        }
        2 -> {
            p0 as Pair<*, *>
            val (first, second) = p0
            first as KycDocumentsResult
            second as DocumentSettings
            val self = receiver as VerificationType
            // The receiver picks which document of the result is wrapped, and the settings from
            // the pair's second element go with it.
            val document = first.documentFor(self)
             Resource.success(DocumentWithSettings(document, second))
        }
        3 -> {
            p0 as Position
            val assetId = p0.getAssetId()
            val instrumentType = p0.getInstrumentType()
            val self = receiver as OpenDetailsStreams
            val one = self.assetStream(assetId, instrumentType)
            val two = self.detailsStream(p0.positionId)
            val function = OpenDetailsCombiner(self, p0)
            // zip emits once both the asset and the details Single succeed, and fails if either of
            // them fails.
            Single.zip(one, two, FunctionAdapter(function, 0))
        }
        4 -> {
            p0 as Throwable
            // The receiver is nullable; when it is null, ?. skips the post and the error is
            // dropped.
            val self = receiver as MutableLiveData<Any>?
            self?.postValue(Resource.error<Any>(p0, p0.message))
            Unit
        }
        5 -> {
            p0 as ForexCalendarViewModel.State
            val self = receiver as CalendarEvent
            // indexOfFirst returns -1 when no item has the event's id; for items with ids [a, b,
            // c], an event with id b gives index 1.
            val index = p0.items.indexOfFirst { it.id == self.id }
            var andSub: List<CalendarEvent> = if (index >= 0) {
                DecimalConstants.withReplaced(self, index, p0.items)
            } else {
                // A new event is passed to withInserted with position 0, not appended at the end.
                DecimalConstants.withInserted(self, 0, p0.items)
            }
            // Only the item list changes; the loading direction and the selection are carried over
            // as they were.
            ForexCalendarViewModel.State(andSub, p0.loadingDirection, p0.selected)
        }
        6 -> {
            p0 as BalanceData
            val list = listOf(ListMarker.DEFAULT)
            val self = receiver as Flowable<Any?>
            // The BalanceData value is only cast, never read; the result is the receiver stream
            // with ListMarker.DEFAULT emitted before its own items.
            self.startWith(list)
        }
        7 -> {
            p0 as VerifyResponse
            val self = receiver as NewAuthProvider
            // This matches on the enum's ordinal, so reordering the enum's constants changes which
            // codes take the verification path.
            when (p0.code.ordinal) {
                // this code asks for a two-factor check first
                1 -> {
                    val request = self.authRequests.requestVerification(VerifyType.TWO_FA, p0.token)
                    val mapped = request.doOnSuccess(FeedCallbackConsumer(ValueMapper(4), 4))
                    val adapter = LambdaAdapter(self, 4)
                    io.reactivex.internal.operators.single.SingleMap(mapped, CountriesLiveStreamFactory(adapter, 3))
                }
                else -> Single.just(self.toAuthResult(p0))
            }
        }
        8 -> {
            p0 as IQAccount
            val callable = AccountAssetsCall(p0)
            // The call runs only on subscription, on the io scheduler, and its single result is
            // then turned into a Publisher by the flatMap.
            val subscribed = io.reactivex.internal.operators.single.SingleFromCallable(callable).subscribeOn(RxSchedulers.ioScheduler)
            val self = receiver as AssetParams
            val double = ActionFunction(self, 7)
            val multi = MultiCallback(double, 10)
            SingleFlatMapPublisher(subscribed, multi as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
        }
        9 -> {
            p0 as Boolean?
            val self = receiver as LeftPanelViewModel
            // A null Boolean is stored as it is.
            self.cachedValue = p0
            Unit
        }
        10 -> {
            p0 as TpslState
            var self = receiver as MarginTpslViewModel
            // Equal states are not posted again; because postValue delivers later, getValue can
            // still return the old state for a while.
            if (self.stateLiveData.getValue() != p0) {
                self.stateLiveData.postValue(p0)
            }
            // The view factory is taken from a lazy holder; if the holder is not a LazyValue, the
            // cast throws.
            val factory = (self.viewFactoryHolder as LazyValue<*>).getValue() as TpslViewModelFactory
            val order = p0.order
            val asset = p0.asset
            val type = asset.getInstrumentType()
            val forex = type == InstrumentType.MARGIN_FOREX_INSTRUMENT
            // Without an order there is no price model; with one, a user-entered price or count
            // overrides the order's own values.
            val namedViewModel = if (order == null) {
                null
            } else {
                val price = p0.orderPrice?.toDouble() ?: order.price
                val count = p0.orderCount?.toDouble() ?: order.getCount()
                val byInt = AssetCurrencyUtils.countPrecision(asset)
                val format1: String =
                    price.formatAmount(asset.getMinorUnits(), grouping = false)
                val format: String =
                    count.formatAmount(byInt, stripZeros = true, grouping = false)
                TpslPrices(format1, format)
            }
            val currentValue = factory.priceSource.priceFor(p0)
            val args = factory.args
            val available = p0.isAvailable(currentValue, args.multiplier, args.isPending, args.isBuy)
            val forex1: MarginFormatStyle = MarginForexStyle
            val cfd: MarginFormatStyle = MarginCfdStyle
            val default: MarginFormatStyle = DefaultMarginStyle
            var namedViewModel2: NamedViewModel? = null
            // The second named model exists only when there is a target price and the price check
            // passes; otherwise it stays null.
            if (p0.targetPrice != null && available) {
                val marginStyle = when(asset.getInstrumentType()) {
                    InstrumentType.MARGIN_FOREX_INSTRUMENT -> forex1
                    InstrumentType.MARGIN_CFD_INSTRUMENT -> cfd
                    // Crypto instruments share the CFD style, and types not listed fall back to
                    // the default style.
                    InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> cfd
                    else -> default
                }.getValue()
                val format2: String =
                    p0.currentPrice.formatWithCurrency(p0.currency)
                val format3: String =
                    p0.targetPrice.formatWithCurrency(p0.currency)
                val assetName = AssetFormatter.displayName(asset)
                val format4: String =
                    (1.0 / asset.pipsScaleDivider).formatAmount(asset.pipsScale)
                namedViewModel2 = NamedViewModel(
                    marginStyle,
                    format2,
                    format3,
                    assetName,
                    format4
                )
            }
            // The take-profit and stop-loss models come from the same factory call and differ only
            // in the limit passed.
            val pricePositionModel = factory.limitModel(p0.takeProfit, factory.context, p0.currency, forex)
            val pricePositionModel2 = factory.limitModel(p0.stopLoss, factory.context, p0.currency, forex)
            val marginCalculations = MarginCalculations.get(type)
            val marginStyle2 = when(type) {
                InstrumentType.MARGIN_FOREX_INSTRUMENT -> forex1
                InstrumentType.MARGIN_CFD_INSTRUMENT -> cfd
                InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> cfd
                else -> default
            }
            val tpslKind = p0.kind
            val editable = args.isEditable
            val priceModel = PriceModel(
                tpslKind,
                asset,
                editable,
                pricePositionModel,
                pricePositionModel2,
                marginCalculations,
                marginStyle2,
                namedViewModel,
                namedViewModel2
            )
            LiveDataUtils.update(self.priceModelLiveData, priceModel)
            LiveDataUtils.update(self.namedModelLiveData, namedViewModel2)
            // The editable flag repeats the availability check of the factory path, but through
            // the view model's own price source and args.
            val latestValue = self.getPriceSource().priceFor(p0)
            val multiplier = self.getArgs().multiplier
            val pending = self.getArgs().isPending
            val isBuy = self.getArgs().isBuy
            val priceEditable = p0.isAvailable(latestValue, multiplier, pending, isBuy)
            LiveDataUtils.update(self.editableLiveData, priceEditable)

            val data = self.hintLiveData
            val argsFactory = (self.argsFactoryHolder as LazyValue<*>).getValue() as TpslArgsFactory
            val hintArgs = self.getArgs()
            // A null isTakeProfit counts as take-profit.
            val takeProfit = p0.isTakeProfit ?: true
            val calculator = argsFactory.calculator
            val buy = hintArgs.isBuy
            val limit = calculator.limitValue(takeProfit, buy, latestValue, p0.priceValue, p0.pnlValue)
            // When the calculator gives no limit, null is pushed, which replaces any earlier hint.
            var hint: LazyString? = null
            if (limit != null) {
                val pipsScale = p0.asset.pipsScale
                val currentPrice = p0.currentPrice.toDouble()
                val converted = calculator.convertValue(p0.kind, limit, latestValue, pipsScale, currentPrice, hintArgs.isBuy)
                val hints = argsFactory.hints
                // the hint depends on the kind, the side and whether it is the take-profit limit
                hint = if (tpslKind == TPSLKind.PRICE) {
                    // Trace: buy with take-profit gives a profit hint, buy with stop-loss gives a
                    // loss hint, and sell with stop-loss gives a profit hint.
                    if (buy && takeProfit || !buy && !takeProfit) hints.profitHint(converted, p0) else hints.lossHint(converted, p0)
                } else if (tpslKind == TPSLKind.PNL) {
                    if (takeProfit) hints.profitHint(converted, p0) else hints.lossHint(converted, p0)
                } else {
                    // Kinds other than PRICE and PNL always get the profit hint.
                    hints.profitHint(converted, p0)
                }
            }
            LiveDataUtils.update(data, hint)
            Unit
        }
        11 -> {
            p0 as Order
            if (p0.instrumentType.isMarginal) {
                val flowable = (receiver as HorMarginTpslViewModel).observeOrder(p0)
                val other = SwitchedCallback(p0, 6)
                val dispatchMapper = DispatchMapper(other, 6)
                val map = flowable.map(dispatchMapper)
                // Only the first mapped emission is taken; if the stream completes without items,
                // the Maybe completes empty.
                io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(map, 0)
            } else {
                // Orders that are not marginal get a Maybe that never emits or completes.
                io.reactivex.internal.operators.maybe.MaybeNever.INSTANCE
            }
        }
        12 -> {
            p0 as IQAccount
            val self = receiver as BalanceMediatorImpl
            val realSourceBalanceStream = self.realBalanceSource.stream()
            val selectedSourceBalanceStream = self.selectedBalanceSource.stream()
            val accountStream = self.accountSource.observe()
            val holder = ZaldaLiaHolder(self)
            val function = CombineAdapter(holder)
            // combineLatest emits only after each of the three streams has emitted once, then
            // again on each new item from any of them; the account argument is only cast.
            Flowable.combineLatest(realSourceBalanceStream, selectedSourceBalanceStream, accountStream, function)
        }
        13 -> {
            p0 as Throwable
            val function = TradingResultMapper(10)
            (receiver as PaymentProcessDelegate).commands.send(function)
            Unit
        }
        14 -> {
            p0 as Throwable
            val self = receiver as MutableState<FundsState>
            // The state is reset before the warning is logged, and the error is not rethrown.
            self.value = FundsState.copyState(self.value, 0.0, 0.0, false, null, null, null, 1023)
            Logger2.logWarning(AmountCalculatorFundsObserversUseCaseImpl.TAG,
                "Error during loading data",
                p0
            )
            Unit
        }
        else -> {
            p0 as Position
            val self = receiver as TradeDetailUseCaseImpl
            val flowable = self.positionRepository.stream()
            val other = MultiCaseAction(4, self, p0)
            // Each emission of the repository stream is mapped with the captured position and this
            // use case.
            flowable.map(SwitchFunction(other, 16))
        }
    }
}
