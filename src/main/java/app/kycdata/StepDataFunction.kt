package app.kycdata

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.kyc.selection.SupportedDocProvider
import kyc.steps.DocumentStepData

/**
 * Builds the data of the KYC step [step] from what was loaded for it; [kind] picks the form. Kind 9
 * takes the provider that checks the step's documents ([DocumentStepData]).
 */
class StepDataFunction(@JvmField val step: KycCustomerStep?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        9 -> DocumentStepData(step, arg as SupportedDocProvider)
        else -> throw IllegalArgumentException("Unknown step data kind $kind")
    }
}
