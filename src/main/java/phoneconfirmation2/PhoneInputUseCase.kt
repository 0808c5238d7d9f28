package phoneconfirmation2

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import io.reactivex.Flowable
import io.reactivex.Single
import phone.confirmation.CountryPickerState
import result.OptionalResult

/** The phone input screen's view of its flow: the hint, the country and when input is allowed. */
interface PhoneInputUseCase : CountryPickerState {
    val hint: String?

    fun observeContinueEnabled(): Flowable<Boolean>

    fun observeInputEnabled(): Flowable<Boolean>

    /** Sends [phone] as the user's phone; answers how the flow goes on. */
    fun updatePhone(phone: PhoneNumber): Single<OptionalResult>

    /** The phone to show when the screen opens; null for an empty field. */
    fun currentPhone(): String?
}
