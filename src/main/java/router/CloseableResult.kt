package router

import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker

/** The navigation of a screen that can only be closed. */
interface CloseableResult : Marker {
    /** The command that closes the screen it runs on. */
    fun close(): (IQFragment) -> Unit
}
