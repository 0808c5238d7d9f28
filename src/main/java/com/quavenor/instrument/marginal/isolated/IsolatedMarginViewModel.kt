package com.quavenor.instrument.marginal.isolated

import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import app.callbacks2.ActionFunction
import app.callbacks5.ActionCallback
import app.handlers.TpslFragment
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import handlers.TpslCallback
import app.kyc.KycRequests
import auth.ChartDisplayManager
import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.tabs.TabModelFacade
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import app.account.TradeRestrictionData
import com.quavenor.PendingPrice
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.margin.format.MarginFormat
import com.quavenor.portfolio.PortfolioProvider
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import profits.TpslProfit
import viewmodel.BaseViewModel

/**
 * The model of the isolated margin panel of the instrument screen. It keeps the instrument shown,
 * the pending price and what the panel shows; a new asset resets them.
 */
class IsolatedMarginViewModel : BaseViewModel() {

    /** The instrument shown; null before the first one and for instruments of another kind. */
    var currentInstrument: InstrumentMapper? = null

    /** The price a pending order opens at; the market price until one is chosen. */
    val pendingPriceHolder = PendingPriceHolder()

    /** The price of the pending order last chosen; null for the market price. */
    var pendingPrice: Double? = null

    /** The layout shown; a Compose state, as the panel's composition reads it. */
    val viewState = mutableStateOf(ViewState.Content)

    /** The commands the panel runs against its screen, as its delegate observes them. */
    val commands = MutableLiveData<Any>()

    /** The last error of placing an order, for the panel to show. */
    val orderError = MutableLiveData<Throwable>()

    /** Placing an order failed with [error]: the panel is told through [orderError]. */
    fun onOrderError(error: Throwable) {
        orderError.postValue(error)
    }

    /** Whether the panel shows its progress indicator. */
    val progressVisible = MutableLiveData(false)

    /** Shows the panel again after a failure: back to its content, the last order error forgotten. */
    fun reload() {
        orderError.value = null
        viewState.value = ViewState.Content
    }

    /** The same as [onOrderError], under the name some callers use. */
    fun onError(error: Throwable) = onOrderError(error)

    /** Whether the open positions of the instrument shown are being closed; set when closing starts. */
    val closeInProgress = MutableLiveData(false)

    /**
     * Watches the open positions of the instrument shown ([currentInstrument]): once none of them is
     * left, closing is over and [closeInProgress] turns false (a failed stream ends it too).
     */
    fun observeClosePositions() {
        val instrumentId = currentInstrument?.id?.toString()
        addDisposable(
            PortfolioProvider.Default.positions
                .filter { list -> list.none { it.instrumentId == instrumentId } }
                .firstElement()
                .subscribe({ closeInProgress.postValue(false) }, { closeInProgress.postValue(false) })
        )
    }

    /** Whether the isolated margin toggle is on, as the panel shows it. */
    val isolatedLive = MutableLiveData(false)

    /** Keeps the isolated margin toggle's last state. */
    val toggleStore = ToggleStore()

    /** The isolated margin toggle's last state ([isEnabled]), set through [update]. */
    class ToggleStore {
        @Volatile
        var isEnabled: Boolean = false
            private set

        fun update(enabled: Boolean) {
            isEnabled = enabled
        }
    }

    /** The currency of the account the panel's amounts are in; null until it is known. */
    var currency: Currency? = null

    /** The value chosen in the panel; null when none is. */
    var selectedValue: Any? = null

    /** What restricts the account's trading now; null until it is known. */
    var restrictionData: TradeRestrictionData? = null

    /** The text typed in the form; null when cleared. */
    val inputState = MutableLiveData<String?>()

    /** The values typed into the panel's fields, by field; cleared after an order is placed. */
    val inputs: MutableMap<String, String?> = HashMap()

    /** The take profit and stop loss set for the next deal; null when none is. */
    var tpsl: Tpsl? = null

    /** The profits that [tpsl] would give, as shown; null when no TP/SL is set. */
    val tpslState = MutableLiveData<TpslProfit?>()

    /** Whether the panel's switch is on. */
    val toggleState = MutableLiveData<Boolean>()

    /** Formats the instrument's expiration for [expirationText]. */
    val expirationFormatter = ExpirationFormatter()

    /** The instrument's expiration as shown. */
    val expirationText = ShownLiveData<String>()

    /** The last quote's bid and ask, as numbers; 0 before the first quote. */
    var bid: Double = 0.0
    var ask: Double = 0.0

