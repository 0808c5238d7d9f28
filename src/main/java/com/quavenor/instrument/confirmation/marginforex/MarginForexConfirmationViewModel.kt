package com.quavenor.instrument.confirmation.marginforex

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.QuotesSource
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.MarginalOrderRequests
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.core.util.Optional
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The confirmation of a margin (forex, CFD, crypto) deal: the price the order opens at (the market
 * price, or a limit price typed in) and the quantity. The views send changes as functions of the
 * current state through [priceUpdates] and [quantityUpdates]; each result becomes the new state.
 */
class MarginForexConfirmationViewModel : ViewModel() {

    /** What the deal is: a buy or a sell, and the digits of the asset's prices and quantities. */
    data class DealSettings(
        val isBuy: Boolean = true,
        val pricePrecision: Int = 5,
        val quantityPrecision: Int = 2,
        val title: String = "",
        /** Whether the deal is on the practice balance. */
        val isPractice: Boolean = false,
    )

    /** What the confirmation was started with: the side of the deal ([isBuy]) and whether it is a practice one. */
    data class Arguments(
        val isBuy: Boolean,
        val isPractice: Boolean,
    )

    data class PriceState(
        val price: Double = 0.0,
        val precision: Int = 5,
        val currentPrice: Double = 0.0,
        val priceText: String = "",
        val isMarketOrder: Boolean = true,
        val isPriceFocused: Boolean = false,
        /** Set once the user has touched the price. */
        val isDirty: Boolean = false,
        val isAutoExpiration: Boolean = true,
        val headerTitle: String = "",
        val headerInfo: String = "",
        val isEnabled: Boolean = true,
    )

    data class QuantityState(
        val quantity: Double = 0.0,
        val quantityText: String = "",
        val isFocused: Boolean = false,
        /** The kind of instrument the quantity is kept for between deals. */
        val key: InstrumentType = InstrumentType.MARGIN_FOREX_INSTRUMENT,
        /** The asset the quantity is of, whose steps and limits it keeps to; a blank one until it is known. */
        val asset: MarginAsset = MarginAsset(0, InstrumentType.MARGIN_FOREX_INSTRUMENT),
    )

    /**
     * The quantity as a stream of [quantityProcessor]'s updates starts from: the [quantity] with its
     * [text], the [asset] it is of, and whether its field [isFocused]; it stands for a [QuantityState].
     */
    data class QuantityInput(
        val quantity: Double,
        val text: String,
        val asset: MarginAsset,
        val isFocused: Boolean,
    ) {
        /** The same quantity as a [QuantityState], kept for the asset's kind of instrument. */
        fun toState(): QuantityState = QuantityState(quantity, text, isFocused, asset.instrumentType, asset)

        companion object {
            /** The quantity of [state] as an input. */
            @JvmStatic
            fun of(state: QuantityState): QuantityInput = QuantityInput(state.quantity, state.quantityText, state.asset, state.isFocused)
        }
    }

    /** What the user typed into an input field: the [text] as shown, and the [value] read from it (null when it is no number). */
    data class InputState(
        val value: java.math.BigDecimal?,
        val text: String,
    )

    /** Where the confirming of the deal stands: being sent ([isProcessing]) and done ([isCompleted]). */
    data class ConfirmState(
        val isProcessing: Boolean = false,
        val isCompleted: Boolean = false,
    )

    /** The amount of the deal in units of [asset], and its text as shown in the field. */
    data class AmountState(
        val amount: Double,
        val amountText: String,
        val asset: MarginAsset,
    )

    /** The state of one value of the deal: the [value], and whether it is [hidden] (then it counts as none). */
    data class State(
        val value: Double = 0.0,
        val hidden: Boolean = false,
    )

    /** The texts of the quote line: the amount [style] (a string resource), rate, margin and spread. */
    data class QuoteInfo(
        val style: Int,
        val rate: String,
        val margin: String,
        val spread: String,
    )

    /** The change of the deal's price as the header shows it: its [text], coloured by its [style]. */
    data class ChangeInfo(
        val text: CharSequence,
        val style: ChangeStyle,
    )

    /** How a change is coloured: a rise green, a fall red, no change in the colour the view gives. */
    enum class ChangeStyle {
        POSITIVE,
        NEGATIVE,
        NEUTRAL;

