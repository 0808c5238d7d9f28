package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.hor.CurrencyRepository
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Single

/** The preset quantities the quantity keyboard offers for a deal of [instrumentType]. */
class PresetUseCaseImpl(val instrumentType: InstrumentType) {

    /** What turns a preset quantity into an amount: the margin arithmetic of [instrumentType] (its lot size). */
    val quantityParams: MarginCalculations get() = MarginCalculations.get(instrumentType)

    /** Where the currencies of the presets (a forex pair's left currency) are looked up. */
    val currencyRepository = Currencies()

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
