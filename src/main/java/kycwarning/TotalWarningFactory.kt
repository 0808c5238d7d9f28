package kycwarning

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.util.Optional
import depositkit.ResourceProvider
import kyc.ActionContext
import kyc.KycAction

/** Builds the deposit screen's warning for a method from its verification restrictions. */
object TotalWarningFactory {

    /**
     * The warning for [action] and [showContactSupport] in [actionContext]; empty when there is
     * neither an action to take nor a restriction to contact support about.
     */
    fun create(
        resources: ResourceProvider,
        actionContext: ActionContext,
        action: KycAction?,
        showContactSupport: Boolean,
        kycStep: Optional<KycCustomerStep>
    ): Optional<TotalWarning> =
        if (action == null && !showContactSupport) {
            Optional.empty()
        } else {
            Optional.of(KycTotalWarning(action, showContactSupport, kycStep.value))
        }
}
