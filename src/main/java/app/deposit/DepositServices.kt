package app.deposit

import io.reactivex.Completable

/**
 * The deposit's services as the dispatch callbacks reach them: the [source] of the deposit's data,
 * which loads it again on request.
 */
interface DepositServices {
    val source: Source

    /** Loads the deposit's data again; completes once it is in. */
    interface Source {
        fun load(): Completable
    }
}
