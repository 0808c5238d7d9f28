package fragment.close

import com.quavenor.core.ui.fragment.IQFragment
import marker.Marker

/**
 * Defines how an [IQFragment] instance gets closed.
 */
interface FragmentCloser : Marker {
    /**
     * Returns function to close the [IQFragment].
     *
     * @return function to close [IQFragment] instance.
     */
    fun close(): (IQFragment) -> Unit
}
