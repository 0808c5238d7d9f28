package usecase

import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase
import phoneconfirmation2.BillingPhoneInputUseCaseFactory

/** Makes the billing flow's use cases through [creator]. */
class BillingPhoneInputUseCaseFactoryImpl(private val creator: BillingPhoneInputUseCaseCreator) : BillingPhoneInputUseCaseFactory {
    override fun createUseCase(billingPhoneVerification: BillingPhoneVerification): BillingPhoneInputUseCase =
        creator.create(billingPhoneVerification)
}
