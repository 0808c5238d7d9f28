package app.callbacks4

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.instruments.InvestInstrumentManager
import java.util.UUID
import kotlin.concurrent.write

/**
 * Applies a change to the invest instrument [id] of [manager], chosen by [kind]. Kind 0 (the one
 * built) takes the instrument's asset as the service sends it anew: the instrument keeps it, and
 * the change goes out on the manager's updates (an asset the service lists plainly is taken as the
 * invest asset it is). An instrument the manager no longer keeps changes nothing.
 */
class InvestInstrumentAction(
    @JvmField val kind: Int,
    @JvmField val manager: InvestInstrumentManager,
    @JvmField val id: UUID,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val asset = (value as? Asset)?.let {
            it as? InvestAsset ?: InvestAsset(it.assetId, it.name, it.ticker, it.image, it.precision, it.assetType, it.isEnabled, it.isSuspended, it.getSchedule())
        } ?: return Unit
        val updated = manager.lock.write {
            val instrument = manager.instruments[id] ?: return Unit
            instrument.copy(asset = asset).also { manager.instruments[id] = it }
        }
        manager.updates.onNext(InstrumentChanged(updated, 0))
        return Unit
    }
}
