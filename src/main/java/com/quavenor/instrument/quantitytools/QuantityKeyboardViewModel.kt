/*
 * The view model backs a quantity keyboard for one margin asset. Button labels and presses go to
 * KeyboardButtonsUseCase. The typed text, its level and the lot-size data come from
 * QuantityPanelValueUseCaseImpl. The factory builds one QuantityStreams and hands it to both use
 * cases and to the view model, so all of them share the same quantity manager, limits and streams.
 * Creating the view model marks the manager active and clearing it marks it inactive. The lot-size
 * label is built on the io scheduler from the left currency and the lot size.
 */
package com.quavenor.instrument.quantitytools

import Lg.MarginCfdStyle
import Lg.MarginForexStyle
import Lg.DefaultMarginStyle
import Lg.MarginFormatStyle

import F6.appContext
import F6.toDoubleValue
import M6.currencyOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.livedata.RxLiveData
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.quantitytools.panel.QuantityPanelValueUseCaseImpl

import com.quavenor.core.data.model.InstrumentType

import java.util.UUID

import ze.KeyboardButtonsUseCase
import ze.KeyboardInputActions
import ze.QuantityLabelsSource
import ze.KeyboardStateSource

import com.quavenor.core.ui.widget.edittext.TextInputState

import R8.BaseViewModel
import v3.AppComponent
import app.account.GeneralRepository

@StabilityInferred(parameters = 0)
class QuantityKeyboardViewModel(
    asset: MarginAsset,
    generalRepo: GeneralRepository,
    private val valueUseCase: QuantityPanelValueUseCaseImpl,
    private val buttonsUseCase: KeyboardButtonsUseCase,
    private val repo: QuantityStreams,
    private val resources: MarginFormatStyle
) : BaseViewModel(), KeyboardInputActions, QuantityLabelsSource, KeyboardStateSource {

    companion object {
        internal fun get(fragment: IQFragment, asset: MarginAsset, instrumentId: UUID): QuantityKeyboardViewModel {
            // ViewModelProvider on the fragment's store returns the existing instance for this
            // class if there is one, so the factory runs only when none is stored yet.
            return ViewModelProvider(fragment.viewModelStore, Factory(fragment, asset, instrumentId))
                .get(QuantityKeyboardViewModel::class.java)
        }

        private class Factory(
            private val fragment: IQFragment,
            private val asset: MarginAsset,
            private val instrumentId: UUID
        ) : ViewModelProvider.Factory {

            /**
             * One QuantityStreams instance goes into the value use case, the buttons use case and
             * the view model, so that all three work on the same state; the cast to T relies on
             * this factory only being used from get.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val appComponent = AppComponent.get(fragment.appContext())
                val leverageStreamFactory = appComponent.core().marginLeverageStreamFactory()
                val quantityStreams = QuantityStreams(
                    asset,
                    instrumentId,
                    leverageStreamFactory
                )
                val valueUseCase = QuantityPanelValueUseCaseImpl(quantityStreams)
                return QuantityKeyboardViewModel(
                    asset,
                    appComponent.core().generalRepository(),
                    valueUseCase,
                    KeyboardButtonsUseCase(quantityStreams, valueUseCase),
                    quantityStreams,
                    when (asset.instrumentType) {
                        // Forex has its own format style, CFD and crypto share one, and every
                        // other instrument type falls back to the default style.
                        InstrumentType.MARGIN_FOREX_INSTRUMENT -> MarginForexStyle
                        InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> MarginCfdStyle
                        else -> DefaultMarginStyle
                    }
                ) as T
            }
        }
    }

    override fun getIncrementLabel() = buttonsUseCase.getIncrementLabel()

    override fun onDelete() = buttonsUseCase.onDelete()

    override fun getDecimalLabel() = buttonsUseCase.getDecimalLabel()

    override fun getDoneLabel() = buttonsUseCase.getDoneLabel()

    override fun onConfirm() = buttonsUseCase.onConfirm()

    override fun getLotSizeValue() = valueUseCase.getLotSizeValue()

    override fun getResetLabel() = buttonsUseCase.getResetLabel()

    override fun onReset() = buttonsUseCase.onReset()

    /**
     * The raw text is kept for display, the level is recomputed against the asset's limits, and
     * the parsed number is pushed to the quantity manager tagged with the asset's instrument type;
     * that push is what the quantity streams pick up.
     */
    fun setQuantityValue(newValue: String) {
        val typedValue = newValue.toDoubleValue()
        valueUseCase.textValue.value = newValue
        valueUseCase.valueLevel.value =
            valueUseCase.levelCalculator.calculateLevel(typedValue, valueUseCase.repo.limits)
        valueUseCase.repo.quantityManager.setQuantity(typedValue, valueUseCase.repo.asset)
    }

    override fun onClose() = buttonsUseCase.onClose()

    override fun getQuantityValue(): LiveData<String> = valueUseCase.textValue

    /**
     * Pairs with the init block: the active state goes back to false before the view model is torn
     * down.
     */
    override fun onCleared() {
        repo.quantityManager.getActiveState().onNext(false)
        super.onCleared()
    }

    override fun getQuantityState() = valueUseCase.getQuantityState()

    override fun getLotSizeDisplay() = valueUseCase.getLotSizeDisplay()

    val lotSizeInput = TextInputState(asset.currencyOf())

    val lotSizeText: RxLiveData<CharSequence> = RxLiveData(
        generalRepo.getCurrencySingle(asset.currencyLeft)
            .map<CharSequence> {
                // With a currency and a lot size of 1000, this gives the format style's label,
                // then " = ", then 1000 formatted in that currency; a lot size of 1 or less, or no
                // currency, leaves null, which orEmpty turns into "".
                it.value?.let { currency ->
                    // Only lots bigger than one unit get a "label = amount" hint
                    val leftPart = repo.marginCalculations.lotSize().takeIf { s ->
                        s > 1
                    }?.let { scale ->
                        AmountFormatter.format(scale, currency, true, false, 4)
                    }
                    leftPart?.let {
                        "${resources.getLabel()} = $it"
                    }
                }.orEmpty()
            }
            .subscribeOn(RxSchedulers.ioScheduler),
        true
    )

    /**
     * Each value from lotSizeText is copied into the mediator, so observing the label is what
     * subscribes to lotSizeText.
     */
    val lotSizeLabel: MediatorLiveData<CharSequence> = MediatorLiveData<CharSequence>().apply {
        addSource(lotSizeText) {
            value = it
        }
    }

    /**
     * The active state is a BehaviorProcessor, so subscribers that come later still see true while
     * this view model lives.
     */
    init {
        repo.quantityManager.getActiveState().onNext(true)
    }
}
