package phoneconfirmation2

import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase

/** Makes the billing flow's phone input use case for each billing phone verification. */
interface BillingPhoneInputUseCaseFactory {
    fun createUseCase(billingPhoneVerification: BillingPhoneVerification): BillingPhoneInputUseCase

    /** The use case of [createUseCase] as the phone input screen takes it. */
    fun create(mode: BillingPhoneVerification): PhoneInputUseCase {
        val useCase = createUseCase(mode)
        return PhoneInputUseCaseAdapter(useCase, useCase.repo)
    }
}
