package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen's navigation: the [navigator] (the marker it is given, also its [source]) builds
 * commands, and commands posted to [liveData] reach the fragment that observes [commands] and runs
 * them on itself. It is the routing form of the holder too, with [navigator] and [liveData] from there.
 */
open class LiveDataHolder<T>(marker: Marker) : routing.LiveDataHolder<T>(marker) {
    @JvmField
    val source: Marker = marker

    val commands: LiveData<(IQFragment) -> Unit> get() = liveData
}
