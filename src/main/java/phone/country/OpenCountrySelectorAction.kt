/*
 * A navigation action that, when run against a fragment, finds that fragment's phone navigator and
 * builds a country selector entry from the args. It attaches the selection listener to the
 * fragment the entry creates, then pushes the entry onto the navigator's router.
 */
package phone.country

import app.lambda.FragmentUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import countrypicker.CountrySelectionListener
import countrypicker.CountrySelectorFragment

internal class OpenCountrySelectorAction(
    private val navigation: PhoneNavigation,
    private val args: CountrySelectionFactory.Args,
    private val onCountrySelected: CountrySelectionListener
) : Function1<IQFragment, Unit> {

    /**
     * p1 is used only to locate the enclosing phone navigator.
     */
    override fun invoke(p1: IQFragment) {
        PhoneNavigatorFragment.navigatorFragment(p1).run {
            val item = navigation.countrySelectionFactory.createEntry(args)
            (item.createFragment(FragmentUtils.contextOf(this))).also {
                (it as CountrySelectorFragment).setListener(onCountrySelected)
                router().push(item, true)
            }
        }
    }
}
