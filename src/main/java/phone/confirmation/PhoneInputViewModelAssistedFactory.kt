/*
 * Builds a PhoneInputViewModel for the use case passed in.
 */
package phone.confirmation

import phoneconfirmation2.PhoneInputUseCase

interface PhoneInputViewModelAssistedFactory {

    fun createViewModel(useCase: PhoneInputUseCase): PhoneInputViewModel

}
