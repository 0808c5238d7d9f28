/*
 * Reacts to a country picked in the picker and ignores a null choice. For a real country it tracks
 * a click in analytics and then pushes the country into the marketing phone repository's
 * selectedCountry stream.
 */
package app.actions

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.welcome.marketingphone.MarketingPhoneHolder
import localization.Localization
import picker.CountrySelectionListener

class CountrySelectListener(val owner: MarketingPhoneHolder) : CountrySelectionListener {
    override fun onCountrySelected(country: Country?) {
        if (country != null) {
            val marketingViewModel = this.owner.viewModel

            CoreServices.analytics().trackClick(
                "marketing_phone_choose-code",
                country.id.toDouble(),
                JsonObject().also { z ->
                    z.addProperty("country_id", country.id)
                    z.addProperty("locale", Localization.Current.languageTag())
                }
            )
            // Emitted after tracking and wrapped in Optional, so subscribers of selectedCountry
            // receive the newly chosen country.
            marketingViewModel.repository.selectedCountry.onNext(Optional(country))
        }
    }
}
