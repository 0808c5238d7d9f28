package extensions

import android.net.Uri

/** Uri helpers for the callers that don't reach [Uri] themselves. */
object UriUtils {
    /** [value] as a [Uri]. */
    @JvmStatic
    fun parse(value: String): Uri = Uri.parse(value)
}
