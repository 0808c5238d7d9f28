package orders

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.ClipboardHelper
import pending.link.PendingOrderLinkBuilder
import viewmodel.BaseViewModel

/**
 * The view model of a pending order's screen: it shares the order's link ([linkBuilder], put on
 * the [clipboard]) and tells its screen what to do through [router].
 */
class PendingOrderViewModel(val linkBuilder: PendingOrderLinkBuilder) : BaseViewModel() {

    val clipboard = ClipboardHelper

    val router = Router()

    /** The screen's commands: each one is run on the screen that observes [Dispatcher.commands]. */
    class Router {
        val dispatcher = Dispatcher()
    }

    class Dispatcher {
        val commands = MutableLiveData<(IQFragment) -> Any?>()

        /** Sends [command] to the screen; any thread may send. */
        fun dispatch(command: (IQFragment) -> Any?) = commands.postValue(command)
    }
}
