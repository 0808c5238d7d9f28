/*
 * ViewModelProvider factory that picks a phone input use case from the confirmation mode and then
 * builds the view model through the component's assisted factory. A BillingPhoneVerification mode
 * gets a use case made for that mode by the billing factory. Every other mode gets the KYC use
 * case from the component's provider.
 */
package phone.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.input.PhoneInputComponent
import phoneconfirmation2.BillingPhoneInputUseCaseFactory
import phoneconfirmation2.PhoneInputUseCase

class PhoneVerificationViewModelFactory(private val phoneInput: PhoneInputComponent,
                                        private val mode: PhoneConfirmationMode) : ViewModelProvider.Factory {

    /**
     * Whatever class modelClass names, a PhoneInputViewModel is built and returned as T, which is
     * why the unchecked cast is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component must be the Dagger-generated class, because the providers below are read
        // from its fields.
        val component = phoneInput as phoneinput.DaggerPhoneInputComponent
        val viewModelFactory = component.viewModelFactory.get() as PhoneInputViewModelAssistedFactory
        val kyc = component.kycUseCaseProvider
        val billing = component.billingUseCaseFactory.get() as BillingPhoneInputUseCaseFactory
        // Billing use cases are created per call with the mode passed in; the KYC use case comes
        // from whatever the provider's get returns.
        val useCase: PhoneInputUseCase = when (mode) {
            is BillingPhoneVerification -> billing.create(mode)
            else -> kyc.get()
        }
        return viewModelFactory.createViewModel(useCase) as T
    }
}
