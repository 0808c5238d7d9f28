package Fi

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.util.Optional
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/**
 * Kind 15: turns whether the account's region restricts trading into a change of the deal panel's
 * state: the restriction that blocks real trading while it does, none otherwise.
 */
class SettingsMapLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val restricted = p1 as Boolean
        val restriction = if (restricted) KycRestriction(RestrictionId.BLOCK_REAL_TRADE_V2) else null
        return { state: NonExpirableViewModel.State -> state.copy(kycRestriction = Optional(restriction)) }
    }
}
