package app.meldevo

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.withdraw.fields.warning.WithdrawWarning

/**
 * [id] 0 reports the periods event, any other [id] maps an error to an empty warning.
 */
class MeldeVoPeriodsTracker(val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            // Null params throw on the non-null assertion before anything is logged.
            val params = value as JsonObject?
            CoreServices.analytics().like("asset-profile-large_information-more-periods", params!!)
            Unit
        }
        else -> {
            // Only the type is checked; any Throwable maps to the same EMPTY warning.
            value as Throwable
            WithdrawWarning.EMPTY
        }
    }
}
