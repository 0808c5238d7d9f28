/*
 * Wraps one KYC restriction that may be null, with data-class equality and copy.
 */
package app.account

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction

data class TradeRestrictionData(
    val restriction: KycRestriction?
)
