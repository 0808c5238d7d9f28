/*
 * Dagger assisted factory whose five parameters are supplied per screen at create time. The
 * ViewModel's remaining constructor arguments come from the dependency graph.
 */
package phoneconfirmation

import androidx.lifecycle.SavedStateHandle
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import dagger.assisted.AssistedFactory
import phoneverification.PhoneVerifier

@AssistedFactory
interface PhoneConfirmationViewModelFactory {
    fun create(
        selectionViewModel: PhoneSelectionViewModel,
        savedStateHandle: SavedStateHandle,
        phoneNumber: String,
        mode: PhoneConfirmationMode,
        useCase: PhoneVerifier
    ) : PhoneConfirmationViewModel
}
