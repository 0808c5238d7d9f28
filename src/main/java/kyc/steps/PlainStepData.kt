/*
 * Step result that holds only the following customer step, which may be null.
 */
package kyc.steps

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep

data class PlainStepData(override val nextStep: KycCustomerStep?) : StepData(nextStep)
