package dialogs

import com.quavenor.core.ui.navigation.NavigatorEntry

/** A request to open a dialog: [factory] makes the dialog's screen entry each time it is opened. */
class DialogRequest(val factory: Factory) {

    /** Makes the dialog's screen entry. */
    fun interface Factory {
        fun create(): NavigatorEntry
    }
}
