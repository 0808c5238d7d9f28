package app.meldevo

import com.google.common.base.Optional
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices

/**
 * [id] 0 reports the close event, any other [id] maps an error to an absent value.
 */
class MeldeVoLargeCloseTracker(val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            // Null params throw on the non-null assertion before anything is logged.
            val params = value as JsonObject?
            CoreServices.analytics().like("asset-profile-large_close", params!!)
            Unit
        }
        else -> {
            // Only the type is checked; any Throwable becomes an absent value.
            value as Throwable
            Optional.absent<Any>()
        }
    }
}
