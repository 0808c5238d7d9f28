/*
 * Builds one WithdrawData from four untyped results, in the order a combine step passes them.
 */
package withdraw

import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.util.Optional
import withdrawflow.WithdrawMethodEntry

/** Puts the four sources of the withdrawal screen's methods together into one [WithdrawData]. */
class WithdrawDataCombiner {
    /**
     * Elements of another type are dropped from each list rather than failing. A non-list
     * argument, or an account that isn't an Optional, throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(methods: Any, restrictionIds: Any, account: Any, activeRestrictions: Any): WithdrawData =
        WithdrawData(
            (methods as List<*>).filterIsInstance<WithdrawMethodEntry>(),
            (restrictionIds as List<*>).filterIsInstance<RestrictionId>(),
            account as Optional<IQAccount>,
            (activeRestrictions as List<*>).filterIsInstance<RestrictionId>(),
        )
}
