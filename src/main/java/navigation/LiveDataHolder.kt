package navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen's navigation: the [navigator] (the marker it is given) builds commands, and commands
 * posted to [liveData] reach the fragment that observes [data] / [actions] and runs them on itself.
 */
open class LiveDataHolder<T>(marker: Marker) {
    @Suppress("UNCHECKED_CAST")
    val navigator: T = marker as T

    val liveData = MutableLiveData<(IQFragment) -> Unit>()

    val data: LiveData<(IQFragment) -> Unit> get() = liveData

    val actions: LiveData<(IQFragment) -> Unit> get() = liveData

    /** The commands posted for the screen, as [liveData]. */
    val commands: MutableLiveData<(IQFragment) -> Unit> get() = liveData

    /** The commands posted for the screen, as [liveData]. */
    val events: MutableLiveData<(IQFragment) -> Unit> get() = liveData

    /** The navigator that builds the commands, as [navigator]. */
    val navigations: T get() = navigator

    /** The navigator that builds the commands, as [navigator]. */
    val factory: T get() = navigator

    /** The navigator that builds the commands, as [navigator]. */
    val commandFactory: T get() = navigator
}
