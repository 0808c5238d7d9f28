package countrypicker

import com.quavenor.core.microservices.configuration.response.Country

/** Hears the country picked in the country selector; null when none was picked. */
interface CountrySelectionListener {
    fun onCountrySelected(country: Country?)
}
