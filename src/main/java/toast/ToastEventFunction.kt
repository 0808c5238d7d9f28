package toast

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * Puts together what a position toast is made of; [kind] picks the body. Kind 0 takes the current
 * balance and the assets by id, and gives the (asset, balance, [event]) triple that the position
 * toasts are grouped and shown from; the asset is that of the event's position, [Asset.EMPTY] when
 * it is not among the assets.
 */
class ToastEventFunction(@JvmField val event: AudEvent<*>, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val balance = p1 as BalanceData
            val assets = p2 as Map<*, *>
            val position = event.entity as Position
            Triple(assets[position.activeId()] as Asset? ?: Asset.EMPTY, balance, event)
        }
        else -> throw IllegalStateException("No toast function of kind $kind")
    }
}