    /**
     * Where the instrument's quotes come from: the app's default source, its markup quotes delivered on the main
     * thread, as first-commit `ConversionFunction`'s last kind sets the quote's texts directly.
     */
    val quotesSource: app.dispatch.QuotesSource = object : app.dispatch.QuotesSource by app.dispatch.QuotesSource.DEFAULT {
        override fun observeMarkupQuote(
            assetId: Int,
            analyticId: Int,
            instrumentType: com.quavenor.core.data.model.InstrumentType,
            closeTime: Int,
            expirationType: com.quavenor.core.data.model.ExpirationType,
        ): Flowable<com.quavenor.asset.model.MarkupQuote> =
            app.dispatch.QuotesSource.DEFAULT.observeMarkupQuote(assetId, analyticId, instrumentType, closeTime, expirationType)
                .observeOn(com.quavenor.core.rx.RxSchedulers.main)
    }

    /** Formats the quote's prices for [bidText] and [askText]. */
    val priceFormatter = PriceFormatter()

    /** The last quote's bid and ask as shown. */
    val bidText = ShownLiveData<String>()
    val askText = ShownLiveData<String>()

    /** The spread formatter of each instrument type, for [spreadText]. */
    val spreadFormatters = SpreadFormatters()

    /** The last quote's spread as shown. */
    val spreadText = ShownLiveData<CharSequence>()

    /** Keeps the pending price and emits it, the last one first, to each subscriber. */
    class PendingPriceHolder {
        private val processor = BehaviorProcessor.createDefault(PendingPrice.market)

        /** The pending price, then each new one. */
        val value: Flowable<PendingPrice>
            get() = processor

        fun set(price: PendingPrice) {
            processor.onNext(price)
        }
    }

    /** A price with as many digits as its asset's prices have. */
    class PriceFormatter {
        fun formatPrice(price: Double, asset: Asset): String = AmountFormatter.format(price, asset.precision)
    }

    /** Gives the spread formatter of an instrument type: that type's [MarginFormat]. */
    class SpreadFormatters {
        operator fun get(type: InstrumentType): SpreadFormatter = SpreadFormatter(MarginFormat.get(type))
    }

    /** A spread as [format] writes it. */
    class SpreadFormatter(private val format: MarginFormat) {
        fun format(spread: Double, asset: Asset): CharSequence = format.formatSpread(spread, asset)
    }

    /** An expiration as its time of day; an empty text when there is none. */
    class ExpirationFormatter {
        fun format(expiration: TradingExpiration?): String =
            expiration?.let { DateFormats.formatTime(it.time) } ?: ""
    }

    /** The panel's three fields, as typed; their labels are [primaryLabel], [secondaryLabel] and [auxiliaryLabel]. */
    val primaryInput = InputField()
    val secondaryInput = InputField()
    val auxiliaryInput = InputField()

    var primaryLabel by mutableStateOf("")
    var secondaryLabel by mutableStateOf("")
    var auxiliaryLabel by mutableStateOf("")

    /** The form's two switches, as last set through [formListener]. */
    var primaryToggle by mutableStateOf(false)
    var secondaryToggle by mutableStateOf(false)

    /** What the values layout shows besides the fields: the quote and the expiration. */
    val contentModel = QuoteModel(bidText, askText, spreadText, expirationText)

    /** What the form shows besides the fields: the profits of the TP/SL set. */
    val formModel: LiveData<TpslProfit?> = tpslState

    /** Works out the margin of the next deal from the panel's fields. */
    val calculator = MarginCalculator(primaryInput)

    /** The margin of the next deal: the amount typed into [amountField]; 0 while it holds no number. */
    class MarginCalculator(private val amountField: InputField) {
        fun margin(): Double = amountField.value.replace(',', '.').toDoubleOrNull() ?: 0.0
    }

    /** The values layout's clicks: a click on a field opens the form. */
    val contentCallbacks = ContentCallbacks { viewState.value = ViewState.Form }

    /** The form's clicks: closing it goes back to the values; its TP/SL opens their limits ([openTpsl]). */
    val formCallbacks = FormCallbacks({ viewState.value = ViewState.Content }, { openTpsl() })

