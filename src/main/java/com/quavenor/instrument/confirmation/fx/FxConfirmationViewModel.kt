/*
 * Drives an FX option deal confirmation screen by turning the instrument, amount and balance
 * streams passed in Args into formatted texts and flags that it posts to LiveData for the view.
 * Set args first, then call bindStreams. It replaces any earlier subscriptions, builds
 * per-instrument streams of expiration and strike changes, and subscribes everything on the
 * background scheduler. Amounts typed through setAmount pass through a processor into the same
 * combined stream that external amounts feed, and the amount field is shared by that stream,
 * setAmount and the amount text. onCleared disposes whatever the last bindStreams subscribed.
 */
package com.quavenor.instrument.confirmation.fx

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.NumberFormats
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.StrikeOption
import app.callbacks4.InstrumentEvent
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Flowables
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.TimeUnit
import k9.DealLimits
import logging.tagOf
import app.dispatch.QuotesSource
import viewmodels.ViewModelLocator

/**
 * Nothing is observed until bindStreams runs. Every subscription logs its error with TAG and then
 * stops for good, so a failing stream leaves its LiveData holding the last posted value.
 */
class FxConfirmationViewModel : ViewModel() {

    companion object {
        val TAG: String = tagOf(FxConfirmationViewModel::class)

        fun get(activity: FragmentActivity): FxConfirmationViewModel {
            // Whatever the locator returns is cast to this class, so a different type there throws
            // ClassCastException.
            return ViewModelLocator.get(activity, "a", activity, FxConfirmationViewModel::class.java) as FxConfirmationViewModel
        }

        /**
         * Formats value with the currency's precision and, if withSymbol is set, its symbol. With
         * down set, digits beyond the precision are cut rather than rounded. The screen uses down
         * for the minimum invest and plain formatting for the maximum.
         */
        @JvmStatic
        fun formatAmount(value: Double, currency: Currency, withSymbol: Boolean, down: Boolean): String {
            val symbol = if (withSymbol) currency.symbol else null
            return if (down) {
                AmountFormatter.format(
                    BigDecimal.valueOf(value),
                    precision = currency.precision,
                    currency = symbol,
                    limitPrecision = true,
                    roundDown = RoundingMode.DOWN
                )
            } else {
                AmountFormatter.format(
                    BigDecimal.valueOf(value),
                    precision = currency.precision,
                    currency = symbol
                )
            }
        }

        /**
         * The instrument of every event that passes predicate must be a StrikeOption, or the cast
         * fails the stream.
         */
        @JvmStatic
        fun instrumentStream(
            id: UUID,
            asset: InstrumentAsset,
            predicate: (InstrumentEvent) -> Boolean
        ): Flowable<StrikeOption> {
            return InstrumentManager.observeEvents(id, asset.instrumentType)
                .filter { predicate(it) }
                .map { it.instrument as StrikeOption }
        }

        /**
         * Each quote map is reduced to its entry for key by RxExt.NotNullFlatMapper, and repeats
         * equal to the previous quote are dropped. throttleLatest then lets at most one quote
         * through per 500 ms, keeping the newest.
         */
        @JvmStatic
        fun throttledQuotes(
            key: String,
            strike: Strike,
            option: StrikeOption
        ): Flowable<OptionQuote> {
            return QuotesSource.observeOptionQuotes(option.assetId, option.type, strike.value)
                .flatMap(RxExt.NotNullFlatMapper { quotes: Map<String, OptionQuote> -> quotes[key] })
                .distinctUntilChanged()
                .throttleLatest(500, TimeUnit.MILLISECONDS)
        }
    }

    val stateHolder = DealLimits()

    /** The confirmations of the deals asked for on this screen, as they come. */
    val confirmations: io.reactivex.processors.PublishProcessor<com.quavenor.instruments.InstrumentUpdate> =
        io.reactivex.processors.PublishProcessor.create()

    /**
     * The confirmations of the deal request [requestId], each handed by [callbacks] to [callback]
     * before it goes on.
     */
    fun observeConfirmation(
        requestId: Long,
        callback: Any?,
        callbacks: fx.FxCallbacks
    ): Flowable<com.quavenor.instruments.InstrumentUpdate> =
        confirmations.filter { it.requestId == requestId }.doOnNext { callbacks(callback, it) }

