package usecase

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.internal.operators.flowable.FlowableJust
import verification.VerificationResult

/** What the phone input screen does in one flow (KYC, billing): its country and phone checks. */
interface PhoneInputUseCase {
    val hint: String?
    val showCountryField: Boolean

    fun selectedCountry(): Flowable<Country>

    fun verifyPhone(phone: PhoneNumber): Maybe<VerificationResult>

    fun onCountryClick(country: Country?)

    /** The phone to show when the screen opens, or null for an empty field. */
    fun initPhone(): String?

    fun countrySelectable(): Flowable<Boolean>

    fun phoneEditable(): FlowableJust<Boolean>
}
