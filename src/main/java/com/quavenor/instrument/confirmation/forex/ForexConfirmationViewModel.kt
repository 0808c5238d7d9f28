package com.quavenor.instrument.confirmation.forex

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.ext.replayShared
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instruments.CfdInstrument
import com.quavenor.tpsl.TpslViewModel
import app.callbacks4.InstrumentChanged
import extensions.tagName
import io.reactivex.Flowable
import invest.DealLimits
import invest.MinMaxInvest
import items.InstrumentItem
import livedata.MutableLiveData2
import viewmodel.BaseViewModel

/**
 * A model of the forex order confirmation.
 */
class ForexConfirmationViewModel : BaseViewModel() {
    /**
     * This must be set before subscribeStreams or filterInstruments is called; reading it earlier
     * throws.
     */
    lateinit var args: ForexConfirmationViewModel.Args

    /** Emits updates applied to the price state. */
    var stateUpdatesProcessor: IQBehaviorProcessor<(ForexConfirmationViewModel.PriceState) -> ForexConfirmationViewModel.PriceState> =
        IQBehaviorProcessor.create<(ForexConfirmationViewModel.PriceState) -> ForexConfirmationViewModel.PriceState>()


    /** Price state updates observed on [RxSchedulers.io]. */
    var stateUpdates: Flowable<(ForexConfirmationViewModel.PriceState) -> ForexConfirmationViewModel.PriceState> =
        stateUpdatesProcessor.observeOn(RxSchedulers.io)

    /** The changes of the price state, as a [ConfirmationState]: its stream is [stateUpdates]. */
    fun state(): ConfirmationState = ConfirmationState(stateUpdates)

    /** The changes ([stream]) applied to the confirmation's price state. */
    class ConfirmationState(val stream: Flowable<(ForexConfirmationViewModel.PriceState) -> ForexConfirmationViewModel.PriceState>)

    val activeAssetLiveData: MutableLiveData<Asset> = MutableLiveData<Asset>()
    val activeAsset: MutableLiveData<Asset> = activeAssetLiveData
        get() = field

    /** Mode of the item: buy or sell. */
    val isBuyLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isBuy: MutableLiveData<Boolean> = isBuyLiveData
        get() = field

    /** How many items the instrument's configuration lists. */
    val itemCount = MutableLiveData<Int>()

    /** The spread discount's text, and whether it is the fixed text shown for no discount. */
    val spreadDiscount = MutableLiveData<Pair<String, Boolean>>()

    val priceStateLiveData: MutableLiveData<ForexConfirmationViewModel.PriceState> = MutableLiveData()
    val priceState: MutableLiveData<ForexConfirmationViewModel.PriceState>
        get() = priceStateLiveData

    val amountStateLiveData: MutableLiveData<ForexConfirmationViewModel.AmountState> = MutableLiveData()
    val amountState: MutableLiveData<ForexConfirmationViewModel.AmountState> = amountStateLiveData
        get() = field

    val leverageLiveData: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    val leverage: MutableLiveData<Pair<Int, String>> = leverageLiveData
        get() = field

    val leverageValueEvents: MutableLiveData2<Int> = MutableLiveData2()
    val leverageValueEventsView: MutableLiveData2<Int> = leverageValueEvents
        get() = field

    val leverageTextLiveData: MutableLiveData<String> = MutableLiveData()
    val leverageText: MutableLiveData<String>
        get() = leverageTextLiveData

    val spreadTextLiveData: MutableLiveData<String> = MutableLiveData()
    val spreadText: MutableLiveData<String>
        get() = spreadTextLiveData

    val priceInfoLiveData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    val priceInfo: MutableLiveData<Pair<String, Boolean>>
        get() = priceInfoLiveData

    val spreadInfoLiveData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    val spreadInfo: MutableLiveData<Pair<String, Boolean>>
        get() = spreadInfoLiveData

    val leveragePriceSpreadValues = LeveragePriceSpreadValues(0, "", "" to false, "")

    val amountStore = DealLimits()
    var amountProcessor: IQBehaviorProcessor<Double> = IQBehaviorProcessor.create<Double>()


    var amountObservable: Flowable<Double> = amountProcessor.observeOn(RxSchedulers.io)

