package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen's navigation: the [navigator] (the marker it is given, also its [source]) builds
 * commands, and commands posted to [liveData] reach the fragment that observes [commands] and runs
 * them on itself.
 */
open class LiveDataHolder<T>(marker: Marker) {
    @Suppress("UNCHECKED_CAST")
    val navigator: T = marker as T

    @JvmField
    val source: Marker = marker

    @JvmField
    val liveData = MutableLiveData<(IQFragment) -> Unit>()

    val commands: LiveData<(IQFragment) -> Unit> get() = liveData
}
