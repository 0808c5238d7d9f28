package app.instrument.bind

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Tells whether the account's KYC restriction lets it trade an asset. */
object RestrictionChecker {
    /**
     * True with no [restriction], or when the restriction covers other instrument types only; a
     * restriction without instrument types covers every type.
     */
    @JvmStatic
    fun isAllowed(asset: Asset, restriction: KycRestriction?): Boolean {
        if (restriction == null) return true
        val types = restriction.instrumentTypes ?: return false
        return asset.getInstrumentType() !in types
    }
}