    /** The asset of the instrument last picked. */
    val instrument: MutableLiveData<com.quavenor.core.microservices.trading.response.asset.InstrumentAsset> = MutableLiveData()

    /** The picked instrument's expiration time as text; empty when it has none. */
    val expirationText: MutableLiveData<String> = MutableLiveData()

    /**
     * The deal to confirm: what the confirmation streams post (the deal's times, the confirmation),
     * and the texts the panel shows for the quote last used.
     */
    class ConfirmationData : MutableLiveData<Any?>() {
        /** The leverage of the quote. */
        var leverage: Int = 0

        /** The leverage as shown, such as "X100". */
        var leverageText: String? = null

        /** The quote's price as shown. */
        var priceText: String? = null
    }

    val confirmationData = ConfirmationData()

    /** A confirmation of the deal, as the confirmation streams post it to [confirmationData]. */
    class Confirmation

    val instrumentsLiveData: MutableLiveData<List<InstrumentItem>> = MutableLiveData<List<InstrumentItem>>()
    val instruments: MutableLiveData<List<InstrumentItem>> = instrumentsLiveData
        get() = field

    /**
     * Assigned only in subscribeStreams; reading it before that throws.
     */
    lateinit var instrumentExpirationUpdatesFlowable: Flowable<CfdInstrument>

    lateinit var instrumentLeverageUpdatesFlowable: Flowable<CfdInstrument>

    lateinit var instrumentPendingPriceChanged: Flowable<CfdInstrument>

    lateinit var tpslViewModel: TpslViewModel

    var buyTpslState: TpslViewModel.TpslState? = null

    var sellTpslState: TpslViewModel.TpslState? = null

    var defaultAmount: Double = 0.0

    init {
        // defaultAmount starts from the saved trading amount until the first amount state is
        // computed.
        defaultAmount = TradingPrefs.amountValue
    }

    /** Instruments of the stream whose changes match [predicate]. */
    fun filterInstruments(predicate: (InstrumentChanged) -> Boolean): Flowable<CfdInstrument> {
        // switchMap listens only to changes of the latest instrument emitted, dropping earlier
        // ones.
        return args.instrumentStream.switchMap { instrument ->
            instrument.changes.filter { predicate(it) }.map { instrument }
        }
    }

