package app.account

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction

/** The identity-check (KYC) restriction that the account is under, as the dispatch callbacks read it. */
interface KycRestrictionState {
    /** The restriction in force; null when there is none. */
    val restriction: Restriction?

    /** A restriction of the account: the KYC restrictions ([items]) that make it up; null when none are listed. */
    class Restriction(val items: List<KycRestriction>?)
}
