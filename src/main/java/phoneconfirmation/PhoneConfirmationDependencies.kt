/*
 * Bundles the shared services that PhoneConfirmationSavedStateFactory needs. Its verifiers draw on
 * authManager, config, navigation, disposableUseCase and the billing requests, and assistedFactory
 * builds the ViewModel.
 */
package phoneconfirmation

import auth.AuthSession
import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests
import com.quavenor.core.rx.DisposableStateHost
import phone.country.CountryNavigation

internal class PhoneConfirmationDependencies(
    val authManager: AuthSession,
    val config: TimeoutConfig,
    val navigation: CountryNavigation,
    val disposableUseCase: DisposableStateHost,
    val billingPhoneVerificationRequests: BillingPhoneVerificationRequests,
    val assistedFactory: PhoneConfirmationViewModelFactory
)
