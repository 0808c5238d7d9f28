package requests

import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import commissions.CommissionsProvider

/**
 * Makes the commissions stream of one [instrumentType] for a signed-in account. Kind 1 (the only
 * kind built) takes the account and asks [provider] for the commissions of its user group.
 */
class CommissionsLoader(
    val kind: Int,
    val provider: CommissionsProvider,
    val instrumentType: InstrumentType,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        1 -> provider.commissions((p0 as IQAccount).userGroupId, instrumentType)
        else -> throw IllegalStateException("Unknown commissions loader kind $kind")
    }
}
