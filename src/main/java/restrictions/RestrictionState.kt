package restrictions

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction

/** The KYC [restriction] of one kind that applies to the user, or null when none does. */
data class RestrictionState(val restriction: KycRestriction?)
