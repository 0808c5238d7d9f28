/*
 * Declares how the KYC phone flow gets an action that opens country selection.
 */
package kyc.phone

import base.Marker

interface CountrySelectionNavigator : Marker {

    fun openCountrySelection(
        countryName: String,
        onCountrySelectionListener: CountrySelectedListener
    ): CountrySelectionAction
}
