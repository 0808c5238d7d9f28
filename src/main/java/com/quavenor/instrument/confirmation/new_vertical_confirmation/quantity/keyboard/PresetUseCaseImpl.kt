package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard

import androidx.lifecycle.LiveData
import app.dispatch.SwitchFunction
import app.keyboard.ActionFunction2
import app.keyboard.CaseDispatchFunction
import app.keyboard.CaseMapFunction
import app.keyboard.PresetQuantitySource
import app.livedata.MutableLiveData2
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.Optional
import com.quavenor.hor.CurrencyRepository
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Single

/** The preset quantities the quantity keyboard offers for a deal on [asset] (the asset's presets). */
class PresetUseCaseImpl(val asset: MarginAsset) : PresetQuantitySource {

    val instrumentType: InstrumentType get() = asset.instrumentType

    /** What turns a preset quantity into an amount: the margin arithmetic of [instrumentType] (its lot size). */
    val quantityParams: MarginCalculations get() = MarginCalculations.get(instrumentType)

    /** Where the currencies of the presets (a forex pair's left currency) are looked up. */
    val currencyRepository = Currencies()

    private val amount = MutableLiveData2<Double>()

    /** The presets as amounts in the asset's left currency (a forex pair's), to its quantity step. */
    @Suppress("UNCHECKED_CAST")
    private val names: LiveData<List<String>> = toLiveData(
        (SwitchFunction(this, 2).invoke(asset) as Single<Optional<Currency>>)
            .map { ActionFunction2(this, 0).invoke(Triple(CaseDispatchFunction(0).invoke(asset), it.value?.name, asset.qtyStep)) as List<String> }
            .doOnError { CaseMapFunction(0).invoke(it) }
            .onErrorReturnItem(emptyList())
            .toFlowable()
    )

    override fun presetNames(): LiveData<List<String>> = names

    override fun presetAmount(): MutableLiveData2<Double> = amount

    override fun selectPreset(index: Int) {
        amount.value = asset.presets[index]
    }

    /** Looks the currencies the server has sent up by name. */
    class Currencies {
        /** The currency named [name]; fails when the server has sent none of that name. */
        fun getCurrency(name: String): Single<Currency> = Single.fromCallable {
            CurrencyRepository.getCurrency(name) ?: throw NoSuchElementException("No currency $name")
        }
    }

    companion object {
        const val TAG = "PresetUseCaseImpl"
    }
}
