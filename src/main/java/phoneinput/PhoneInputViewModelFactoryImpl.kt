package phoneinput

import phone.confirmation.PhoneInputViewModel
import phone.confirmation.PhoneInputViewModelAssistedFactory
import phoneconfirmation2.PhoneInputUseCase

/** Makes the phone input screen's view model through [creator]. */
class PhoneInputViewModelFactoryImpl(private val creator: PhoneInputViewModelCreator) : PhoneInputViewModelAssistedFactory {
    override fun createViewModel(useCase: PhoneInputUseCase): PhoneInputViewModel = creator.create(useCase)
}
