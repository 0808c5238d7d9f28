package navigation

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A view model (or its router) that asks its screen to navigate: each action is run with the
 * screen's fragment. Implementations give the stream under any one of these names; the others
 * answer the same stream.
 */
interface NavigationActionsSource {

    fun getNavigationEvents(): LiveData<(IQFragment) -> Unit> = navigationActions()

    fun navigationActions(): LiveData<(IQFragment) -> Unit> = getCommands()

    fun getCommands(): LiveData<(IQFragment) -> Unit> = commands()

    fun commands(): LiveData<(IQFragment) -> Unit> = getNavigationEvents()
}
