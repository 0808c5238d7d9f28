package signals

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.pricemovements.response.Signal
import com.quavenor.core.util.AmountFormatter

/**
 * Builds a signal notification title from a signed strength percentage and a compact lifetime.
 */
fun Signal.formatSignal(): String = (when {
    // The sign shows direction: event above open gives "+", and equal or lower gives "-". Strength
    // is formatted to two decimals.
    event - open > 0 -> "+" + AmountFormatter.format(strength, 2) + "%"
    else -> "-" + AmountFormatter.format(strength, 2) + "%"
} to (timeExpired - timeActive).let { diff ->
    when {
        // The lifetime band picks the unit. A diff of 7200 is under 86400 but not under 3600, so
        // it shows as 7200 / 3600 hours.
        diff < 60 -> "$diff s"
        diff < 3600 -> "${diff / 60} m"
        diff < 86400 -> "${diff / 3600} h"
        else -> "${diff / 86400} d"
    }
}).let {
    CoreServices.getString(
        R.string.notification_signal_title,
        it.first,
        it.second
    )
}
