package phoneinput

import analytics.Analytics
import app.account.CountryRepository
import auth.AuthManager
import com.quavenor.core.util.CountryResources
import com.quavenor.core.util.DefaultCountryResources
import dagger.internal.Factory
import javax.inject.Provider
import navigation.NavigationQueue
import phone.confirmation.PhoneInputViewModelAssistedFactory
import phoneconfirmation.CoreComponent
import phoneconfirmation2.BillingPhoneInputUseCaseFactory

/**
 * The phone input screen's component, wired by hand in [com.quavenor.phoneconfirmation.input.PhoneInputComponent.create]: the providers
 * that the screen's use cases and view model are made from. The nested providers read what they
 * hand out from the app's [CoreComponent].
 */
class DaggerPhoneInputComponent : com.quavenor.phoneconfirmation.input.PhoneInputComponent {
    lateinit var phoneCacheFactory: PhoneCacheFactory
    lateinit var authManagerProvider: Provider<AuthManager>
    lateinit var repositoryProvider: Provider<PhoneInputRepository>
    lateinit var navigationProvider: Provider<Any>
    lateinit var phoneNumberFactoryProvider: PhoneNumberFactoryProvider
    lateinit var kycUseCaseProvider: Provider<phoneconfirmation2.PhoneInputUseCase>
    lateinit var billingUseCaseFactory: Factory<BillingPhoneInputUseCaseFactory>
    lateinit var viewModelFactory: Factory<PhoneInputViewModelAssistedFactory>

    /** The app's session, which the KYC flow confirms the phone with. */
    class AuthManagerProvider(private val coreComponent: CoreComponent) : Provider<AuthManager> {
        override fun get(): AuthManager = AuthManager
    }

    /** A new phone input state, with the country field shown. */
    class RepositorySourceProvider(private val coreComponent: CoreComponent) : Provider<PhoneInputRepository> {
        override fun get(): PhoneInputRepository = PhoneInputRepository()
    }

    /** A new queue of the screen's navigation actions. */
    class RouterProvider : Provider<NavigationQueue> {
        override fun get(): NavigationQueue = NavigationQueue()
    }

    /** The countries of the app's configuration, with the current country from the core streams. */
    class CountryRepositoryProvider(private val coreComponent: CoreComponent) : Provider<CountryRepository> {
        override fun get(): CountryRepository = PhoneInputComponent.PhoneInputConfig().get()
    }

    /** The string resources of the country the app is built for. */
    class ResourcesProvider(private val coreComponent: CoreComponent) : Provider<CountryResources> {
        override fun get(): CountryResources = DefaultCountryResources
    }

    /** The app's analytics. */
    class AnalyticsProvider(private val coreComponent: CoreComponent) : Provider<Analytics> {
        override fun get(): Analytics = coreComponent.analyticsTracker()
    }
}
