package app.meldevo

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.withdraw.fields.priority.WithdrawalPriorityFieldsItem

/**
 * [id] 0 reports the trade room info event, 1 shows a text, any other [id] maps an error
 * to a hidden priority item.
 */
class LanteRelInfoTracker(val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            val params = value as JsonObject?
            CoreServices.analytics().like("lanterel_info", params!!)
            Unit
        }
        1 -> {
            // Null text is skipped silently; a non-String value throws on the cast.
            if (value != null) {
                CoreServices.showText(1, value as String)
            }
            Unit
        }
        else -> {
            // Any Throwable maps to GONE, whatever its type or message.
            value as Throwable
            WithdrawalPriorityFieldsItem.GONE
        }
    }
}
