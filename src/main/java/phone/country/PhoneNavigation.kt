/*
 * Implements CountryNavigation by turning each request into a fragment action posted to a
 * NavigationQueue, whose actions LiveData is exposed as the navigation events. Nothing navigates
 * until a fragment runs a posted action. Country selection and result setting use dedicated action
 * classes, while the other requests use inline lambdas or library handlers.
 */
package phone.country

import androidx.lifecycle.LiveData
import app.callbacks5.ObservedActionHandler
import app.functions.MappingFunction
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.country.CountrySelectionFactory
import countrypicker.CountrySelectionListener
import navigation.NavigationQueue

internal class PhoneNavigation(
    private val navigation: NavigationQueue,
    val countrySelectionFactory: CountrySelectionFactory
) : CountryNavigation {

    override fun getNavigationEvents(): LiveData<Function1<IQFragment, Unit>> {
        return navigation.actions
    }

    override fun openCountrySelector(args: CountrySelectionFactory.Args, onCountrySelected: CountrySelectionListener) {
        navigation.post(OpenCountrySelectorAction(this, args, onCountrySelected))
    }

    override fun finishWithResult(phone: String, selectedRegion: Boolean) {
        // SetResultAction sets the result and then closes the navigator.
        navigation.post(SetResultAction(phone, selectedRegion))
    }

    override fun showPhoneNumber(phone: String?) {
        navigation.post(ObservedActionHandler(phone, 8))
    }

    override fun close() {
        navigation.post(MappingFunction(9))
    }

    override fun openVerificationPage(phone: String, methodId: Long, sid: String?) {
        // The confirm screen reads the billing method from its mode, so only the phone is passed on;
        // a code sent again from the confirm screen itself keeps that screen.
        navigation.post { fragment: IQFragment ->
            if (fragment !is PhoneConfirmFragment) PhoneNavigatorFragment.showConfirmFragment(fragment, phone)
        }
    }

    override fun openFinishPage() {
        // Unlike finishWithResult, this closes the navigator without setting a result.
        navigation.post { fragment: IQFragment -> PhoneNavigatorFragment.close(fragment) }
    }
}
