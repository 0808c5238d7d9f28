package navigation

import com.quavenor.country.CountrySelectionFactoryImpl
import javax.inject.Provider

/**
 * Makes a screen's navigation from the queue that [routerProvider] gives. Kind 0: the phone input
 * screen's [phone.country.PhoneNavigation] (the phone flow's own navigation; its use cases take it
 * through [phone.country.CountryPickerNavigation]).
 */
class NavigationFactory(private val routerProvider: Provider<NavigationQueue>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> phone.country.PhoneNavigation(routerProvider.get(), CountrySelectionFactoryImpl())
        else -> throw IllegalArgumentException("Unknown navigation kind $kind")
    }
}
