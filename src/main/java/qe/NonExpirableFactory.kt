package qe

import balance.BalanceMediator
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instrument.nonexpirable.NonExpirableRepository
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import app.callbacks4.InstrumentEvent
import deals.DealLimits
import deals.DealLimitsSnapshot
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.UUID

/**
 * Builds the one [NonExpirableRepository] of the app (see NonExpirableRegistry): the instruments
 * come from the manager of each type, the balance from the app's balance mediator, the amount
 * limits from the selected balance's currency, the restrictions from the signed-in account.
 */
class NonExpirableFactory : () -> NonExpirableRepository {

    override fun invoke(): NonExpirableRepository = Repository(BalanceMediatorImpl.instance)

    class Repository(override val balanceMediator: BalanceMediator) : NonExpirableRepository {

        override val instruments: InstrumentManager = TypeRoutingManager()

        override val amountTools: NonExpirableRepository.AmountTools = BalanceAmountTools(balanceMediator, DealLimits())

        override val restrictions: NonExpirableRepository.Restrictions = AccountRestrictions()
    }

    /** Hands each call to the manager of the instrument type it names. */
    class TypeRoutingManager : InstrumentManager {
        override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
            InstrumentManager.managers.get(instrumentType).findInstrument(id, instrumentType)

        override fun loadInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
            InstrumentManager.managers.get(instrumentType).loadInstrument(id, instrumentType)

        override fun observeInstrumentUpdates(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
            InstrumentManager.managers.get(instrumentType).observeInstrumentUpdates(id, instrumentType)
    }

    /** The limits of each non-expirable type, from what is on the selected balance in its currency. */
    class BalanceAmountTools(
        val balanceMediator: BalanceMediator,
        val dealLimits: DealLimits,
    ) : NonExpirableRepository.AmountTools {
        override fun observeAmounts(): Flowable<Map<InstrumentType, DealLimitsSnapshot>> =
            balanceMediator.observeBalance().map { data ->
                TYPES.associateWith { dealLimits.getLimits(it, data.amount, data.currency) }
            }
    }

    /** The region restriction of the signed-in account, again each time it changes. */
    class AccountRestrictions : NonExpirableRepository.Restrictions {
        override fun observeChanges(): Flowable<Boolean> =
            CoreServices.accountStream().map { it.isRegulated }.distinctUntilChanged()
    }

    companion object {
        /** The types of the non-expirable deal panel. */
        val TYPES = listOf(InstrumentType.CFD_INSTRUMENT, InstrumentType.FOREX_INSTRUMENT, InstrumentType.CRYPTO_INSTRUMENT)
    }
}
