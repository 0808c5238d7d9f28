/*
 * Holds the display state of a cross-margin quantity screen in Compose state holders and exposes
 * each value through a getter of CrossMarginQuantityModel. The init block subscribes twice to
 * repo.instruments. The first subscription builds, for each distinct instrument, a merged stream
 * of quantity, balance, margin and leverage updates whose consumers run on the UI scheduler. Both
 * subscriptions are tied to disposableUseCase through autoDispose, and the host role itself is
 * delegated to that object.
 */
package com.quavenor.instrument.marginal.cross.quantity

import actions.RetryAction
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.instruments.MarginInstrument
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import comparators.InstrumentEquality
import consumers.BalanceTextConsumer
import crossmargin.ApplyStyleTask
import crossmargin.CrossMarginQuantityModel
import crossmargin.InstrumentComparer
import crossmargin.QuantityConsumer
import disposables.DisposableUseCase
import errors.ErrorHandler
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import leverage.LeverageStreamFactory
import leveragetext.LeverageTextConsumer
import marginflows.MarginCalculationMapper
import marginflows.observeLeverage
import app.marginal.trade.MarginCalculator
import marginstyle.DefaultMarginStyle
import marginstyle.MarginCfdStyle
import marginstyle.MarginForexStyle
import marginstyle.MarginFormatStyle
import quantity.QuantityManager
import quantitynav.QuantityNavigation
import rxerrors.ErrorConsumer
import singles.InstrumentSingleMapper
import textconsumers.MarginTextConsumer

/**
 * The constructor properties are initialized first. The other properties and the init block then
 * run in the order they are written, so retryAction at the bottom is assigned only after both
 * subscriptions have started.
 */
class CrossMarginQuantityModelImpl(@JvmField val repo: MarginCalculator, @JvmField val quantityManager: QuantityManager,
        @JvmField val formatFactory: MarginFormat.Factory, @JvmField val navigation: QuantityNavigation,
        @JvmField val disposableUseCase: DisposableUseCase, @JvmField val leverageStreamFactory: LeverageStreamFactory) : CrossMarginQuantityModel, DisposableStateHost by disposableUseCase {

    /** Where the instruments and their quantities come from: [repo]. */
    val repository: MarginCalculator
        get() = repo

    /**
     * The text states start as empty strings, and the title starts as LazyString.EMPTY. They stay
     * that way until something writes to them.
     */
    @JvmField
    val quantityText = mutableStateOf("")
    @JvmField
    val titleText = mutableStateOf(LazyString.EMPTY)
    @JvmField
    val hintText = mutableStateOf("")
    @JvmField
    val maxText = mutableStateOf("")
    @JvmField
    val errorText = mutableStateOf("")
    // Color resource id
    @JvmField
    val textColorRes = mutableIntStateOf(2131101614)

    /**
     * This reads false until observeMarginEnabled delivers its first value, because toState is
     * given false as the initial value.
     */
    @JvmField
    val marginEnabled = quantityManager.observeMarginEnabled().toState(false)

    init {
        // The comparer drops repeated instruments, so observe is not rebuilt for the same one.
        // switchMap cancels the previous instrument's streams when a new instrument arrives. On
        // error, retryWhen resubscribes the whole chain from repo.instruments after the Backoff
        // delay.
        repo.instruments
            .distinctUntilChanged(InstrumentComparer())
            .switchMap(::observe)
            .retryWhen(Backoff())
            .subscribeBy(onError = ErrorConsumer(9))
            .autoDispose()

        // This is a separate pipeline with its own comparer. switchMapSingle drops the pending
        // Single of an earlier instrument when a newer one arrives.
        repo.instruments
            .distinctUntilChanged(InstrumentEquality(1))
            .switchMapSingle(InstrumentSingleMapper(this, 13))
            .subscribeBy(onError = ErrorHandler(11))
            .autoDispose()
    }

    @JvmField
    val retryAction = RetryAction(this, 3)

    private fun observe(it: MarginInstrument): Flowable<Any> {
        val instrumentId = it.asset
        val instrument = formatFactory.get(it.type)
        val limits = MarginCalculations.getLimits(instrumentId)
        val calculations = MarginCalculations.get(it.type)

        // Value style depends on the instrument type
        val style: MarginFormatStyle = when (it.type) {
            InstrumentType.MARGIN_FOREX_INSTRUMENT -> MarginForexStyle
            InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> MarginCfdStyle
            else -> DefaultMarginStyle
        }

        val ui = RxSchedulers.ui
        // The style is applied on the UI scheduler once per instrument, before any of the streams
        // below are subscribed.
        ui.scheduleDirect(ApplyStyleTask(this, style))

        val quantity = repo.observeQuantity(instrumentId)
        val balance = repo.observeBalance(instrumentId)
        val leverage = leverageStreamFactory.observeLeverage(it)
        // combineLatest emits only after both quantity and leverage have produced a value. Every
        // later change to either one recalculates the margin, and switchMap drops a calculation
        // that is still running when the next pair arrives.
        val margin = Flowables.combineLatest(quantity, leverage)
                .switchMap(MarginCalculationMapper(1, calculations, instrumentId))

        // Merging subscribes to all four streams at once. Quantity and leverage are each
        // subscribed twice: once here and once inside margin. Every consumer runs after
        // observeOn(ui). An error from any one stream ends the merge and reaches the retryWhen in
        // init.
        return Flowable.merge<Any>(
                quantity.observeOn(ui).doOnNext(QuantityConsumer(this, instrument, instrumentId, limits)),
                balance.observeOn(ui).doOnNext(BalanceTextConsumer(4, this, instrument)),
                margin.observeOn(ui).doOnNext(MarginTextConsumer(3, this, instrument)),
                leverage.observeOn(ui).doOnNext(LeverageTextConsumer(4, this, instrument))
        )
    }

    /**
     * Each getter returns the current value of a snapshot state. A composable that calls these
     * getters is recomposed when that value changes.
     */
    override fun getTextColor(): Int = textColorRes.intValue

    override fun getTitle(): LazyString = titleText.value

    override fun getQuantity(): String = quantityText.value

    override fun getError(): String = errorText.value

    override fun getHint(): String = hintText.value

    override fun getMax(): String = maxText.value

    override fun getOnRetryClick(): () -> Unit = retryAction

    override fun isMarginEnabled(): Boolean = marginEnabled.value
}
