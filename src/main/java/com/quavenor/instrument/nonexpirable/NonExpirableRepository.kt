package com.quavenor.instrument.nonexpirable

import balance.BalanceMediator
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.InstrumentManager
import deals.DealLimitsSnapshot
import io.reactivex.Flowable

/**
 * What the non-expirable (CFD, forex, crypto) deal panel reads: the instruments, the selected
 * balance, the limits of a deal's amount on it, and the account's trading restrictions.
 */
interface NonExpirableRepository {

    /** The instruments of the non-expirable types, each from the manager of its type. */
    val instruments: InstrumentManager

    /** The user's balances; the panel follows the selected one. */
    val balanceMediator: BalanceMediator

    /** The limits of a deal's amount on the selected balance. */
    val amountTools: AmountTools

    /** The account's trading restrictions. */
    val restrictions: Restrictions

    /** The limits of a deal's amount. */
    interface AmountTools {
        /** The limits of each non-expirable type on the selected balance, again on each change of it. */
        fun observeAmounts(): Flowable<Map<InstrumentType, DealLimitsSnapshot>>
    }

    /** The account's trading restrictions. */
    interface Restrictions {
        /** Whether the account's region restricts trading, again each time that changes. */
        fun observeChanges(): Flowable<Boolean>
    }
}
