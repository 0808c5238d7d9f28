package navigation

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A use case's navigation: the [navigator] (the marker it is given) builds commands, and commands
 * posted to [navigationEvents] reach the fragment that observes them and runs them on itself.
 * Kotlin callers name the two [commands] and [screens].
 */
open class NavigationHolder<T>(marker: Marker) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val navigator: T = marker as T

    @JvmField
    val navigationEvents = MutableLiveData<(IQFragment) -> Unit>()

    val commands: MutableLiveData<(IQFragment) -> Unit> get() = navigationEvents

    /** The same as [navigationEvents]. */
    val events: MutableLiveData<(IQFragment) -> Unit> get() = navigationEvents

    val screens: T get() = navigator

    /** The same as [navigator]. */
    val provider: T get() = navigator
}
