/*
 * Holds one AML warning's text, button label, optional KYC step and standalone flag.
 */
package deposit.warning

import com.quavenor.core.microservices.kyc.response.step.KycStepType

data class AmlWarningData(
    val text: String,
    val buttonText: String,
    val section: KycStepType?,
    val runStandalone: Boolean
)
