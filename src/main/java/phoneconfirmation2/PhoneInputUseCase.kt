package phoneconfirmation2

import io.reactivex.Flowable
import phone.confirmation.CountryPickerState

/** The phone input screen's view of its flow: the hint, the country and when input is allowed. */
interface PhoneInputUseCase : CountryPickerState {
    val hint: String?

    fun observeContinueEnabled(): Flowable<Boolean>

    fun observeInputEnabled(): Flowable<Boolean>
}
