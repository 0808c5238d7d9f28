package statuses

import com.quavenor.core.microservices.useronline.response.UserAvailability
import io.reactivex.functions.Function

/**
 * The status of the one user asked about, out of the statuses the server gave (a list of
 * [UserAvailability]); an unknown status (offline) when the list is empty. [kind] only named the
 * class.
 */
class StatusListMapper(@JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(statuses: Any): Any = (statuses as List<*>).firstOrNull() ?: UserAvailability()
}
