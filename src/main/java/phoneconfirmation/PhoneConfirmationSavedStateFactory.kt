/*
 * Builds a PhoneConfirmationViewModel for a PhoneConfirmFragment. It first picks a PhoneVerifier
 * that matches the confirmation mode, then passes that verifier, along with the phone, mode,
 * selection model and SavedStateHandle, to the Dagger assisted factory. Because this is a
 * SavedStateViewModelFactory, the handle it supplies is tied to the fragment's saved state.
 */
package phoneconfirmation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.Enable2FA
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import com.quavenor.phoneconfirmation.SimpleConfirmation
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import phoneverification.BillingPhoneVerifier
import phoneverification.Enable2FaPhoneVerifier
import phoneverification.SelectionPhoneVerifier

/**
 * Passing null as the default arguments leaves the SavedStateHandle with only the fragment's
 * restored state.
 */
internal class PhoneConfirmationSavedStateFactory(
    fragment: PhoneConfirmFragment,
    private val dependencies: PhoneConfirmationDependencies,
    private val selectionModel: PhoneSelectionViewModel,
    private val phone: String,
    private val mode: PhoneConfirmationMode
) : AbstractSavedStateViewModelFactory(fragment, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return with(dependencies) {
            // This `when` has no else branch, so it must cover every PhoneConfirmationMode
            // subtype. A new mode will not compile until it gets its own verifier branch here.
            // Enable2FA needs no timeout config, SimpleConfirmation uses the selection model, and
            // BillingPhoneVerification uses navigation and billing requests instead.
            val verifier = when (mode) {
                is Enable2FA -> Enable2FaPhoneVerifier(
                    mode,
                    authManager,
                    this@PhoneConfirmationSavedStateFactory.selectionModel
                )
                is SimpleConfirmation -> SelectionPhoneVerifier(
                    authManager,
                    config,
                    disposableUseCase,
                    this@PhoneConfirmationSavedStateFactory.selectionModel
                )
                is BillingPhoneVerification -> BillingPhoneVerifier(
                    config,
                    navigation,
                    mode,
                    disposableUseCase,
                    billingPhoneVerificationRequests
                )
            }
            // The unchecked cast ignores modelClass. A caller asking this factory for any class
            // other than PhoneConfirmationViewModel gets a ClassCastException where the result is
            // used.
            assistedFactory.create(
                selectionViewModel = selectionModel,
                savedStateHandle = handle,
                phoneNumber = this@PhoneConfirmationSavedStateFactory.phone,
                mode = mode,
                useCase = verifier
            ) as T
        }
    }
}
