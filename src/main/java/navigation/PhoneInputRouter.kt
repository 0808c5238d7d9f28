package navigation

import androidx.lifecycle.LiveData
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import countrypicker.CountrySelectionListener
import countrypicker.CountrySelectorFragment
import phone.country.CountryNavigation

/**
 * The phone input screen's navigation: each request is posted to [queue] as an action that the
 * screen runs with its fragment, inside the phone flow's [PhoneNavigatorFragment].
 */
class PhoneInputRouter(
    private val queue: NavigationQueue,
    private val countrySelectionFactory: CountrySelectionFactory
) : CountryNavigation, PhoneInputNavigation {

    override fun getNavigationEvents(): LiveData<(IQFragment) -> Unit> = queue.actions

    /** Opens the country selector in the phone flow's navigator; the picked country goes to [onCountrySelected]. */
    override fun openCountrySelector(args: CountrySelectionFactory.Args, onCountrySelected: CountrySelectionListener) {
        queue.post { fragment: IQFragment ->
            val navigator = PhoneNavigatorFragment.navigatorFragment(fragment)
            val entry = countrySelectionFactory.createEntry(args)
            // The selector is made here so that the listener is set on the fragment that is shown.
            val selector = entry.createFragment(navigator.requireContext())
            (selector as CountrySelectorFragment).setListener(onCountrySelected)
            navigator.router().push(NavigatorEntry(entry.name, { selector }), true)
        }
    }

    /** The same selector; a country picked there goes to [onCountrySelected], no pick changes nothing. */
    override fun openCountryPicker(args: CountrySelectionFactory.Args, onCountrySelected: (Country) -> Unit) {
        openCountrySelector(args, object : CountrySelectionListener {
            override fun onCountrySelected(country: Country?) {
                if (country != null) onCountrySelected(country)
            }
        })
    }

    /** Shows [phone] in a toast; with no phone, the general "unknown" text. */
    override fun showPhoneNumber(phone: String?) {
        queue.post { fragment: IQFragment -> CoreServices.showToast(1, phone ?: fragment.getString(R.string.unknown)) }
    }

    override fun finishWithResult(phone: String, selectedRegion: Boolean) {
        queue.post { fragment: IQFragment -> PhoneNavigatorFragment.setResult(fragment, phone, selectedRegion) }
    }

    override fun close() {
        queue.post { fragment: IQFragment -> PhoneNavigatorFragment.close(fragment) }
    }

    override fun openVerificationPage(phone: String, methodId: Long, sid: String?) {
        queue.post { fragment: IQFragment -> PhoneNavigatorFragment.showConfirmFragment(fragment, phone) }
    }

    override fun openFinishPage() = close()
}
