package app.navigation

import com.quavenor.core.ui.fragment.IQFragment

/** The navigation of a screen that is only ever closed: [close] is the command that closes it. */
interface Navigator : Marker {
    fun close(): (IQFragment) -> Unit = { it.close() }
}
