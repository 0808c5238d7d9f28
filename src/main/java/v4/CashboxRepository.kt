package v4

import io.reactivex.Flowable

/** The user's cashbox, as the cash-out screens read it. */
interface CashboxRepository {
    fun observeCashbox(): Flowable<Cashbox>
}
