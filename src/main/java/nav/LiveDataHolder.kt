package nav

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen's navigation: [navigator] builds the commands, and commands posted to [commands] reach
 * the fragment that observes them and run on it.
 */
open class LiveDataHolder<out T>(val navigator: T) {
    val commands = MutableLiveData<(IQFragment) -> Unit>()

    /** The same as [commands]. */
    val liveData: MutableLiveData<(IQFragment) -> Unit>
        get() = commands
}
