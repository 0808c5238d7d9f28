package app.callbacks2

import app.expirations.ExpirationItem
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.ExpirationUpdater

/**
 * A step that holds [target] and [captured] and maps a value with them, picked by [kind]. Kind 2:
 * the asset of the current tab becomes the change of its expiration to [captured] (an
 * [ExpirationItem]) by the updater [target], a Completable.
 */
class CapturingFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (target as ExpirationUpdater).update(value as Asset, captured as ExpirationItem)
    }
}
