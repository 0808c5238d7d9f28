package com.quavenor.instrument.pending

import androidx.compose.ui.graphics.F0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.ActionRouter
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.instrument.di.InstrumentPanelComponent
import com.quavenor.margin.calculations.MarginCalculations
import common.requireOwner
import common.toDoubleValue
import errors.ErrorHandler
import app.flow.StreamMapper
import app.functional.SwitchAction
import injection.PendingViewModelFactory
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.pow
import livedata.MutableState2
import app.chat.passcode.StateMapper
import pendingorder.AnalyticsTracker
import pendingorder.PendingRepository
import pendingorder.PriceFormatter
import pendingorder.StateSwitchMapper
import viewmodel.BaseViewModel

class PendingDialogViewModel(
    val asset: Asset,
    initialMktOnOpen: Boolean,
    val format: PriceFormatter,
    val repo: PendingRepository,
    val analytics: AnalyticsTracker,
    private val calcFactory: MarginCalculations.Factory
) : BaseViewModel() {

    companion object {
        /**
         * Allows PendingDialogViewModel[fragment, asset, flag]; the factory takes its dependencies
         * from the owner's instrument-panel component.
         */
        internal operator fun get(f: IQFragment, asset: Asset, initialMktOnOpen: Boolean): PendingDialogViewModel {
            return ViewModelProvider(
                f.viewModelStore,
                PendingViewModelFactory(
                    InstrumentPanelComponent.get(f.requireOwner()).instrumentPanel(),
                    asset,
                    initialMktOnOpen
                )
            ).get(PendingDialogViewModel::class.java)
        }
    }

    /**
     * True means no edit is pending. adjustAmount pushes false, cancel pushes true, and onCleared
     * reads it to choose reset or save.
     */
    val enabledProcessor = IQBehaviorProcessor.create(true)
    val amountText = MutableState2("")
    val enabledLiveData = asLiveData(enabledProcessor)
    /**
     * With initialMktOnOpen the title follows the enabled state; otherwise it stays one fixed
     * resource.
     */
    val titleResLiveData: LiveData<Int> =
        if (initialMktOnOpen) {
            val data = MediatorLiveData<Int>()
            val mapper = StateSwitchMapper(0, data, this)
            data.addSource(enabledLiveData) { mapper(it) }
            data
        } else MutableState2(2132085432)
    val titleLiveData = MediatorLiveData<Int>().also { data ->
        val mapper = TitleResourceMapper(data)
        data.addSource(enabledLiveData) { mapper(it) }
    }
    /** True while the repository holds no pending price; kept current from the price stream. */
    val priceMissing = MissingFlag()

    /** The pending price as shown, formatted for [asset]; posted only while a price is present. */
    val priceText = MutableState2("")

    val step: Double

    init {
        // margin instruments use the calculated step, others one minor unit
        step = if (asset.instrumentType.isMarginal)
            calcFactory.get(asset.instrumentType).priceStep(asset)
        else 10.0.pow(-asset.minorUnits)

        val priceStream = repo.observePrice()
        F0_2.a(priceStream, priceStream)
            .observeOn(RxSchedulers.ioScheduler)
            .subscribeBy(onSuccess = ActionRouter(this, 16)::invoke, onError = SwitchAction(11)::invoke)
            .disposeOnCleared()

        // Editing stays on for the view model's whole life and is switched off in onCleared.
        repo.setEditing(true)
        enabledProcessor
            .observeOn(RxSchedulers.ioScheduler)
            .switchMap { StreamMapper(this, 8)(it) as io.reactivex.Flowable<Any> }
            .map { StateMapper(this, 14)(it) as String }
            .subscribeOn(RxSchedulers.ioScheduler)
            .subscribeBy(onError = ErrorHandler(8), onNext = amountText::postValue)
            .disposeOnCleared()
    }

    fun adjustAmount(d: Double) {
        analytics.tracker.trackEvent(0.0, "lanterel_press-price-keyboard")
        // Example: text "1.25" with d = 0.01 gives 1.26 before formatting.
        val number = amountText.value.toDoubleValue() + d
        val amount = format.format(number, asset)
        // False records that the amount was changed, so onCleared saves it.
        enabledProcessor.tryOnNext(false)
        amountText.value = amount
    }

    /** Writes the pending price for the amount field: the price with the digits of [params]. */
    val amountCalculator: AmountCalculator get() = AmountCalculator(format)

    /** What [amountCalculator] writes the price for: the [asset]. */
    val params: Asset get() = asset

    /** Writes a price as the amount field shows it, through the dialog's [PriceFormatter]. */
    class AmountCalculator(private val format: PriceFormatter) {
        fun calculate(price: Double, asset: Asset): String = format.format(price, asset)
    }

    /** The amount shown now, read from [amountText]. */
    val currentValue: Double get() = amountText.value.toDoubleValue()

    /** Shows [value] as the amount, formatted for [asset]. */
    fun updateValue(value: Double) {
        amountText.value = format.format(value, asset)
    }

    /** A flag held as a live value; [update] sets it from any thread. */
    class MissingFlag : MutableState2<Boolean>(true) {
        fun update(missing: Boolean) = postValue(missing)
    }

    override fun onCleared() {
        // True means unchanged or cancelled, so the price is reset; otherwise the shown text is
        // saved. Editing is switched off either way.
        if (enabledProcessor.processor.value == true) {
            repo.reset()
        } else {
            repo.setPrice(amountText.value.toDoubleOrNull())
        }
        repo.setEditing(false)
        super.onCleared()
    }
}
