/*
 * Produces deal limits from the latest available balance, amount and instrument list, recomputing
 * through [BalanceAmountCombiner] whenever any of them emits.
 */
package placeorder

import balance.BalanceMediator
import balance.source
import com.quavenor.instruments.InstrumentRepository
import deals.DealLimits
import deals.DealLimitsSnapshot
import io.reactivex.Flowable

class LimitsUseCase(
    val dealLimits: DealLimits,
    val balanceMediator: BalanceMediator,
    val instrumentRepository: InstrumentRepository,
    val amountUseCase: AmountStreamProvider,
) : LimitsStreamProvider {

    /**
     * Built once per instance; repeated equal values are dropped so they don't rerun the combiner.
     */
    val balanceAmountStream = balanceMediator.observeAvailableBalance()
        .source()
        .distinctUntilChanged()

    // A new combined stream is built on every access.
    override val limitsStream: Flowable<DealLimitsSnapshot>
        get() = Flowable.combineLatest(
            balanceAmountStream,
            amountUseCase.amountStream,
            instrumentRepository.observeAllInstruments(),
            BalanceAmountCombiner(this)
        ).distinctUntilChanged()
}
