package navigation

import com.quavenor.country.CountrySelectionFactoryImpl
import javax.inject.Provider

/**
 * Makes a screen's navigation from the queue that [routerProvider] gives. Kind 0: the phone input
 * screen's [PhoneInputRouter].
 */
class NavigationFactory(private val routerProvider: Provider<NavigationQueue>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> PhoneInputRouter(routerProvider.get(), CountrySelectionFactoryImpl())
        else -> throw IllegalArgumentException("Unknown navigation kind $kind")
    }
}
