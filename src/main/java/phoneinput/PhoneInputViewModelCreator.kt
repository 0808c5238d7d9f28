package phoneinput

import app.di.CommonProvider
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.util.CountryResources
import io.reactivex.disposables.Disposable
import javax.inject.Provider
import phone.confirmation.DisposableUseCaseDelegate
import phone.confirmation.PhoneInputViewModel
import phone.country.CountryNavigation
import phoneconfirmation2.PhoneInputUseCase
import phonenumber.PhoneNumberFactory

/**
 * Makes the phone input screen's view model for a use case: the country resources, the screen's
 * navigation and the analytics (the dependency the view model shares with the other phone
 * screens) come from the providers; each view model gets its own disposables, which end the use
 * case's subscriptions too.
 */
class PhoneInputViewModelCreator(
    val resourcesProvider: Provider<CountryResources>,
    val navigationProvider: Provider<*>,
    val analyticsProvider: Provider<*>,
    val phoneNumberFactoryProvider: Provider<PhoneNumberFactory>
) {
    fun create(useCase: PhoneInputUseCase): PhoneInputViewModel {
        val disposables = DefaultDisposableStateHost()
        // The use case's own subscriptions end with the view model, which disposes these.
        (useCase as? Disposable)?.let { disposables.addDisposable(it) }
        return PhoneInputViewModel(
            useCase,
            CommonProvider { analyticsProvider.get() },
            navigationProvider.get() as CountryNavigation,
            resourcesProvider.get(),
            DisposableUseCaseDelegate(disposables)
        )
    }
}
