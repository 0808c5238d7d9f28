package withdraw

import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.util.Optional
import withdrawflow.WithdrawMethodEntry

/**
 * Everything the withdrawal screen's methods are worked out from: the [methods], the restrictions
 * they name ([restrictionIds]), the signed-in [account] (empty when it couldn't be read) and the
 * restrictions in force now ([activeRestrictions]).
 */
data class WithdrawData(
    val methods: List<WithdrawMethodEntry>,
    val restrictionIds: List<RestrictionId>,
    val account: Optional<IQAccount>,
    val activeRestrictions: List<RestrictionId>,
)