    /**
     * Receives the asset of each instrument that args.instrumentStream emits.
     */
    val assetData = MutableLiveData<Asset>()
    val asset: LiveData<Asset> = assetData

    /** The link (a url) that the callbacks post for the screen to show. */
    val textData = MutableLiveData<String>()

    val amountText = MutableLiveData<String>()
    val amountTextLive: LiveData<String> = amountText

    /**
     * Holds the latest result of the combined balance, amount and expiration stream.
     */
    val infoData = MutableLiveData<InvestAndTimeData>()
    val infoLive: LiveData<InvestAndTimeData> = infoData

    /**
     * Set with setValue inside bindStreams, so bindStreams has to run on the main thread. The same
     * holds for coefficientText through setCoefficient.
     */
    private val isAvailableData = MutableLiveData<Boolean>()
    val isAvailableLive: LiveData<Boolean> = isAvailableData

    val expireText = MutableLiveData<String>()
    val expireTextLive: LiveData<String> = expireText

    val minInvestText = MutableLiveData<String>()
    val minInvestTextLive: LiveData<String> = minInvestText

    val maxInvestText = MutableLiveData<String>()
    val maxInvestTextLive: LiveData<String> = maxInvestText

    /**
     * Holds the strike's quote price for the screen, ask or bid, formatted by the bid/ask stream.
     * It is empty while no quote is available.
     */
    private val balanceText = MutableLiveData<String>()
    val balanceTextLive: LiveData<String> = balanceText

    private val coefficientText = MutableLiveData<String>()
    val coefficientTextLive: LiveData<String> = coefficientText

    data class InvestAndTimeData(
        val investment: String,
        val currencyInvestment: String,
        val mask: String,
        val expireTime: String,
        val isInvestLessThanMinInvest: Boolean,
        val isInvestExceedsMaxInvest: Boolean,
        val isInvestExceedsBalance: Boolean,
        val minInvest: String,
        val maxInvest: String,
        val investPrecision: Int
    )

    /**
     * Must be assigned before bindStreams or QuoteFormatter.apply, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: Args
    /**
     * A var, because a disposed CompositeDisposable also disposes anything added to it later, so
     * each bind needs a fresh one.
     */
    private var disposables = CompositeDisposable()

    /**
     * Caches the last PriceFormatter so that repeated assets with the same minorUnits share one
     * pattern.
     */
    private var formatter: PriceFormatter? = null

    /**
     * Starts at the same 2.0 default that bindStreams uses when reading the stored value.
     */
    private var coefficient: Double = 2.0

    /**
     * Read when the amount text is formatted. It is updated by external amounts in the combined
     * stream and by setAmount.
     */
    private var amount: Double = TradingPrefs.amount

    /**
     * Created in bindStreams, so setAmount must not be called before the first bind.
     */
    private lateinit var processor: IQBehaviorProcessor<Double>
    private lateinit var amountEditedFlowable: Flowable<Double>

    private lateinit var expirationsStream: Flowable<StrikeOption>

    private lateinit var strikeStream: Flowable<StrikeOption>

    /**
     * Also raises the amount to a strike's minimum. For each instrument or strike change, the
     * first external amount is checked, and if it is below minInvest then setAmount(minInvest)
     * runs. For example, an amount of 1 with minInvest 10 becomes 10.
     */
    fun bindStreams() {
        // Ends the previous bind's subscriptions, which would otherwise keep posting alongside the
        // new ones.
        disposables.dispose()
        disposables = CompositeDisposable()

        // A new processor per bind, so after a rebind setAmount only reaches the streams built
        // here.
        processor = IQBehaviorProcessor.create()
        // Edits are moved onto the background scheduler before they join the combined stream.
        amountEditedFlowable = processor.observeOn(RxSchedulers.bg)

        expirationsStream = args.instrumentStream.switchMap { strikeOption ->
            instrumentStream(strikeOption.id, strikeOption.asset as InstrumentAsset) { event ->
                event.isExpirationChanged
            }
        }

        strikeStream = args.instrumentStream.switchMap { strikeOption ->
            instrumentStream(strikeOption.id, strikeOption.asset as InstrumentAsset) { event ->
                event.isStrikeChanged
            }
        }

        // Sync coefficient from preferences
        setCoefficient(TradingPrefs.storage.getDouble("coefficient_value", 2.0))

        // Observe instrument changes
        disposables.add(
            args.instrumentStream
                .subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { strikeOption -> assetData.postValue(strikeOption.asset) },
                    { Log.e(TAG, it.message, it) }
                )
        )

