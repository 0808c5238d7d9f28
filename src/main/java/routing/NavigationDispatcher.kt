package routing

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment
import events.LiveEvent

/**
 * Sends navigation commands to the screen that observes [events]: the screen runs each command
 * once, with its own fragment.
 */
class NavigationDispatcher {
    private val commands = LiveEvent<(IQFragment) -> Unit>()

    val events: LiveData<(IQFragment) -> Unit>
        get() = commands

    /** Posts [command] for the screen; it may be called from any thread. */
    fun dispatch(command: (IQFragment) -> Unit) {
        commands.postValue(command)
    }
}
