package deletionloaders

import com.quavenor.profile.account.delete.data.AccountDeletionRepository
import com.quavenor.profile.account.delete.data.ForgetUserData

/** Loads what a state leads to, from [target]; [kind] picks the load. Kind 11: the deletion's status of a deletion request. */
class DeletionStateLoader(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> (target as AccountDeletionRepository).api.loadStatus(p1 as ForgetUserData)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
