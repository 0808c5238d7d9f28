/*
 * Reacts to a country picked in the picker. For a non-null country it logs an analytics event with
 * the country id and the country's request JSON for the current environment. The event is named
 * for registration or login by the view model. It then publishes the country, wrapped in Optional,
 * to the repository's countryBehavior. A null selection is ignored.
 */
package app.lambdas

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import countrypicker.CountrySelectionListener
import environment.Environment

@Suppress("ktlint")
class CountrySelectionHandler(val helper: IdentifierInputViewHelper) : CountrySelectionListener {
    override fun onCountrySelected(country: Country?) {
        if (country != null) {
            val viewModel = helper.viewModel

            // isRegistration is nullable; null skips the analytics event, but the country is still
            // published below.
            when (viewModel.isRegistration()) {
                true -> {
                    // country.id is forced non-null, so a country without an id throws before
                    // anything is published.
                    CoreServices.analytics().logEvent(
                        "registration_choose-code",
                        country.id!!.toDouble(),
                        country.run {
                            toRequestJson(Environment.Default.current())
                        }
                    )
                }
                false -> {
                    CoreServices.analytics().logEvent(
                        "login_choose-code",
                        country.id!!.toDouble(),
                        country.run {
                            toRequestJson(Environment.Default.current())
                        }
                    )
                }
                null -> Unit
            }

            val countryRepository = viewModel.countryRepository
            countryRepository.countryBehavior.onNext(Optional(country))
        }
    }
}
