package navigation

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.country.CountrySelectionFactory

/** Navigation requests of the phone input screen. */
interface PhoneInputNavigation {
    /** Opens the country picker for [args]; [onCountrySelected] gets the country the user picks. */
    fun openCountryPicker(args: CountrySelectionFactory.Args, onCountrySelected: (Country) -> Unit)
}
