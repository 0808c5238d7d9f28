package phoneinput

import com.quavenor.core.microservices.configuration.response.Country

/**
 * State of the phone input screen: the country the user selected, and whether the screen shows a
 * separate country field ([countryFieldVisible]).
 */
class PhoneInputRepository(private val countryFieldVisible: Boolean = true) {

    /** The last country given to [selectCountry], or null before any. */
    var selectedCountry: Country? = null
        private set

    fun selectCountry(country: Country) {
        selectedCountry = country
    }

    fun isCountryFieldVisible(): Boolean = countryFieldVisible
}
