package phone.country

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.country.CountrySelectionFactory
import countrypicker.CountrySelectionListener
import navigation.PhoneInputNavigation

/**
 * The phone input screen's navigation through the phone flow's [CountryNavigation]: the picker is
 * its country selector, and a pick of no country is not passed on.
 */
class CountryPickerNavigation(private val navigation: CountryNavigation) : PhoneInputNavigation {
    override fun openCountryPicker(args: CountrySelectionFactory.Args, onCountrySelected: (Country) -> Unit) {
        navigation.openCountrySelector(args, object : CountrySelectionListener {
            override fun onCountrySelected(country: Country?) {
                if (country != null) onCountrySelected(country)
            }
        })
    }
}
