package com.quavenor.instrument.confirmation.new_vertical_confirmation

import androidx.lifecycle.MutableLiveData
import app.functions.CaptureMapper
import app.functions9.StreamMapper
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.MarginalOrderRequests
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instrument.marginal.MarginalTradeHelper
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentMapper
import java.util.UUID
import navigation.NavigationCommand
import fragment.close.FragmentCloser
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/**
 * The confirmation of a margin deal on the asset [assetId] of [instrumentType], bought or sold
 * ([side]) on the balance of [balanceType]. The screen's inputs go in through [amountChanges] and
 * [quantityProcessor]; [navigation] closes the screen, and the commands for that reach the screen
 * through [navigationEvents]. [asset] is the asset itself where the opener has it. The deal's buy
 * goes through [tradeHelper], which tells its success and shows its error.
 */
class MarginAssetConfirmationViewModel(
    val assetId: Int,
    val instrumentType: InstrumentType,
    val side: OrderSide,
    val balanceType: Int,
    val navigation: FragmentCloser,
    val analytics: MarginAssetConfirmationAnalytics = MarginAssetConfirmationAnalytics(),
    asset: MarginAsset? = null,
    val tradeHelper: MarginalTradeHelper,
) : BaseViewModel() {

    /** The screen's moves as commands its fragment runs ([navigationEvents]). */
    val navigator = Navigator(navigation)

    /** Makes the commands of the screen's moves over [closer]. */
    class Navigator(private val closer: FragmentCloser) {
        /** Closes the screen, the way [closer] does. */
        fun close(): NavigationCommand = object : NavigationCommand {
            override fun invoke(fragment: IQFragment) = closer.close().invoke(fragment)
        }
    }

    /** Joins the margin data the server gives for this deal's asset to that asset. */
    val instrumentMapper = InstrumentDataMapper(asset)

    /** The keyboard shown: posted when an input field gains or loses focus. */
    @JvmField
    val keyboardState = MutableLiveData<KeyboardState>()

    /** Commands run on the screen's fragment, such as closing it. */
    val navigationEvents = MutableLiveData<(IQFragment) -> Unit>()

    /** Whether the notice that the order waits in a big queue is shown. */
    val bigQueueVisible = MutableLiveData(false)

    /** The amounts typed in, in order. */
    val amountChanges: PublishProcessor<Double> = PublishProcessor.create()

    /** The quantity typed in; the latest one is kept for new subscribers. */
    val quantityProcessor: BehaviorProcessor<Double> = BehaviorProcessor.create()

    /** Whether the asset of the deal has been confirmed. */
    val assetConfirmedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    /** The asset of the deal, empty when only its id is known. */
    val assetStream: Flowable<Optional<MarginAsset>> = Flowable.just(Optional.of(asset))

    /** Whether the asset is confirmed, as an Optional like the other streams of the screen. */
    val confirmationStream: Flowable<Optional<Boolean>> = assetConfirmedProcessor.map { Optional.of(it) }

    /**
     * The deal as typed so far, by its quantity, as an Optional like the other streams of the screen:
     * empty until a quantity is typed, then each quantity typed.
     */
    val orderStream: Flowable<Optional<Double>> =
        quantityProcessor.map { Optional.of(it) }.startWith(Optional.empty<Double>())

    /** The key of this deal's asset in a map of assets by id. */
    val assetKey: Int get() = assetId

    /** The side the order is placed on: the ask prices a buy, the bid a sell. */
    val orderSide: OrderSide get() = side

    /** Hides the big-queue notice when read. */
    val hideBigQueue: Unit
        get() = bigQueueVisible.postValue(false)

    fun showBigQueue() = bigQueueVisible.postValue(true)

    /** The balance the deal is placed on: the selected marginal balance. */
    val balanceMediator = MarginalBalances(BalanceMediatorImpl.instance)

    /** The margin data of the deal's asset as the server last gave it: the deal is placed on its instrument. */
    val instrumentData: BehaviorProcessor<MarginInstrumentData> = BehaviorProcessor.create()

    /**
     * The deal's price as the asset's quotes give it (first-commit CaptureMapper kind 8): the ask for a
     * buy, the bid for a sell (StreamMapper kind 2); null before the first quote.
     */
    @Volatile
    var quotePrice: Double? = null

    init {
        @Suppress("UNCHECKED_CAST")
        disposeOnCleared((CaptureMapper(this, 8).invoke(null) as Flowable<MarkupQuote>)
            .subscribe({ quotePrice = StreamMapper(this, 2).invoke(it) as Double }, {}))
    }

    /** The take profit and stop loss levels the deal is placed with; null for none. */
    var takeProfit: TPSLLevel? = null
    var stopLoss: TPSLLevel? = null

    /**
     * Places the deal at market on [balance]: [amount] put in as the margin for [quantity] of the
     * asset, at the price they come to, on the side of [side]. Nothing is sent while the asset is not
     * confirmed ([confirmed]); the deal fails while the asset's margin data ([instrumentData]) is not known.
     * It goes with the levels of [takeProfit] and [stopLoss], at the [quotePrice] once a quote has come.
     */
    fun openPosition(balance: MarginalBalanceData, amount: Double, confirmed: Boolean, quantity: Double): Completable {
        if (!confirmed) return Completable.complete()
        val data = instrumentData.value
            ?: return Completable.error(IllegalStateException("No instrument for asset $assetId"))
        return MarginalOrderRequests.createOrder(
            instrumentType, OrderType.MARKET, balance.balance.id, data.instrumentId, assetId, true,
            mapOf("side" to side.serverValue), null, amount.toString(), null, takeProfit, null, stopLoss,
            balance.balance.typeId, quotePrice ?: if (quantity > 0.0) amount * data.leverage / quantity else 0.0, quantity,
            0L, true, true,
        ).ignoreElement().let(tradeHelper::buy)
    }

    /** The selected marginal balance of [mediator], on each change. */
    class MarginalBalances(private val mediator: BalanceMediatorImpl) {
        fun observeBalance(): Flowable<MarginalBalanceData> = mediator.observeMarginalBalance()
    }

    /**
     * Turns the [MarginInstrumentData] of [asset] into its [InstrumentMapper] (a new instrument id;
     * open for trading when the data says it is available). Null while the asset is not known.
     */
    class InstrumentDataMapper(private val asset: MarginAsset?) {
        fun map(data: MarginInstrumentData): InstrumentMapper? = asset?.let {
            InstrumentMapper(
                UUID.randomUUID(), it,
                if (data.isAvailable) Instrument.Status.OPENED else Instrument.Status.CLOSED,
                data,
            )
        }
    }

    companion object {
        const val TAG = "MarginAssetConfirmationViewModel"
    }
}
