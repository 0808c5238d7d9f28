package navigationstate

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A screen's navigation: the [source] builds the commands (each run with the screen's fragment),
 * and the commands posted to [liveData] reach the fragment that observes it; null posts none.
 */
open class LiveDataHolder<T>(val source: T) {
    val liveData = MutableLiveData<((IQFragment) -> Unit)?>()

    /** The same as [source]. */
    val dataSource: T get() = source
}
