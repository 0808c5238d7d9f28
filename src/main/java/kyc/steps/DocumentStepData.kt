/*
 * Step result that pairs the following customer step, which may be null, with a document provider.
 */
package kyc.steps

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.kyc.selection.SupportedDocProvider

data class DocumentStepData(
    override val nextStep: KycCustomerStep?,
    val provider: SupportedDocProvider
) : StepData(nextStep)
