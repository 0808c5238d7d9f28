package pendingorders

import app.pendingorders.di.MappedFunction
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
import rxfunctions.CallbackFunction

/**
 * Makes a pending orders stream from [target] each time it is called; [kind] picks it. Kind 0: the
 * signed-in user's queued orders that the [EllaTorOrdersRepositoryImpl] keeps, for each account of
 * its session, through the first-commit [MappedFunction] kind 0.
 */
class PendingOrdersStreamSource(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val repository = target as EllaTorOrdersRepositoryImpl
            repository.authSession.account.switchMap(CallbackFunction(MappedFunction(repository, 0), 0))
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
