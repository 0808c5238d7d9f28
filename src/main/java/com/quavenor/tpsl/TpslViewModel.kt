package com.quavenor.tpsl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import base.BaseViewModel

/**
 * The take profit or stop loss editor of an option deal: the limit the user types ([State]) and
 * how far it is from the deal's price, in percent of the investment. A limit closer than
 * [minPercent] is reached at once and not allowed. The deal is given by [args].
 */
class TpslViewModel : BaseViewModel() {

    private var argsValue: Args? = null

    /** The deal whose limit is edited; set by the screen before anything reads it (reading it before throws). */
    var args: Args
        get() = checkNotNull(argsValue) { "No TP/SL args" }
        set(value) {
            argsValue = value
        }

    /** Subscriptions of the deal's streams, replaced when the screen starts again. */
    var disposables = CompositeDisposable()

    /** The limit chosen for the deal's side, as the deal screen reads it. */
    val stateLiveData = MutableLiveData<TpslState>()

    val viewState = MutableLiveData<ViewState>()

    /** Fires when the editor is done. */
    @JvmField
    val completedEvent = MutableLiveData<Any>()

    /** The limit being typed. */
    val stateData = MutableLiveData<State>()

    /**
     * Changes of the state made on the screen (a [tpsl.ui.TpslStateAdjuster] step, say): each is
     * applied to the state in turn with the updates of the deal's streams.
     */
    val refreshes: PublishProcessor<Function1<Any?, Any?>> = PublishProcessor.create()

    /** The position's profit or loss at the latest quote. */
    val pnlData = MutableLiveData<Pnl>()

    /** The amount the limit is figured on when the deal gives none: the one shown now, else 0. */
    fun defaultAmount(): Double = stateData.value?.amount ?: 0.0

    fun args(): Args = requireArgs()

    fun requireArgs(): Args = args

    fun tpslArgs(): Args = requireArgs()

    fun currentState(): State = checkNotNull(stateData.value) { "No TP/SL state" }

    /** The nearest a limit may be to the deal's price, in percent (negative: a loss). */
    fun minPercent(): Double = if (requireArgs().isStopLoss) -MAX_LOSS_PERCENT else MIN_PROFIT_PERCENT

    /** The price of the deal's side in [quote]: the ask for a buy, the bid for a sell. */
    fun calculatePrice(quote: MarkupQuote): Double = if (requireArgs().isBuy) quote.ask else quote.bid

    /** The deal's multiplier: its leverage, 1 when it has none. */
    fun getLeverageValue(leverage: Int?): Double = (leverage ?: 1).coerceAtLeast(1).toDouble()

    /** Whether the limit of [state] may be sent. */
    fun validate(state: State): Validation {
        val percent = if (state.currentPercent.sign == Sign.MINUS) -state.currentPercent.value else state.currentPercent.value
        val valid = !state.enabled || state.isLimitIgnored || percent >= minPercent()
        return Validation(valid)
    }

    /** [state] for the deal's new currency, asset, amount and quote. */
    fun updateState(state: State, currency: Currency, asset: Asset, amount: Double, quote: MarkupQuote): State {
        val args = requireArgs()
        val updated = state.copy(currency = currency, asset = asset, amount = amount, quote = quote)
        val percent = com.quavenor.tpsl.TpslState.calculate(
            state.sign, state.value, "", state.kind, true, state.digits, currency, calculatePrice(quote), asset,
            args.currentSlippage, args.slippage,
        )
        return updated.copy(currentPercent = percent).let { it.copy(validation = validate(it)) }
    }

