package app.callbacks4

import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId

/**
 * Of the restrictions in force, keeps those the withdrawal screen acts on (kind 2): the ones of
 * [config] (they block every method) and those the methods name ([ids]).
 */
class RestrictionsMapping(
    val kind: Int,
    val config: Set<RestrictionId>,
    val ids: List<BillingRestrictionId>,
) : (Any?) -> Any? {
    override fun invoke(active: Any?): Any? {
        val named = ids.map { it.restrictionId }.toSet()
        return (active as List<*>).filterIsInstance<RestrictionId>().filter { it in config || it in named }
    }
}
