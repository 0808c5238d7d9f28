package pendingorders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl

/**
 * Makes a pending orders stream from [target] each time it is called; [kind] picks it. Kind 0: the
 * pending orders of the balance that the [EllaTorOrdersRepositoryImpl] follows, of every
 * instrument type, again on each balance change.
 */
class PendingOrdersStreamSource(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val repository = target as EllaTorOrdersRepositoryImpl
            repository.balanceMediator.balances().switchMapSingle { data ->
                repository.service.getPendingOrders(data.balance.id(), InstrumentType.values().toList())
            }
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
