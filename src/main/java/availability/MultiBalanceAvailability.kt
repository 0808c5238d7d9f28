package availability

import io.reactivex.Flowable

/** Tells, and tells again on each change, whether the multi-balance trade room is open to the user. */
interface MultiBalanceAvailability {
    operator fun invoke(): Flowable<Boolean>
}
