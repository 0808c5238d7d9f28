package routing

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A view model or router that asks its screen to navigate: each command is run with the screen's
 * fragment. An implementation gives the stream under one of the two names; the other answers the
 * same stream.
 */
interface NavigationActionsSource {
    val navigationEvents: LiveData<(IQFragment) -> Unit>
        get() = getNavigationCommands()

    fun getNavigationCommands(): LiveData<(IQFragment) -> Unit> = navigationEvents
}
