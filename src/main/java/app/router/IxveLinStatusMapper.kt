package app.router

import android.content.Context
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.hor.HorScope

/** Pairs the locally cached status with the freshly received one. */
class IxveLinStatusMapper(hor: HorScope, val userId: Long) : Function1<IxveLinApplicationStatus, Pair<StatusType?, StatusType?>> {
    override fun invoke(freshStatus: IxveLinApplicationStatus): Pair<StatusType?, StatusType?> {
        // Reads the same per-user preferences key that IxveLinStatusSaver writes, so the first
        // element is the last saved status.
        val prefs = CoreServices.appContext()
                .getSharedPreferences("IQOptions-user-$userId", Context.MODE_PRIVATE)
        // Null when nothing has been saved for this user yet.
        val cachedStatus =
                prefs.getString("pro_trader_application_status", null)?.let { StatusType.fromServerValue(it) }
        return cachedStatus to freshStatus.status
    }
}
