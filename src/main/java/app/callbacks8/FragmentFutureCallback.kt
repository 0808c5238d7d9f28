/*
 * Runs the callback on the event handler's referenced TradeFragment after the future succeeds. The
 * Boolean result is ignored, a cleared or detached fragment is skipped, and failures are ignored.
 */
package app.callbacks8

import com.google.common.util.concurrent.FutureCallback
import com.quavenor.fragment.trade.EventHandler
import com.quavenor.fragment.trade.TradeFragment

class FragmentFutureCallback(
    val eventHandler: EventHandler,
    val callback: (TradeFragment) -> Unit
) : FutureCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        eventHandler.fragmentReference.get()?.takeIf { it.isAdded }?.let(callback)
    }

    override fun onFailure(t: Throwable) = Unit
}