    /** The deal whose limit is edited; [isStopLoss] says which limit. */
    data class Args(
        val isStopLoss: Boolean,
        val enabled: Boolean = false,
        val kind: TPSLKind = TPSLKind.PERCENT,
        val level: Double = 0.0,
        val isMarginal: Boolean = false,
        val precision: Int = 2,
        val assetId: Int = 0,
        val instrumentType: InstrumentType = InstrumentType.UNKNOWN,
        val snapshotStream: Flowable<*> = Flowable.empty<Any>(),
        val currencyStream: Flowable<*> = Flowable.empty<Any>(),
        val isOpen: Boolean = false,
        val isBuy: Boolean = true,
        val quoteStream: Flowable<*> = Flowable.empty<Any>(),
        val marketPrice: Any? = null,
        val quantity: Double = 0.0,
        val positionId: Any? = null,
        val editable: Boolean = true,
        val amount: Double? = null,
        val fixedPrice: Double? = null,
        val currentSlippage: Double = 0.0,
        val slippage: Double = 0.0,
        val expiration: Long? = null,
        /** The state the editor opens with; null leaves the current one. */
        val initialData: State? = null,
        /** The deal's amount, now and on each change. */
        val amountStream: Flowable<Double> = Flowable.just(amount ?: 0.0),
        /** The currency the position is held in, now and on each change. */
        val positionStream: Flowable<Currency> = currencyStream.ofType(Currency::class.java),
        /** The position's profit or loss, now and on each change; null when the deal has none yet. */
        val pnlStream: Flowable<Double>? = null,
        /** The id of the open position whose updates are followed; null for a deal not yet open. */
        val positionUid: String? = positionId?.toString(),
        /** The close time the deal's quotes are asked for (0: the live quote). */
        val quoteMode: Int = 0,
    ) {
        val marginal: Boolean get() = isMarginal

        /** Which limit is edited: true for the stop loss. */
        val type: Boolean get() = isStopLoss

        val sign: Sign get() = defaultSign(type)

        companion object {
            /** A stop loss is a loss, a take profit a gain. */
            @JvmStatic
            fun defaultSign(isStopLoss: Boolean): Sign = if (isStopLoss) Sign.MINUS else Sign.PLUS
        }
    }

    /** The texts of the editor's three inputs: a price, a percent and an amount of money. */
    data class Inputs(
        val sign: Sign,
        val priceValue: Double,
        val priceText: String,
        val priceHint: String,
        val percentValue: Double,
        val percentText: String,
        val percentHint: String,
        val moneyValue: Double,
        val moneyText: String,
        val moneyHint: String,
    )

    /** The limit being typed and what it means for the deal. */
    data class State(
        val editable: Boolean,
        val asset: Asset,
        val currency: Currency,
        val amount: Double,
        val quote: MarkupQuote,
        val value: Double,
        val kind: TPSLKind,
        val enabled: Boolean,
        val inputs: Inputs,
        val amountText: String,
        val marginal: Boolean,
        val sign: Sign,
        val calculation: Any?,
        val currentPercent: com.quavenor.tpsl.TpslState.Percent = com.quavenor.tpsl.TpslState.Percent(sign, 0.0, ""),
        val isLimitReached: Boolean = false,
        val isLimitIgnored: Boolean = false,
        val digits: Int = 2,
        val validation: Validation = Validation(true),
        val leverage: Int? = null,
        val price: Double = 0.0,
    ) {
        val assetId: Int get() = asset.assetId
    }

    data class Validation(val isValid: Boolean)

    /** The position's profit or loss [value] with the deal's side's [price] of its [asset]. */
    data class Pnl(val value: Double, val price: Double, val asset: Asset)

    /** The limit chosen for one side of a deal. */
    data class TpslState(val enabled: Boolean, val level: TPSLLevel?)

    /** What the editor shows besides the inputs. */
    data class ViewState(val isLoading: Boolean, val error: String?)

    /** The limits the editor gives back; null where unset. */
    data class Output(val takeProfit: TPSLLevel?, val stopLoss: TPSLLevel?)

    /** The take profit and stop loss of an open position as the details screen sets them. */
    data class Settings(
        val tpEnabled: Boolean,
        val tpValue: Double,
        val tpType: TPSLKind,
        val slValue: Double,
        val slTrailing: Boolean,
        val slEnabled: Boolean,
        val tpTrailing: Boolean,
        val flag1: Boolean,
        val flag2: Boolean,
    )

    companion object {
        const val TAG = "TpslViewModel"

        /** The smallest take profit, in percent of the investment. */
        private const val MIN_PROFIT_PERCENT = 1.0

        /** The largest stop loss, in percent of the investment. */
        private const val MAX_LOSS_PERCENT = 95.0

        /** The editor of [owner], one per owner. */
        @JvmStatic
        fun create(owner: ViewModelStoreOwner): TpslViewModel =
            ViewModelProvider(owner).get(TpslViewModel::class.java)
    }
}
