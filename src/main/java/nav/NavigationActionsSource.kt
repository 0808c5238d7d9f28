package nav

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A view model that asks its screen to navigate: each command is run with the screen's fragment.
 * An implementation gives the stream under one of the two names; the other answers the same.
 */
interface NavigationActionsSource {
    fun getNavigationCommands(): LiveData<(IQFragment) -> Unit> = fragmentAction

    val fragmentAction: LiveData<(IQFragment) -> Unit>
        get() = getNavigationCommands()
}
