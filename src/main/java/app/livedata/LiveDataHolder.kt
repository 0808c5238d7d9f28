package app.livedata

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen's navigation: [navigations] (also read as [screens]) builds the commands, and commands
 * posted to [commands] (also read as [events]) reach the fragment that observes them and run on it.
 */
open class LiveDataHolder<T>(val navigations: T) {
    val commands = MutableLiveData<(IQFragment) -> Unit>()

    /** The same as [commands]. */
    val events: MutableLiveData<(IQFragment) -> Unit>
        get() = commands

    /** The same as [commands]. */
    val liveData: MutableLiveData<(IQFragment) -> Unit>
        get() = commands

    /** The same as [navigations]. */
    val screens: T
        get() = navigations

    /** The same as [navigations]. */
    val router: T
        get() = navigations
}
