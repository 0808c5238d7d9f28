package common

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import trading.ui.WhatsNewNavigator

/**
 * The what's-new flow's navigation: [navigator] builds the commands, and commands posted to
 * [liveData] reach the fragment that observes them and run on it.
 */
open class LiveDataHolder(val navigator: WhatsNewNavigator) {
    val liveData = MutableLiveData<(IQFragment) -> Unit>()

    /** The router the commands come from: the [navigator] itself. */
    val router: Any
        get() = navigator
}
