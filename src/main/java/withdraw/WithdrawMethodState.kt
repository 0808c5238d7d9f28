package withdraw

import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import withdrawflow.WithdrawMethodEntry

/** A method of the withdrawal screen and the restrictions in force that keep the user from it ([blockedBy]). */
data class WithdrawMethodState(val entry: WithdrawMethodEntry, val blockedBy: List<RestrictionId>) {
    /** Whether the method may be used now. */
    val isAvailable: Boolean get() = blockedBy.isEmpty()
}

/** The withdrawal screen's methods worked out from [rawData]: [states], the usable ones first. */
data class WithdrawMethodsResult(val rawData: WithdrawRawData, val states: List<WithdrawMethodState>)
