package app.account

import io.reactivex.Flowable

/**
 * The user's trading session as the trade screens read it: the restrictions on trading with the
 * selected balance, and the changes of the session itself.
 */
interface Session2 {
    /** Whether the selected balance may trade, and which verification lifts a restriction; again on each change. */
    fun observeRestrictions(): Flowable<TradeRestrictionData>

    /** Each change of the session (a new login, a logout), as the session's state. */
    fun sessionChanges(): Flowable<Any>
}
