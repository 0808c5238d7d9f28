package kyc

import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementAction
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import kycwarning.KycTotalWarning
import kycwarning.TotalWarning

/**
 * Turns a verification restriction that stops a payment into the deposit screen's warning: what
 * the user is asked to do ([KycRequirementAction]), in the deposit's verification context, with the
 * user's current KYC step.
 */
object KycWarningMapper {

    /** The warning to show; null when the restriction asks nothing of the user, so the payment goes on. */
    class Result(val warning: TotalWarning?)

    /**
     * The warning of [requirement] for a user at [kycStep]. The KYC action of [context]'s
     * restrictions for the same step is taken when there is one (it names the methods it
     * restricts); otherwise an action is made from the requirement's own texts.
     */
    @JvmStatic
    fun map(context: ActionContext?, kycStep: KycCustomerStep, requirement: KycRequirementAction?): Result {
        if (requirement == null) return Result(null)
        val action = context?.state?.restrictions?.actions
            ?.firstOrNull { !it.isAml && it.section == requirement.stepType }
            ?: KycAction(emptySet(), false, requirement.description, requirement.buttonText, requirement.stepType, null)
        return Result(KycTotalWarning(action, false, kycStep))
    }
}
