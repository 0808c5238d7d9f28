package app.marginal.trade

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.util.Optional

/**
 * A quote update of the margin trading panel: the quote [value] and the KYC restriction on trading
 * that goes with it, if any. (Kotlin, unlike its neighbours, because its users copy it by name.)
 */
data class MarginalQuoteUpdate(
    val value: MarkupQuote,
    val kycRestriction: Optional<KycRestriction> = Optional.empty()
) {
    /** The same as [value]. */
    fun value(): MarkupQuote = value
}
