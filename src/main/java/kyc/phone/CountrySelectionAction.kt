/*
 * When invoked with a fragment, asks the navigator's factory for a country selection entry for the
 * stored code with search hidden. It sets the listener on the selector fragment that the entry
 * creates, then opens the entry on the KYC other navigator with back stack.
 */
package kyc.phone

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.country.CountrySelector
import com.quavenor.kyc.navigator.KycNavigatorFragment
import app.lambda.FragmentUtils

/**
 * Invoke action bound to KycNavigatorFragment.other navigator.
 */
class CountrySelectionAction(
    val navigator: CountrySelectionNavigatorImpl,
    val countryCode: String,
    val listener: CountrySelectedListener
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        navigator.countrySelectionFactory
            .create(countryCode, true, showSearch = false).also { entry ->
                (entry.createFragment(FragmentUtils.getContext(fragment)) as CountrySelector)
                    .setListener(listener)
                KycNavigatorFragment.getOtherNavigator(fragment)
                    .open(entry, true)
            }
    }
}
