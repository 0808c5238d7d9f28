/*
 * Builds country selection actions bound to itself, so each action reads its factory from this
 * navigator when invoked.
 */
package kyc.phone

import com.quavenor.country.CountrySelectionFactory

class CountrySelectionNavigatorImpl(val countrySelectionFactory: CountrySelectionFactory) :
    CountrySelectionNavigator {

    override fun openCountrySelection(
        countryName: String,
        onCountrySelectionListener: CountrySelectedListener
    ): CountrySelectionAction = CountrySelectionAction(this, countryName, onCountrySelectionListener)
}
