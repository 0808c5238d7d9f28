package warning

import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.deposit.verification.VerifySource

/** A warning about the identity check; [step] is the step to open, null when there is none. */
class KycVerifyWarning(
    state: VerificationState,
    message: CharSequence,
    val step: KycCustomerStep?,
) : VerifyWarning<KycCustomerStep>(VerifySource.KYC, state, message, step)
