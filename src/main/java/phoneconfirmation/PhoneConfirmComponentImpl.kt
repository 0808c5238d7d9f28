package phoneconfirmation

import androidx.lifecycle.SavedStateHandle
import api.ApiProvider
import app.di.CommonProvider
import auth.AuthManager
import auth.ServerClock
import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import com.quavenor.phoneconfirmation.confirm.ExpirationUseCaseImpl
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmComponent
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.country.CountrySelectionFactoryImpl
import config.GlobalConfig
import db.TrailingOptionViewModelFactory
import grid.RunScorer
import navigation.NavigationQueue
import phone.country.PhoneNavigation
import phoneverification.PhoneVerifier

/**
 * The phone confirmation screen's component, made by [PhoneConfirmComponent.create] from the app
 * component's two dependency sets; each one has its own [runScorer]. [inject] gives the screen
 * the factory of its view model: the auth session, the screen's navigation queue, the billing
 * phone requests over the app's API, the code's expiration from the server clock and the user's
 * settings, and the activity's phone selection model.
 */
class PhoneConfirmComponentImpl(
    val runScorer: RunScorer,
    val appDeps: AppComponent,
    val coreDeps: CoreComponent
) : PhoneConfirmComponent {

    fun inject(fragment: PhoneConfirmFragment) {
        val config = TimeoutConfig()
        val navigation = PhoneNavigation(NavigationQueue(), CountrySelectionFactoryImpl())
        val disposables = DefaultDisposableStateHost()
        val commonProvider = CommonProvider { coreDeps.analyticsTracker() }
        val api = object : ApiProvider {
            override fun <T> request(type: Class<T>, name: String): RequestBuilder<T> = ApiRequests.request(type, name)
        }
        val assistedFactory = object : PhoneConfirmationViewModelFactory {
            override fun create(
                selectionViewModel: PhoneSelectionViewModel,
                savedStateHandle: SavedStateHandle,
                phoneNumber: String,
                mode: PhoneConfirmationMode,
                useCase: PhoneVerifier
            ): PhoneConfirmationViewModel = PhoneConfirmationViewModel(
                savedStateHandle, selectionViewModel, useCase, phoneNumber, mode, commonProvider,
                ExpirationUseCaseImpl(ServerClock, GlobalConfig, TrailingOptionViewModelFactory.CurrentUserPrefsProvider),
                config, navigation, disposables
            )
        }
        val dependencies = PhoneConfirmationDependencies(
            AuthManager, config, navigation, disposables,
            BillingPhoneVerificationRequests(api, object : phoneconfirmation.CommonProvider {}),
            assistedFactory
        )
        fragment.viewModelFactory = PhoneConfirmationSavedStateFactory(
            fragment, dependencies, PhoneSelectionViewModel.get(fragment.requireActivity()), fragment.phone, fragment.mode
        )
    }
}
