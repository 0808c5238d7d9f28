package registry

import android.content.Context

/**
 * Component whose value is read from the app's context.
 */
interface ValueComponent {
    /** Reads the value from the context; null when it has none. */
    fun interface Extractor {
        fun extract(context: Context): String?
    }
}
