/*
 * Passes a country picked in the country selector into the phone collection view model's
 * selectedCountry stream. It also acts as a function adapter whose delegate refers to the view
 * model's onCountrySelected, and equality and hashing use only that delegate.
 */
package kyc.phone

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.country.CountrySelectionListener
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

/**
 * Implementation of [CountrySelectionListener] interface.
 */
class CountrySelectedListener(val viewModel: PhoneCollectionViewModel) : CountrySelectionListener, FunctionAdapter {

    override fun onCountrySelected(country: Country?) {
        // A null pick is dropped, so the stream only ever receives a real country.
        if (country != null) {
            viewModel.selectedCountry.onNext(country)
        }
    }

    override fun getFunctionDelegate(): Function<*>
        = AdaptedFunctionReference(
            1,
            viewModel,
            PhoneCollectionViewModel::class.java,
            "onCountrySelected",
            "onCountrySelected(Lcom/quavenor/core/microservices/configuration/response/Country;)Lkotlin/Unit;",
            8
        )

    override fun equals(other: Any?): Boolean =
        if (other is CountrySelectionListener && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
