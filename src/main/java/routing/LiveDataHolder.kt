package routing

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A fragment screen's navigation: the [navigator] (the marker it is given) builds commands, and
 * commands posted to [liveData] reach the fragment that observes it and runs them on itself.
 */
open class LiveDataHolder<T>(marker: Marker) {
    @Suppress("UNCHECKED_CAST")
    val navigator: T = marker as T

    @JvmField
    val liveData = MutableLiveData<(IQFragment) -> Unit>()
}
