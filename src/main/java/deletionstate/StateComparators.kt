package deletionstate

import com.quavenor.profile.account.delete.data.ForgetUserData

/** Comparisons of two states, chosen by [kind]. Kind 4: two deletion requests are the same when their status and date are. */
class StateComparators(@JvmField val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(first: Any?, second: Any?): Boolean = when (kind) {
        4 -> {
            val a = first as ForgetUserData
            val b = second as ForgetUserData
            a.status == b.status && a.deletionDate() == b.deletionDate()
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
