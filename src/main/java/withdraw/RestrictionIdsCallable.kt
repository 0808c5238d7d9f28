package withdraw

import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import java.util.concurrent.Callable

/** The restrictions named by [ids] (the withdrawal methods' billing restrictions); [kind] tags the call site. */
class RestrictionIdsCallable(val ids: List<BillingRestrictionId>, val kind: Int) : Callable<List<RestrictionId>> {
    override fun call(): List<RestrictionId> = ids.map { it.restrictionId }
}
