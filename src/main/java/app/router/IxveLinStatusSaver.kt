/*
 * Takes the pair of cached and fresh status, overwrites the saved value with the fresh one, and
 * then computes a flag from the pair.
 */
package app.router

import android.content.Context
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.hor.HorScope

/** Caches the fresh status and reports whether a known status changed to approved or declined. */
class IxveLinStatusSaver(hor : HorScope, val userId: Long) : Function1<Pair<StatusType?, StatusType?>, Boolean> {
    override fun invoke(it: Pair<StatusType?, StatusType?>): Boolean {
        val cachedStatus = it.first
        val freshStatus = it.second
        // The write runs on every call, before the check. A null fresh status is also written, and
        // putString with null removes the key.
        CoreServices.appContext()
                .getSharedPreferences("IQOptions-user-$userId", Context.MODE_PRIVATE).edit()
                .putString("pro_trader_application_status", freshStatus?.serverValue)
                .apply()

        // This is true only when a cached status exists, differs from the fresh one, and the fresh
        // one is APPROVED or DECLINED. For example, a cached null gives false, and a cached
        // APPROVED with a fresh APPROVED gives false.
        return !(cachedStatus == null || cachedStatus == freshStatus ||
                freshStatus !in listOf(StatusType.APPROVED,
                        StatusType.DECLINED))
    }
}
