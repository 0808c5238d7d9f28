package routing

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import events.LiveEvent

/**
 * Sends navigation commands to the screen that observes [events]: the screen runs each command
 * once, with its own fragment. [dialogEntry] is the dialog that the screen's owner opens over it,
 * when it has one.
 */
class NavigationDispatcher(private val dialogEntry: NavigatorEntry? = null) {
    private val commands = LiveEvent<(IQFragment) -> Unit>()

    val events: LiveData<(IQFragment) -> Unit>
        get() = commands

    /** Posts [command] for the screen; it may be called from any thread. */
    fun dispatch(command: (IQFragment) -> Unit) {
        commands.postValue(command)
    }

    /** The dialog entry given at construction; asking a dispatcher that has none is an error. */
    fun entry(): NavigatorEntry = checkNotNull(dialogEntry) { "This navigation has no dialog entry" }
}
