/*
 * Takes a flag telling whether the instrument has positions and branches on it. With positions, it
 * keeps the stored instrument but points expirationId at the first future expiration. Without
 * positions, it derives an expiration type from the nearest expiration's period in seconds and has
 * the lifecycle's expiration use case reapply that type.
 */
package app.instruments.functions

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.Completable
import java.util.UUID
import java.util.concurrent.TimeUnit

class ExpirationRefresher(
    val useCase: MarginInstrumentLifecycle,
    val storage: InstrumentStorage<InstrumentMapper>,
    val id: UUID,
    val instrument: InstrumentMapper?,
) : Function1<Boolean, Completable> {

    override fun invoke(hasPositions: Boolean): Completable {
        // Throws if the refresher was built with a null instrument.
        val current = instrument!!
        if (hasPositions) {
            useCase.timeManager.let { timeManager ->
                val nearestExpirationId = current.expirations?.firstOrNull {
                    // Picks the first future entry in list order, not the earliest; no match
                    // stores a null id.
                    it.time > timeManager.currentTime()
                }?.id
                return storage.update(
                    id,
                    current.copy(expirationId = nearestExpirationId),
                )
            }
        }

        val periodSeconds = current.nearestExpiration?.let { TimeUnit.MILLISECONDS.toSeconds(it.period) }
        val type = ExpirationType.fromValue(periodSeconds)

        return useCase.expirations.updateExpirationType(
            current.id,
            current.asset,
            type,
        )
    }
}