    /**
     * Opens the TP/SL limits of the next deal ([TpslFragment]) over the room, measured from the last ask
     * at the instrument's leverage; their save ("isolated_tpls") comes back as [tpsl] (ActionCallback
     * kind 7 to ActionFunction kind 12). The delegate runs the command on the room's screen.
     */
    fun openTpsl() {
        val open: (Any?) -> Unit = { screen ->
            val router = IDialogRouter.getInstance()
            val callback = object : TpslCallback {
                override fun invoke(p1: Any?): Any? = ActionFunction(this@IsolatedMarginViewModel, 12).invoke(p1)
            }
            router.setResultListener(screen as IQFragment, "isolated_tpls", ActionCallback(callback, 7))
            router.show(screen, NavigatorEntry(TpslFragment::class.java.name, {
                TpslFragment().also {
                    it.state.openPrice = ask
                    it.state.multiplier = (currentInstrument?.leverage?.takeIf { l -> l > 0 } ?: 1).toLong()
                    it.state.investment = calculator.margin()
                }
            }), null)
        }
        commands.value = open
    }

    /** Takes the text typed in the form into [inputState]. */
    val formHandler: (String) -> Unit = { text -> inputState.value = text }

    /** Takes the form's switches. */
    val formListener = object : ToggleListener {
        override fun onPrimaryToggle(isOn: Boolean) {
            primaryToggle = isOn
        }

        override fun onSecondaryToggle(isOn: Boolean) {
            secondaryToggle = isOn
        }
    }

    /** The instrument of the tab open now, again on each change of it. */
    val instrumentSource = InstrumentSource()

    /** The restriction on real trading, again on each change of the user's restrictions. */
    val kycSource = KycSource()

    /** Whether deals on margin are bought with one click, as the user last set it. */
    val buyOneClickSource = BuyOneClickSource()

    /** The selected balance, whose currency the panel's amounts are in. */
    val currencySource = CurrencySource()

    /** A field of the panel: its text as typed and whether it takes input. */
    class InputField {
        private val text = mutableStateOf("")
        private val enabled = mutableStateOf(true)

        var value: String
            get() = text.value
            set(value) {
                text.value = value
            }

        /** Whether the field takes input now. */
        fun enabledState(): Boolean = enabled.value

        fun setEnabled(isEnabled: Boolean) {
            enabled.value = isEnabled
        }
    }

    /** The quote's bid, ask and spread and the expiration, as shown. */
    class QuoteModel(
        val bidText: ShownLiveData<String>,
        val askText: ShownLiveData<String>,
        val spreadText: ShownLiveData<CharSequence>,
        val expirationText: ShownLiveData<String>,
    )

    /**
     * A value that the panel's handlers set as a LiveData and that its composition reads as a Compose state ([shown]),
     * so that the panel is composed again with each new value (a LiveData's value read in a composition is not).
     */
    class ShownLiveData<T> : MutableLiveData<T>() {
        val shown = mutableStateOf<T?>(null)

        override fun setValue(value: T) {
            super.setValue(value)
            shown.value = value
        }
    }

    /** What the values layout runs when a field is clicked. */
    class ContentCallbacks(val onFieldClick: () -> Unit)

    /** What the form runs when it is closed, and when its TP/SL is clicked. */
    class FormCallbacks(val onClose: () -> Unit, val onTpslClick: () -> Unit)

    /** Told of each change of the form's switches. */
    interface ToggleListener {
        fun onPrimaryToggle(isOn: Boolean)
        fun onSecondaryToggle(isOn: Boolean)
    }

    class InstrumentSource {
        /**
         * Delivered on the main thread: the panel's first-commit handlers of each instrument and of its quotes
         * (`InstrumentUpdatesFunction`, `ConversionFunction`'s last kind) set the model's values directly.
         */
        fun observeInstrument(): Flowable<out Instrument> =
            InstrumentRepository(TabModelFacade.getInfoProvider(), InstrumentManager.managers).observeSelectedInstrument()
                .observeOn(com.quavenor.core.rx.RxSchedulers.main)
    }

    class KycSource {
        /** The restriction that blocks real trading; a restriction of null while there is none. */
        fun observeKyc(): Flowable<TradeRestrictionData> =
            KycRequests.observeRestrictionsChanged().map { changed ->
                TradeRestrictionData(changed.restrictions.firstOrNull { it.id == RestrictionId.BLOCK_REAL_TRADE_V2 })
            }
    }

    class BuyOneClickSource {
        fun observeBuyOneClickOption(): Flowable<Boolean> = ChartDisplayManager.oneClickBuyingMarginal
    }

    class CurrencySource {
        fun observeSelectedCurrency(): Flowable<BalanceData> = BalanceMediator.observeSelectedBalance()
    }

    companion object {
        /** [value], a profit in [currency], as the panel shows it (without the currency when it is not known). */
        @JvmStatic
        fun formatProfit(value: Double, currency: Currency?): String =
            com.quavenor.core.util.formatAmount(value, currency)
    }
}