        /** The colour of this style; [defaultColorRes] is the colour resource of [NEUTRAL]. */
        @ColorInt
        fun color(@ColorRes defaultColorRes: Int): Int = CoreServices.color(
            when (this) {
                POSITIVE -> 2131101610
                NEGATIVE -> 2131101598
                NEUTRAL -> defaultColorRes
            }
        )
    }

    /**
     * The instrument the deal is on, as the form shows it: its icon's [imageUrl], [name] and the
     * texts of its [leverage], [expiration] and [commission]; the [asset] whose limits give the
     * amount hint, the largest amount ([amountLimit]) and the digits of its price ([precision]).
     */
    data class InstrumentInfo(
        val imageUrl: String?,
        val name: String,
        val leverage: String,
        val expiration: String,
        val commission: String,
        val asset: MarginAsset,
        val amountLimit: Double,
        val precision: Int,
    )

    /** The asset's change over the day as the header shows it: its [text] and its [sign]. */
    data class DailyDiff(
        val text: String,
        val sign: com.quavenor.core.data.model.Sign,
    )

    private var settings = DealSettings()

    /** The asset's change over the day; nothing until the asset reports one. */
    val dailyDiffData = MutableLiveData<DailyDiff>()

    private val priceStateData = MutableLiveData<Optional<PriceState?>>(Optional.empty())
    private val quantityStateData = MutableLiveData(QuantityState())

    val quoteInfo = MutableLiveData<QuoteInfo>()

    /** The instruments the confirmation is made on, kept by id; a new one starts open for trading. */
    val instrumentStore: com.quavenor.instruments.storage.InstrumentStorage<com.quavenor.instruments.InstrumentMapper> =
        com.quavenor.instruments.storage.InstrumentStorage.create { id, asset ->
            com.quavenor.instruments.InstrumentMapper(id, asset as MarginAsset, com.quavenor.instruments.Instrument.Status.OPENED)
        }

    /** Changes of the price state: functions of it, applied in order; one giving no [PriceState] changes nothing. */
    val priceUpdates: PublishProcessor<Any> = PublishProcessor.create()

    /** Changes of the quantity state, applied the same way. */
    val quantityUpdates: PublishProcessor<Any> = PublishProcessor.create()

    /** The same updates as [quantityUpdates], for callers that fold them over a quantity of their own. */
    val quantityProcessor: io.reactivex.Flowable<Any>
        get() = quantityUpdates

    /** What the user does on the confirmation, in order, for whoever handles it. */
    val events: PublishProcessor<Event> = PublishProcessor.create()

    /** Something the user did on the confirmation. */
    interface Event

    /** The leverage the deal is to be opened with, as the user picks it; the latest is replayed. */
    val leverageStream: BehaviorProcessor<Int> = BehaviorProcessor.create()

    /** Where the panel's quotes come from. */
    val quotesSource: QuotesSource get() = QuotesSource.QuotesSourceImpl

    private val disposables = CompositeDisposable()

    /** Guards the states posted but not yet delivered, so each update builds on the latest one. */
    private val stateLock = Any()
    private var priceBase: Any? = null
    private var pricePosted: PriceState? = null
    private var quantityBase: QuantityState? = null
    private var quantityPosted: QuantityState? = null

    private fun currentPrice(): PriceState? =
        pricePosted?.takeIf { priceStateData.value === priceBase } ?: priceStateData.value?.value

    private fun postPrice(state: PriceState) {
        priceBase = priceStateData.value
        pricePosted = state
        priceStateData.postValue(Optional.of(state))
    }

    private fun currentQuantity(): QuantityState =
        quantityPosted?.takeIf { quantityStateData.value === quantityBase } ?: quantityStateData.value ?: QuantityState()

    private fun postQuantity(state: QuantityState) {
        quantityBase = quantityStateData.value
        quantityPosted = state
        quantityStateData.postValue(state)
    }

    init {
        disposables.add(priceUpdates.subscribe { update ->
            synchronized(stateLock) {
                val state = currentPrice() ?: return@subscribe
                (apply(update, state) as? PriceState)?.let { postPrice(it) }
            }
        })
        disposables.add(quantityUpdates.subscribe { update ->
            synchronized(stateLock) {
                val state = currentQuantity()
                (apply(update, state) as? QuantityState)?.let { postQuantity(it) }
            }
        })
    }

