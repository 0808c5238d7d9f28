/*
 * Refreshes instruments as a Completable. It takes the repository's active instrument and
 * flat-maps it into a Completable through a function that wraps this action, so the result
 * finishes when that inner work does.
 */
package app.trading.popular

import app.callbacks4.CompletableSupplier
import app.functions9.SwitchFunction1
import app.aldafen.DelegatingCallback
import com.quavenor.instruments.InstrumentRepository
import io.reactivex.Completable

class InstrumentsRefreshAction(
    val instrumentRepository: InstrumentRepository
) : CompletableSupplier {

    override fun invoke(): Completable {
        return instrumentRepository.getActiveInstrument().flatMapCompletable(
            DelegatingCallback(
                SwitchFunction1(this, 1), 1
            ) as io.reactivex.functions.Function<Any, Completable>
        )
    }
}
