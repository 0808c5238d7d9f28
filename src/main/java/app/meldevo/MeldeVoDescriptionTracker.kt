package app.meldevo

import app.callbacks8.TradeViewCallback
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices

/**
 * [id] 0 reports the description event, any other [id] wraps the result.
 */
class MeldeVoDescriptionTracker(val id: Int) : (Any?) -> Any? {
    /**
     * Any id but 0 needs a non-null value, which is wrapped with code 3.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            // Null params throw on the non-null assertion before anything is logged.
            val params = value as JsonObject?
            CoreServices.analytics().like("asset-profile-large_information-more-descriptions", params!!)
            Unit
        }
        else -> TradeViewCallback(value!!, 3)
    }
}