    fun subscribeStreams() {
        // dispose() runs first so the reset to market price goes to the current state processor,
        // and all subscriptions from the previous call are cleared before new ones are added.
        dispose()
        // Both TPSL states are cleared on every subscription, so getTpslState returns null until
        // they are set again.
        buyTpslState = null
        sellTpslState = null

        amountProcessor = IQBehaviorProcessor.create<Double>()

        amountObservable = amountProcessor.observeOn(RxSchedulers.io)

        // New processors are created on every call, so the new chains are never fed values pushed
        // into the processors of an earlier call.
        stateUpdatesProcessor = IQBehaviorProcessor.create<(ForexConfirmationViewModel.PriceState) -> ForexConfirmationViewModel.PriceState>()
        stateUpdates = stateUpdatesProcessor.observeOn(RxSchedulers.io)

        // The filtered streams are built once per call and stored, so the chains below reuse the
        // same instances.
        instrumentExpirationUpdatesFlowable = filterInstruments { it.isExpirationChanged }.replayShared()
        instrumentLeverageUpdatesFlowable = filterInstruments { it.isLeverageChanged }.replayShared()
        instrumentPendingPriceChanged = filterInstruments { it.isPendingPriceChanged }.replayShared()

        // The buy flag is taken from args again on every subscription.
        isBuyLiveData.value = args.isBuy
        addDisposable(
            args.instrumentStream.subscribe(
                { instrument -> activeAssetLiveData.value = instrument.asset },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )
        addDisposable(
            instrumentExpirationUpdatesFlowable.subscribe(
                { instrument -> instrumentsLiveData.value = instrument.expirations },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )

        // Amounts from args are tagged false and amounts from amountProcessor are tagged true. The
        // tag reaches amountStore.amountState as isUserInput.
        val stateLimitStream = Flowable.merge(
            args.amountStream.map { amount -> amount to false },
            amountObservable.map { amount -> amount to true })

        // switchMap drops the amount chain of the previous instrument, so limits are always
        // computed for the latest instrument.
        val dealStream = args.instrumentStream.switchMap { instrument ->
            stateLimitStream.map { (amount, isUserInput) ->
                amountStore.amountState(instrument, amount, isUserInput)
            }
        }

        val sharedStream = dealStream.replayShared()
        // defaultAmount is replaced by the amount value of every computed state.
        addDisposable(
            sharedStream.subscribe(
                { state -> defaultAmount = state.amountValue },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )

        // The balance flag is set only when the amount is strictly greater than the balance: with
        // a balance of 100.0, an amount of 100.0 gives false and 100.01 gives true.
        addDisposable(
            Flowable.combineLatest(sharedStream, args.selectedBalanceStream) { state: ForexConfirmationViewModel.AmountState, balance: BalanceData ->
                state.copy(isInvestExceedsBalance = state.amountValue > balance.amount)
            }.subscribe(
                { state -> amountStateLiveData.postValue(state) },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )

        // Leverage is recomputed when the instrument stream, a leverage change or a pending price
        // change emits. switchMap keeps only the updates of the latest emission.
        addDisposable(
            Flowable.merge(
                args.instrumentStream,
                instrumentLeverageUpdatesFlowable,
                instrumentPendingPriceChanged
            ).switchMap { instrument ->
                instrument.leverageUpdates(args.isBuy)
            }.subscribe(
                { (leverageValue, leverage) ->
                    leveragePriceSpreadValues.leverageValue = leverageValue
                    // leveragePriceSpreadValues is one shared instance whose fields are
                    // overwritten in place by the leverage, spread and price subscribers.
                    leveragePriceSpreadValues.leverage = leverage
                    leverageLiveData.value = leverageValue to leverage
                    leverageTextLiveData.value = leverage
                },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )
        addDisposable(
            args.instrumentStream.switchMap { instrument ->
                instrument.spreadUpdates(args.isBuy)
            }.subscribe(
                { spread ->
                    leveragePriceSpreadValues.spread = spread
                    spreadTextLiveData.value = spread
                },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )
        addDisposable(
            args.instrumentStream.switchMap { instrument ->
                instrument.priceUpdates(args.isBuy)
            }.subscribe(
                { price ->
                    leveragePriceSpreadValues.price = price
                    priceInfoLiveData.value = price
                },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )
        // Seed state in market mode, unfocused, with zero prices and Asset.EMPTY until the first
        // market update arrives.
        val spreadPriceVals = ForexConfirmationViewModel.PriceState(
            0.0, "", true, false, 0.0,
            "", Asset.EMPTY
        )
        // The market price is always updated, but price and formattedPrice follow it only while
        // isMarket is true. With isMarket false and price 1.10, a market tick of 1.12 leaves price
        // at 1.10 and sets marketPrice to 1.12.
        val priceUpdates = args.instrumentStream.switchMap { instrument ->
            instrument.marketPriceUpdates(args.isBuy).map { (marketPrice, marketFormattedPrice) ->
                { state: ForexConfirmationViewModel.PriceState ->
                    state.copy(
                        price = if (state.isMarket) marketPrice else state.price,
                        formattedPrice = if (state.isMarket) marketFormattedPrice else state.formattedPrice,
                        marketPrice = marketPrice,
                        marketFormattedPrice = marketFormattedPrice,
                        active = instrument.asset
                    )
                }
            }
        }
        // Each update is applied to the previous price state
        val priceStates = Flowable.concat(
            io.reactivex.internal.operators.flowable.FlowableElementAtSingle(priceUpdates, 0, null).toFlowable(),
            Flowable.merge(priceUpdates, stateUpdates)
        ).scan(spreadPriceVals) { state, update -> update(state) }
        addDisposable(
            io.reactivex.internal.operators.flowable.FlowableSkip(priceStates, 1).subscribe(
                { state -> priceStateLiveData.postValue(state) },
                { Log.wtf(TAG, "an error occurred: ${it.message}") })
        )
    }


    override fun dispose() {
        // args is lateinit, and this guard skips the reset when no arguments were ever set.
        if (this::args.isInitialized) {
                // This is pushed before super.dispose() so it is emitted while the price state
                // chain is still subscribed. It puts the state back into market mode with the last
                // market price.
                stateUpdatesProcessor.onNext { state ->
                    state.copy(
                        price = state.marketPrice,
                        formattedPrice = state.marketFormattedPrice,
                        isMarket = true
                    )
                }
        }
        super.dispose()
    }

    /**
     * Returns the TPSL state for the buy or the sell side.
     */
    fun getTpslState(isBuy: Boolean): TpslViewModel.TpslState? {
        if (isBuy) {
            return buyTpslState
        } else {
            return sellTpslState
        }
    }

    /** The arguments as they stand now: [args], with the asset traded now ([instrument]; null before one is shown). */
    /**
     * The stop-loss input: its [price] and [text], whether it was typed by the user ([edited]), and
     * the prices it starts from: the [limitPrice] when [useLimit], else the [marketPrice] of [asset].
     */
    data class InputState(
        val price: Double, val text: String, val edited: Boolean, val useLimit: Boolean,
        val limitPrice: Double, val marketPrice: Double, val asset: Asset,
    )

    class CurrentArgs(val args: Args, val instrument: Asset?)

    /** The confirmation's two inputs: the instrument ([primary]) and the balance the deal is paid from ([secondary]), as [args] give them. */
    class Streams(val primary: Flowable<CfdInstrument>, val secondary: Flowable<BalanceData>)

    /** The confirmation's inputs ([Streams]) from [args]. */
    fun streams(): Streams = Streams(args.instrumentStream, args.selectedBalanceStream)

    /**
     * For a deal on the asset of [data]: the commission of that asset among the commissions given
     * (by asset id), as a stream of one Optional (empty when the asset has none).
     */
    class Args2Stream(val data: com.quavenor.instruments.InstrumentData) :
        (Map<Int, com.quavenor.core.microservices.risks.response.commission.Commission>) -> Flowable<com.quavenor.core.util.Optional<com.quavenor.core.microservices.risks.response.commission.Commission>> {
        override fun invoke(
            commissions: Map<Int, com.quavenor.core.microservices.risks.response.commission.Commission>
        ): Flowable<com.quavenor.core.util.Optional<com.quavenor.core.microservices.risks.response.commission.Commission>> =
            Flowable.just(com.quavenor.core.util.Optional.of(commissions[data.asset.assetId]))
    }

    /** The arguments as they stand now ([CurrentArgs]). */
    fun currentArgs(): CurrentArgs = CurrentArgs(args, activeAssetLiveData.value)

    /**
     * Arguments.
     */
    data class Args(
        val isBuy: Boolean,
        val isShowDirection: Boolean = false,
        val instrumentStream: Flowable<CfdInstrument>,
        val amountStream: Flowable<Double> = BuyHelper.amountFlowable,
        val selectedBalanceStream: Flowable<BalanceData> = BuyHelper.selectedBalanceFlowable,

        )

    data class AmountState(
        val amountValue: Double,
        val amount: String,
        val amountWithCurrency: String,
        val mask: String,
        val isInvestLessThanMinInvest: Boolean,
        val isInvestExceedsMaxInvest: Boolean,
        val isInvestExceedsBalance: Boolean,
        val minInvest: String,
        val maxInvest: String,
        val investPrecision: Int,
        val minMaxInvest: MinMaxInvest
    )
    /**
     * Current accumulated price information class.
     */
    data class PriceState(
        val price: Double,
        val formattedPrice: String,
        val isMarket: Boolean,
        val isFocused: Boolean,
        val marketPrice: Double,
        val marketFormattedPrice: String,
        val active: Asset
    )

    /**
     *  Holds the leverage value and text, the price and the spread.
     */

    data class LeveragePriceSpreadValues(
        var leverageValue: Int,
        var leverage: String,
        var price: Pair<String, Boolean>,
        var spread: String
    )

    companion object {
        val TAG: String = ForexConfirmationViewModel::class.tagName()

        /**
         * Returns a view model instance in scope of [activity].
         */
        fun get(activity: FragmentActivity): ForexConfirmationViewModel {
            // ViewModelProvider returns one instance per activity, and every call replaces its
            // tpslViewModel with a new one for that activity.
            return ViewModelProvider(activity).get(ForexConfirmationViewModel::class.java).apply {
                tpslViewModel = TpslViewModel.create(activity)
            }
        }
    }
}
