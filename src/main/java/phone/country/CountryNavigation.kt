package phone.country

import com.quavenor.country.CountrySelectionFactory
import countrypicker.CountrySelectionListener
import navigation.NavigationActionsSource

/**
 * Each call is a navigation request for the phone country flow.
 */
interface CountryNavigation : NavigationActionsSource {
    fun showPhoneNumber(phone: String?)

    fun finishWithResult(phone: String, selectedRegion: Boolean)

    fun close()

    fun openCountrySelector(args: CountrySelectionFactory.Args, onCountrySelected: CountrySelectionListener)

    /** Opens the screen where the code sent to [phone] for the billing method [methodId] is typed; [sid] is the verification's id. */
    fun openVerificationPage(phone: String, methodId: Long, sid: String?)

    /** Ends the phone flow once the code was accepted. */
    fun openFinishPage()
}
