/*
 * Moves one stored option to a new expiration under the storage's write lock, taking the turbo
 * asset when useBidSide is true and the binary asset otherwise.
 */
package app.quavenor.functions

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.binary.BinaryOptionManager
import java.util.UUID
import kotlin.concurrent.write

class BinaryOptionExpiryUpdater(val id: UUID, val useBidSide: Boolean, val expiration: TradingExpiration) : (Any) -> Any {
    override fun invoke(p1: Any) {
        val data = p1 as BinaryOptionManager.OptionStorage
        data.optionsLock.write {
            // An id with no stored option is skipped silently.
            val option = data.options[id] ?: return@write
            val asset = if (useBidSide) option.turboAsset else option.binaryAsset
            // updateOption runs only when the asset or expiration actually changes, so repeated
            // identical calls write nothing.
            if (asset != option.asset || expiration != option.expiration) {
                data.updateOption(id, option.copyWith(asset, expiration), true)
            }
        }
    }
}
