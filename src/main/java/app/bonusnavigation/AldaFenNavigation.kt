package app.bonusnavigation

import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker

/** The navigation of the deposit bonus details screen, which is only ever closed: [close] is the command that closes it. */
interface AldaFenNavigation : Marker {
    fun close(): (IQFragment) -> Unit = { it.close() }

    /** The one navigation of the screen. */
    object Default : AldaFenNavigation
}
