/*
 * Takes a stored instrument paired with freshly loaded margin data and finds the entry whose
 * expiration equals the requested one. It rebinds the instrument to that entry and writes it to
 * storage under id, or completes at once without writing. The owning repository supplies the
 * clock, feature flags and storage, so this lambda holds no state of its own.
 */
package app.instruments.functions

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentMapper
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.Completable
import java.util.UUID

/**
 * Applies [expiration] to the stored instrument when the instrument can be traded,
 * the expiration has not passed yet and differs from the current one.
 */
class ExpirationMatchLambda(
    val expiration: TradingExpiration?,
    val owner: InstrumentExpirationRepository,
    val id: UUID,
) : Function1<Pair<InstrumentMapper, List<MarginInstrumentData>>, Completable> {
    override fun invoke(p: Pair<InstrumentMapper, List<MarginInstrumentData>>): Completable {
        val (instrument, instrumentDataList) = p
        val nearestExpiration = instrument.nearestExpiration
        val owner = this.owner
        val expiration = this.expiration
        val timeManager = owner.timeManager
        // A null requested expiration counts as not expired, so it can still replace a non-null
        // current expiration.
        val notExpired = expiration == null || expiration.time > timeManager.currentTime()
        if (ExpirationUtils.isTradable(instrument, owner.features, timeManager) && notExpired && expiration != nearestExpiration) {
            val iterator = instrumentDataList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.expiration == expiration) {
                    val newInstrument = ExpirationUtils.withNearestExpiration(instrument, next, timeManager.serverTime())
                    // Only the first matching entry is written, so later entries with the same
                    // expiration are ignored.
                    return owner.storage.update(id, newInstrument)
                }
            }
        }
        // Reached when any check fails or no entry matches, so the chain completes with storage
        // unchanged.
        return CompletableEmpty.INSTANCE
    }
}
