package Fi

import app.account.TradeRestrictionData
import app.functions9.SwitchFunction12
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId

/**
 * Kind 15: turns whether the account's region restricts trading into a change of the deal panel's
 * state: the restriction that blocks real trading while it does, none otherwise. The change is
 * first-commit [SwitchFunction12] kind 15 over that [TradeRestrictionData], which puts its
 * restriction in the state and leaves the rest as it is.
 */
class SettingsMapLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val restricted = p1 as Boolean
        val restriction = if (restricted) KycRestriction(RestrictionId.BLOCK_REAL_TRADE_V2) else null
        return SwitchFunction12(TradeRestrictionData(restriction), 15)
    }
}
