package app.callbacks8

import com.google.common.util.concurrent.FutureCallback
import com.quavenor.fragment.trade.EventHandler

/**
 * Runs [callback] with the trade fragment once the fragment's ready future succeeds, if the
 * fragment still exists and is added; failures are dropped.
 */
class EventHandlerCallback(
    val eventHandler: EventHandler,
    val callback: Function1<Any?, Any?>
) : FutureCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        eventHandler.fragmentReference.get()?.takeIf { it.isAdded }?.let { callback(it) }
    }

    override fun onFailure(t: Throwable) = Unit
}
