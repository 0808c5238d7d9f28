/*
 * Function whose kind picks one of two jobs: kind 0 registers a callback on a TradeFragment's
 * ready future, and any other kind stores a last-open value for an account.
 */
package app.callbacks8

import app.concurrent.AppExecutors
import com.google.common.util.concurrent.Futures
import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.fragment.trade.EventHandler
import com.quavenor.fragment.trade.TradeFragment

class TradeFragmentAction(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val argument: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = p1 as TradeFragment
                val future = fragment.readyFuture
                @Suppress("UNCHECKED_CAST")
                val callback = argument as Function1<Any?, Any?>
                val handler = owner as EventHandler
                // The callback is delivered on AppExecutors.main rather than on the thread that
                // completes the future.
                Futures.addCallback(future, EventHandlerCallback(handler, callback), AppExecutors.main)
                return Unit
            }
            else -> {
                val lastOpen = p1 as Long?
                val prefs = CrossLogoutUserPrefs.instances.get((argument as IQAccount).userId)
                prefs.storage.setLong(lastOpen, "key_last_open")
                return Unit
            }
        }
    }
}