        // Observe balance, current investment or expiration changes
        disposables.add(
            Flowable.combineLatest(
                args.selectedBalanceStream,
                Flowable.merge(
                    args.amountStream.map { it to false },
                    amountEditedFlowable.map { it to true }
                ),
                Flowable.merge(
                    args.instrumentStream,
                    expirationsStream
                ),
                Function3 { balanceInfo: BalanceData, (newAmount, amountEdited): Pair<Double, Boolean>, strikeOption: StrikeOption ->
                    if (!amountEdited) {
                        // Only external amounts are copied into the field here, since setAmount
                        // already stored edited ones. For example, amountStream emitting 50 sets
                        // amount to 50, while setAmount(70) stores 70 itself and arrives here as
                        // (70, true).
                        amount = newAmount
                    }
                    // combineLatest emits nothing until the balance, an amount and an instrument
                    // have each arrived once. After that, any of them changing rebuilds the data.
                    val currency = balanceInfo.currency
                    // The flags compare the raw double. For example, 5 against minInvest 10 sets
                    // isInvestLessThanMinInvest, and 5 against a balance of 3 also sets
                    // isInvestExceedsBalance.
                    InvestAndTimeData(
                        investment = formatAmount(newAmount, currency, false, false),
                        currencyInvestment = currency.symbol,
                        mask = currency.mask,
                        expireTime = strikeOption.expireTime,
                        isInvestLessThanMinInvest = newAmount < strikeOption.minInvest,
                        isInvestExceedsMaxInvest = newAmount > strikeOption.maxInvest,
                        isInvestExceedsBalance = newAmount > balanceInfo.amount,
                        minInvest = formatAmount(strikeOption.minInvest, currency, true, true),
                        maxInvest = formatAmount(strikeOption.maxInvest, currency, true, false),
                        investPrecision = currency.precision
                    )
                }
            ).subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { infoData.postValue(it) },
                    { Log.e(TAG, it.message, it) }
                )
        )

        // Keep the amount text in the precision of the current asset
        disposables.add(
            Flowable.merge(
                args.instrumentStream,
                strikeStream
            ).map { strikeOption -> formatterFor(strikeOption.asset) }
                .subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { amountText.postValue(it.format(amount)) },
                    { Log.e(TAG, it.message, it) }
                )
        )

        // Observe 1-Click buying mode
        isAvailableData.value = TradingPrefs.isOneClickBuying

        // Observe expiration time
        disposables.add(
            Flowable.merge(
                args.instrumentStream,
                expirationsStream
            ).switchMap { strikeOption -> strikeOption.observeExpireTime() }
                .subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { expireText.postValue(it) },
                    { Log.e(TAG, it.message, it) }
                )
        )

        // Observe instrument updates for min and max invest
        disposables.add(
            args.instrumentStream
                .switchMap { strikeOption ->
                    args.selectedBalanceStream.map { balanceInfo ->
                        formatAmount(strikeOption.minInvest, balanceInfo.currency, true, true) to
                            formatAmount(strikeOption.maxInvest, balanceInfo.currency, true, false)
                    }
                }
                .subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { (minInvest, maxInvest) ->
                        minInvestText.postValue(minInvest)
                        // Because of switchMap on the instrument, a balance change re-formats the
                        // same limits in the new currency, and a new instrument drops the old
                        // one's mapping.
                        maxInvestText.postValue(maxInvest)
                    },
                    { Log.e(TAG, it.message, it) }
                )
        )

        // Observe bid/ask updates
        disposables.add(
            Flowable.merge(
                args.instrumentStream,
                strikeStream
            ).switchMap { strikeOption ->
                Flowables.combineLatest(
                    args.selectedBalanceStream,
                    throttledQuotes(strikeOption.strike!!.symbol, strikeOption.strike!!, strikeOption)
                ) { balanceInfo, optionQuote ->
                    optionQuote.takeIf { OptionQuote.isQuoteAvailable(it) }?.let { quote ->
                        val value = if (args.isCall) quote.ask else quote.bid
                        // Uses the ask for a call and the bid for a put, with the asset's
                        // minorUnits as precision and the balance currency's symbol. The strike is
                        // read with !!, so a strike option without a strike fails this stream.
                        AmountFormatter.format(
                            BigDecimal.valueOf(value),
                            precision = strikeOption.asset.minorUnits,
                            currency = balanceInfo.currency.symbol
                        )
                    } ?: ""
                }
            }.subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { balanceText.postValue(it) },
                    { Log.e(TAG, it.message, it) }
                )
        )

        // Raise the amount to the minimum invest of the strike
        disposables.add(
            Flowable.merge(
                args.instrumentStream,
                strikeStream
            ).switchMap { strikeOption ->
                args.amountStream.take(1)
                    .filter { it < strikeOption.minInvest }
                    .map { strikeOption.minInvest }
            }.subscribeOn(RxSchedulers.bg)
                .subscribe(
                    { setAmount(it) },
                    { Log.e(TAG, it.message, it) }
                )
        )
    }

    /**
     * The stored preference changes only when the value differs. The text is set on every call,
     * so a stored value equal to the 2.0 default is still shown after bindStreams.
     */
    fun setCoefficient(coefficientValueNew: Double) {
        if (coefficient != coefficientValueNew) {
            coefficient = coefficientValueNew
            // Stored under the same key that bindStreams reads back.
            TradingPrefs.storage.putDouble("coefficient_value", coefficient)
        }
        coefficientText.value = NumberFormats.decimalFormat(2).format(coefficient)
    }

    override fun onCleared() {
        // Disposes only the set from the latest bindStreams, since earlier sets were already
        // disposed there.
        disposables.dispose()
        super.onCleared()
    }

    fun setAmount(amountNew: Double) {
        // An equal value emits nothing, so repeating the current amount does not rebuild the
        // investment data.
        if (amount != amountNew) {
            amount = amountNew
            processor.onNext(amountNew)
        }
    }

    fun formatterFor(asset: Asset): PriceFormatter {
        formatter.let {
            // Reused only when the digits match. For example, assets with 5, then 5 keep one
            // formatter, and a later 3 replaces it.
            if (it != null && it.minorUnits == asset.minorUnits) return it

            return PriceFormatter(asset.minorUnits).also { formatter = it }
        }
    }

    /**
     * Writes the quote of [option]'s strike on [viewModel]'s side (the ask for a call, the bid for a
     * put) with the asset's digits and the balance currency's symbol; empty while the quote is not
     * available.
     */
    class QuoteFormatter(val viewModel: FxConfirmationViewModel, val option: StrikeOption) :
        io.reactivex.functions.BiFunction<BalanceData, OptionQuote, String> {
        /**
         * Reads viewModel.args on every call, so the quote side follows the current Args.
         */
        override fun apply(balanceInfo: BalanceData, optionQuote: OptionQuote): String =
            optionQuote.takeIf { OptionQuote.isQuoteAvailable(it) }?.let { quote ->
                val value = if (viewModel.args.isCall) quote.ask else quote.bid
                AmountFormatter.format(
                    BigDecimal.valueOf(value),
                    precision = option.asset.minorUnits,
                    currency = balanceInfo.currency.symbol
                )
            } ?: ""
    }

    class PriceFormatter(val minorUnits: Int) {
        /**
         * Built once per formatter. For example, minorUnits 2 gives "%.2f", which turns 1.5 into
         * "1.50" with the separator of the default locale.
         */
        val pattern = "%.${minorUnits}f"

        fun format(value: Double): String {
            return pattern.format(value)
        }
    }

    /**
     * The amount and balance streams default to BuyHelper's, and instrumentStream is the only
     * source of instruments for every subscription.
     */
    data class Args(
        val isCall: Boolean,
        val instrumentStream: Flowable<StrikeOption>,
        val amountStream: Flowable<Double> = BuyHelper.amountFlowable,
        val selectedBalanceStream: Flowable<BalanceData> = BuyHelper.selectedBalanceFlowable
    )
}