    /** Each update is a function of one argument (a Kotlin or a Java-declared one). */
    @Suppress("UNCHECKED_CAST")
    private fun apply(update: Any, state: Any): Any? = (update as (Any?) -> Any?).invoke(state)

    /**
     * What the confirmation shows of the instrument: the asset, its image and title, the digits of
     * its quotes, the leverage (as a number and as "x100"), when the instrument expires and its
     * period, the value of one pip, the digits of amounts in its currency, its name and the
     * instrument's own data.
     */
    data class ConfirmationData(
        val asset: MarginAsset,
        val imageUrl: String,
        val title: String,
        val minorUnits: Int,
        val leverage: Int,
        val leverageText: String,
        val expirationTime: String,
        val expirationPeriod: String,
        val pipValue: String,
        val precision: Int,
        val assetName: String,
        val instrumentData: com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData,
    )

    /** The instrument as the confirmation shows it; set when the instrument or its leverage changes. */
    val confirmationData = MutableLiveData<ConfirmationData>()

    /**
     * The deal's figures as the scan of the confirmation's changes builds them: the [amount] and the
     * [commission] (each with its text), the side, the digits of prices ([precision]), the
     * instrument type's name, whether the account is a practice one, and the [margin] of the
     * smallest quantity. The names [isLoading], [isValid] and [isEnabled] are chosen: no reader
     * shows them.
     */
    data class ConfirmationState(
        val amount: Double,
        val amountText: String,
        val commission: Double,
        val commissionText: String,
        val isBuy: Boolean,
        val isLoading: Boolean,
        val precision: Int,
        val instrumentType: String,
        val isPractice: Boolean,
        val isValid: Boolean,
        val isEnabled: Boolean,
        val margin: Double,
    ) {
        companion object {
            /**
             * [state] with the values given, in the compiled form of `copy` that its callers use:
             * bit i of [mask] set keeps the state's own i-th value; the margin is always kept.
             */
            @JvmStatic
            fun copyWith(
                state: ConfirmationState,
                amount: Double,
                amountText: String?,
                commission: Double,
                commissionText: String?,
                isBuy: Boolean,
                isLoading: Boolean,
                precision: Int,
                instrumentType: String?,
                isPractice: Boolean,
                isValid: Boolean,
                isEnabled: Boolean,
                mask: Int,
            ): ConfirmationState = state.copy(
                amount = if (mask and 1 != 0) state.amount else amount,
                amountText = if (mask and 2 != 0) state.amountText else amountText!!,
                commission = if (mask and 4 != 0) state.commission else commission,
                commissionText = if (mask and 8 != 0) state.commissionText else commissionText!!,
                isBuy = if (mask and 16 != 0) state.isBuy else isBuy,
                isLoading = if (mask and 32 != 0) state.isLoading else isLoading,
                precision = if (mask and 64 != 0) state.precision else precision,
                instrumentType = if (mask and 128 != 0) state.instrumentType else instrumentType!!,
                isPractice = if (mask and 256 != 0) state.isPractice else isPractice,
                isValid = if (mask and 512 != 0) state.isValid else isValid,
                isEnabled = if (mask and 1024 != 0) state.isEnabled else isEnabled,
            )
        }
    }

    /**
     * Changes of the deal's figures from the confirmation itself: functions of the
     * [ConfirmationState], applied in order to the state the scan of the confirmation builds.
     */
    val changes: PublishProcessor<Any> = PublishProcessor.create()

    /** The deal's figures, posted as each change is applied. */
    val stateData = MutableLiveData<ConfirmationState>()

    /** What the screen shows besides the figures: the errors of the deals it opened ([TradeState.errors]). */
    val state = TradeState()

    /** The four labels of the deal's figures, in the order the screen shows them. */
    data class Labels(val first: String, val second: String, val third: String, val fourth: String)

    /** The errors of the deals opened on the confirmation, for the screen to show. */
    class TradeState {
        val errors = MutableLiveData<Throwable>()
    }

    /**
     * Shows the deal's figures again for the instrument now confirmed: the price and quantity
     * states are sent anew, so everything derived from them is derived again.
     */
    fun refresh() {
        synchronized(stateLock) {
            currentPrice()?.let { postPrice(it) }
            postQuantity(currentQuantity())
        }
    }

    fun dealSettings(): DealSettings = settings

    /** What the confirmation was started with, from its [DealSettings]. */
    fun arguments(): Arguments = Arguments(settings.isBuy, settings.isPractice)

