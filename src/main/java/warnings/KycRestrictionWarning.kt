package warnings

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.withdraw.verify.VerificationWarning
import com.quavenor.withdraw.verify.VerificationWarningType

/**
 * A warning of [type] about one of the user's verification [restriction]s that stands in the way
 * of a payout method; [forAllMethods] when it holds for every method, not just some.
 */
data class KycRestrictionWarning(
    override val type: VerificationWarningType,
    val restriction: KycRestriction,
    val forAllMethods: Boolean,
) : VerificationWarning
