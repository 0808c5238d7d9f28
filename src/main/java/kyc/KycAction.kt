package kyc

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.kyc.response.restriction.KycSectionConfig
import com.quavenor.core.microservices.kyc.response.step.KycStepType

/**
 * What lifts a verification restriction on the deposit methods with ids [methodIds]: the
 * verification [section] to pass, shown with [text] (a format pattern that receives the limit) and
 * [buttonText]. [isAml] tells an anti-money-laundering check from a KYC step.
 */
data class KycAction(
    val methodIds: Set<Long>,
    val isAml: Boolean,
    val text: String?,
    val buttonText: String?,
    val section: KycStepType?,
    val sectionConfig: KycSectionConfig?
) {
    /** Whether this action's restriction applies to [item]. */
    fun restricts(item: CashboxItem): Boolean = item.longId in methodIds
}
