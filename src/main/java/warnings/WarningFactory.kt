package warnings

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.withdraw.verify.VerificationWarningType

/** Builds the verification warnings of the payout methods. */
object WarningFactory {

    /**
     * One warning of [type] for each of the user's [restrictions] whose id is among
     * [restrictionIds] (the ids that the methods name), in the order of [restrictions].
     */
    @JvmStatic
    fun create(
        type: VerificationWarningType,
        restrictionIds: List<String>,
        restrictions: List<KycRestriction>,
        forAllMethods: Boolean,
    ): List<KycRestrictionWarning> = restrictions
        .filter { it.id.value in restrictionIds }
        .map { KycRestrictionWarning(type, it, forAllMethods) }
}