    fun priceState(): LiveData<Optional<PriceState?>> = priceStateData

    fun quantityState(): LiveData<QuantityState> = quantityStateData

    /** The quantity state, for the callbacks that set it. */
    val quantityState: MutableLiveData<QuantityState>
        get() = quantityStateData

    /** Starts the confirmation of a deal of [settings] at the market price [currentPrice]. */
    fun start(settings: DealSettings, currentPrice: Double) {
        this.settings = settings
        priceStateData.value = Optional.of(
            PriceState(
                price = currentPrice,
                precision = settings.pricePrecision,
                currentPrice = currentPrice,
                priceText = formatPrice(currentPrice, settings.pricePrecision),
                headerTitle = settings.title,
            )
        )
    }

    /** A new market price; a market order follows it, a limit order keeps its price. */
    fun onMarketPrice(price: Double) {
        synchronized(stateLock) {
            val state = currentPrice() ?: return
            val updated = if (state.isMarketOrder && !state.isPriceFocused) {
                state.copy(currentPrice = price, price = price, priceText = formatPrice(price, state.precision))
            } else {
                state.copy(currentPrice = price)
            }
            postPrice(updated)
        }
    }

    /** A new quote of the asset: its price on the deal's side (the ask for a buy, the bid for a sell) is the market price. */
    fun onMarkupQuoteUpdated(quote: com.quavenor.asset.model.MarkupQuote) {
        onMarketPrice(quote.getPrice(settings.isBuy))
    }

    /**
     * Works the deal's figures out again after the quantity changed: the price state is sent anew,
     * so everything derived from price and quantity is derived again.
     */
    fun recalculate() {
        synchronized(stateLock) { postPrice(currentPrice() ?: return) }
    }

    /**
     * Places the deal of [instrumentType] on [instrument] from the selected margin balance: a market
     * order, or a limit one at the price typed in, of the quantity set, on the deal's side.
     */
    fun buy(instrument: MarginInstrumentData, instrumentType: InstrumentType): Completable =
        BalanceMediatorImpl.instance.observeMarginalBalance().firstOrError().flatMapCompletable { balance ->
            val price = priceStateData.value?.value ?: PriceState()
            val quantity = quantityStateData.value?.quantity ?: 0.0
            val side = if (settings.isBuy) OrderSide.BUY else OrderSide.SELL
            MarginalOrderRequests.createOrder(
                instrumentType, if (price.isMarketOrder) OrderType.MARKET else OrderType.LIMIT,
                balance.balance.id, instrument.instrumentId, instrument.assetId, true, mapOf("side" to side.serverValue),
                if (price.isMarketOrder) null else price.priceText, (price.price * quantity / instrument.leverage).toString(), null, null, null, null,
                balance.balance.typeId, price.price, quantity, 0L, true, true,
            ).ignoreElement()
        }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        const val TAG = "MarginForexConfirmationViewModel"

        /** When [expiration] is, as date and time (dd.MM.yyyy HH:mm); null for an instrument that does not expire. */
        @JvmStatic
        fun formatExpTime(expiration: com.quavenor.core.microservices.trading.response.instrument.TradingExpiration?): String? =
            expiration?.let { com.quavenor.core.util.DateFormats.dateTimeFormat.format(java.util.Date(it.time)) }

        /** An expiration period in seconds as days and time, e.g. "1d 00:00:00"; 0 (no expiration) gives "". */
        @JvmStatic
        fun formatExpPeriod(period: Long): String =
            if (period <= 0L) "" else com.quavenor.core.util.DateFormats.formatDuration(period)

        /** [price] with [precision] digits after the point. */
        @JvmStatic
        fun formatPrice(price: Double, precision: Int): String = format(price, precision)

        /** A daily change in percent with its sign and two decimals: 1.234 becomes "+1.23%". */
        @JvmStatic
        fun formatDailyDiff(value: Double): String = String.format(java.util.Locale.US, "%+.2f%%", value)

        /** [quantity] with at most [precision] digits after the point, without trailing zeros. */
        @JvmStatic
        fun formatQuantity(quantity: Double, precision: Int): String =
            BigDecimal.valueOf(quantity).setScale(maxOf(precision, 0), RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()

        private fun format(value: Double, precision: Int): String =
            BigDecimal.valueOf(value).setScale(maxOf(precision, 0), RoundingMode.HALF_UP).toPlainString()
    }
}
